/*
 * A centered vertical column of spinner, image and text that stays hidden until one of the show
 * methods runs. showLoading, showEmpty and showError all go through show, which sets the error
 * flag, shows either the spinner or the image, sets the text and makes the view visible.
 * hideLoading always hides the spinner, but hides the whole view only when no message is set.
 */
package com.bm.live2.baselib.widget.placeholder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Covers a page while it loads, when it is empty and when it failed; a tap on the error state
 * calls the retry listener.
 */
public class PlaceholderView extends LinearLayout {
    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private OnClickListener retryListener;
    /**
     * True only after showError, because showLoading and showEmpty clear it; so a tap calls the
     * retry listener only in the error state.
     */
    private boolean error;

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        addView(progress);
        addView(image);
        addView(text);
        setOnClickListener(v -> {
            if (error && retryListener != null) {
                retryListener.onClick(v);
            }
        });
        setVisibility(GONE);
    }

    public void setPageErrorRetryListener(OnClickListener listener) {
        retryListener = listener;
    }

    public void setEmptyImage(int resId) {
        image.setImageResource(resId);
    }

    public void showLoading() {
        show(true, "", false);
    }

    public void hideLoading() {
        progress.setVisibility(GONE);
        // showLoading sets the text to empty, so empty text means no message has come since. For
        // example, showLoading then hideLoading hides the view, but showLoading,
        // showEmpty("none"), hideLoading keeps "none" on screen.
        if (text.getText().length() == 0) {
            setVisibility(GONE);
        }
    }

    public void showEmpty(String msg) {
        show(false, msg, false);
    }

    public void showError(String msg) {
        show(false, msg, true);
    }

    public String getText() {
        return text.getText().toString();
    }

    private void show(boolean loading, String msg, boolean isError) {
        error = isError;
        progress.setVisibility(loading ? VISIBLE : GONE);
        image.setVisibility(loading ? GONE : VISIBLE);
        text.setText(msg);
        setVisibility(View.VISIBLE);
    }
}
