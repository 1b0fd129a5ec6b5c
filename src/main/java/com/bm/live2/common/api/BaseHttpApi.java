package com.bm.live2.common.api;

import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.common.manager.LoginManager;

import rxhttp.RxHttp;

/**
 * Base of the app's HTTP APIs: the base URLs (settings live2.baseUrl, live2.liveBaseUrl and
 * live2.uploadBaseUrl, each defaulting to this machine), the headers every request carries and
 * the user id helpers.
 */
public class BaseHttpApi {

    public static final String APP_GET_PAY_SWITH_INFO = StringChartEncrypt.SERVICE_PREFIX + "-pay/app/get/pay/switch/info";

    public String getBaseUrl() {
        return RxHttp.getDefaultDomain();
    }

    public String getLiveBaseUrl() {
        return System.getProperty("live2.liveBaseUrl", getBaseUrl());
    }

    public String getUploadBaseUrl() {
        return System.getProperty("live2.uploadBaseUrl", getBaseUrl() + "/upload");
    }

    public RxHttp getApi(RxHttp rxHttp) {
        return rxHttp.g("token", LoginManager.getToken()).g("uid", getUidStr());
    }

    public RxHttp getUploadApi(RxHttp rxHttp) {
        return getApi(rxHttp);
    }

    /**
     * Puts value in the {key} placeholder of url.
     */
    public String fillQuery(String url, String key, Object value) {
        return url.replace("{" + key + "}", String.valueOf(value));
    }

    public Long getUid() {
        return LoginManager.getUserId();
    }

    public String getUidStr() {
        return String.valueOf(getUid());
    }

    public long loadUserId() {
        return LoginManager.getUserId();
    }
}
