package com.alveren.updata.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.bean.DianJing360UpBean;
import com.alveren.updata.call.UpDataCall;
import com.alveren.updata.encrypt.StringChartEncrypt;
import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.MD5Utils;
import com.alveren.updata.util.MesUtil;
import com.scorenet.sncomponent.loglib.Logan;

import rxhttp.RxHttp;
import rxhttp.wrapper.entity.ErrorInfo;

public class DianJing360rUpHttpApi extends BaseUpHttpApi {

    private String logTag = "";

    private final static String reportUrl = StringChartEncrypt.baseUrl + "-support/anonymous/cn360/report";

    @SuppressLint("CheckResult")
    private void sendReportWithIds(Context context, String baseUrl, DianJing360UpBean dianJing360UpBean, String userId) {
        String imei = MesUtil.getImei(0, context);

        Logan.debug(logTag, "oaid : " + userId);
        Logan.debug(logTag, "imei : " + imei);

        addCommonParams(RxHttp.u(baseUrl + reportUrl), dianJing360UpBean.commonParams)
                .a("eventType", dianJing360UpBean.eventType)
                .a("imei", MD5Utils.md5(imei))
                .a("oaid", MD5Utils.md5(userId))
                .q(String.class)
                .b0(
                        s -> onReportSuccess(dianJing360UpBean, s),
                        new DianJing360ErrorHandler(this, dianJing360UpBean)
                );
    }

    public void sendReport(Context context, String baseUrl, DianJing360UpBean dianJing360UpBean) {
        if (dianJing360UpBean == null) {
            Logan.error(logTag, " 因为必传字段为空中断请求");
            return;
        }

        Logan.debug(logTag, dianJing360UpBean + "");

        String userId = AndroidSpUtils.getString(USER_ID_KEY, "");

        if (TextUtils.isEmpty(userId)) {
            fetchUserId(context, new UpDataCall() {
                @Override
                public void onResult(String userId) {
                    Logan.debug(logTag, "UserId: " + userId);
                    sendReportWithIds(context, baseUrl, dianJing360UpBean, userId);
                }
            });
        } else {
            sendReportWithIds(context, baseUrl, dianJing360UpBean, userId);
        }
    }

    private void onReportSuccess(DianJing360UpBean dianJing360UpBean, String s) throws Exception {
        Logan.debug(logTag, dianJing360UpBean.eventType + s);
    }

    private void onReportError(DianJing360UpBean dianJing360UpBean, ErrorInfo errorInfo) throws Exception {
        Logan.error(logTag, dianJing360UpBean.eventType + errorInfo.b() + "  " + errorInfo.a());
    }

    public static void dispatchError(DianJing360rUpHttpApi api, DianJing360UpBean bean, ErrorInfo info) {
        try {
            api.onReportError(bean, info);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
