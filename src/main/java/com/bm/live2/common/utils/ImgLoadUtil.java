package com.bm.live2.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.live2.main.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images from their URLs into ImageViews: fetched and decoded off the main thread, set on
 * it. A failed load leaves what the view showed before; a view given a newer URL meanwhile keeps
 * that one.
 */
public final class ImgLoadUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static void loadImage(Context context, String url, ImageView view) {
        load(url, view);
    }

    /** A user's avatar: the default head shows until (and unless) the image arrives. */
    public static void loadHeadImage(Context context, String url, ImageView view) {
        view.setImageResource(R.drawable.rank_default_head);
        load(url, view);
    }

    private static void load(final String url, final ImageView view) {
        view.setTag(R.id.img_load_url, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Observable.fromCallable(() -> fetch(url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (url.equals(view.getTag(R.id.img_load_url))) {
                        view.setImageBitmap(bitmap);
                    }
                }, error -> {
                    // not loaded: the view keeps its placeholder
                });
    }

    private static Bitmap fetch(String url) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            Bitmap bitmap = response.isSuccessful() && response.body() != null
                    ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            if (bitmap == null) {
                throw new IllegalStateException("no image at " + url);
            }
            return bitmap;
        }
    }

    private ImgLoadUtil() {
    }
}
