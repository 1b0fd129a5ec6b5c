package com.alveren.updata.http;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.util.AndroidSpUtils;

import java.util.Map;
import java.util.UUID;

import rxhttp.RxHttp;

/**
 * Base of the channel report APIs: the user id the reports carry (the device's id, or a new one,
 * kept under USER_ID_KEY) and the common values every report sends.
 */
public class BaseUpHttpApi {

    public static final String USER_ID_KEY = "SP_UP_DATA_USER_ID";

    protected RxHttp addCommonParams(RxHttp rxHttp, Map<String, String> commonParams) {
        return rxHttp.c(commonParams);
    }

    protected void fetchUserId(Context context, UpDataCall call) {
        String userId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString();
        }
        AndroidSpUtils.put(USER_ID_KEY, userId);
        call.onResult(userId);
    }
}
