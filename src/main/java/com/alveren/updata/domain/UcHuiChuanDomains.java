package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alveren.updata.util.AndroidSpUtils;
import com.alveren.updata.util.DataUtils;
import com.alveren.updata.util.MathUtil;
import com.gism.sdk.GismConfig;
import com.gism.sdk.GismEventBuilder;
import com.gism.sdk.GismSDK;
import com.scorenet.sncomponent.loglib.Logan;

import java.util.Date;
import java.util.Map;

import app.oaid.OaidCallbackHolder;

public class UcHuiChuanDomains implements ReportDomains {
    private static String logTag = "";

    private String appName;
    private String appId;

    private static boolean launched = false;

    protected static boolean isLaunchedFirst() {
        return AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST", true);
    }

    // 是否可以进行上报数据：首次启动，或今天未上报且留存未上报过，同时需满足 MathUtil 的判断
    private static boolean canReportLaunch() {
        boolean sampled = MathUtil.randomBoolean();
        String nowDate = DataUtils.formatDate(new Date());
        String lastDate = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");

        // 留存是否已经上报过
        boolean retentionReported = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);

        return (isLaunchedFirst() || !lastDate.equals(nowDate) && !retentionReported) && sampled;
    }

    // 记录激活上报
    private static boolean recordLaunch() {
        if (isLaunchedFirst()) {
            // 第一次启动，清除首次启动标记
            AndroidSpUtils.put("SP_IS_LAUNCHED_FIRST", Boolean.FALSE);

            // 记录今天已经激活
            AndroidSpUtils.put("SP_IS_OPEN_TODAY", DataUtils.formatDate(new Date()));
        } else {
            // 今天的日期
            String nowDate = DataUtils.formatDate(new Date());
            // 上次记录的日期
            String lastDate = AndroidSpUtils.getString("SP_IS_OPEN_TODAY", "");

            // 上报激活
            Logan.log(logTag + " 已经上报激活  ");

            // 上次记录的日期不是今天
            if (!lastDate.equals(nowDate)) {
                // 留存是否已经上报过
                boolean retentionReported = AndroidSpUtils.getBoolean("SP_IS_LAUNCHED_FIRST2", false);
                Logan.log(logTag + " 开始上报留存 需要判断 留存有没有上报过  " + retentionReported);
                // 没走过留存上报流程
                if (!retentionReported) {

                    // 留存上传
                    Logan.log(logTag + " 开始 上报留存  ");

                    // 记录 激活上报 走过留存流程
                    AndroidSpUtils.put("SP_IS_LAUNCHED_FIRST2", Boolean.TRUE);
                }
            }
        }
        return true;
    }


    @Override
    public void onRegisterEvent(Context context, String className, Map<String, String> hashMap, String key) {
        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appId)) {
            Logan.debug(logTag, " onRegisterEvent ");
            GismSDK.onEvent(GismEventBuilder.onRegisterEvent().isRegisterSuccess(true).registerType("").build());
        } else {
            Logan.error(logTag, " onRegisterEvent 因为必传字段为空中断请求" + "appId='" + appId + '\'' + ", appName='" + appName + '\'');
        }
    }


    @Override
    public void onLaunchApp(Context context, String className, Map<String, String> hashMap, String key) {
        if (!canReportLaunch()) {
            Logan.error(logTag, " onLaunchApp 本地控制不上传");
            return;
        }

        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appId)) {
            launched = true;
            Logan.debug(logTag, " onLaunchApp ");
            GismSDK.onLaunchApp();

            // 记录激活上报
            recordLaunch();
        } else {
            Logan.error(logTag, " onLaunchApp 因为必传字段为空中断请求" + "appId='" + appId + '\'' + ", appName='" + appName + '\'');
        }
    }


    @Override
    public void init(Application application, Map<String, String> certificateValueMap) {
        String appChannel = certificateValueMap.get("channel");
        appName = certificateValueMap.get("data_uc_huichuan_appname");
        appId = certificateValueMap.get("data_uc_huichuan_appId");
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appId)) {
            Logan.error(logTag, " 因为必传字段为空中断请求 appName=" + appName + ", appId=" + appId);
            return;
        }

        Logan.debug(logTag, appId);

        GismSDK.debug();
        GismSDK.init(GismConfig.newBuilder(application).appID(appId).appName(appName).appChannel(appChannel).build());
        GismSDK.getOaid(new OaidCallbackHolder());


    }

    @Override
    public void onExitApp(Context context, String className, Map<String, String> hashMap, String key) {
        if (!launched) {
            Logan.error(logTag, " onExitApp 本地控制不上传");
            return;
        }

        if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appId)) {
            Logan.debug(logTag, " onExitApp ");
            GismSDK.onExitApp();
        } else {
            Logan.error(logTag, " onExitApp 因为必传字段为空中断请求" + "appId='" + appId + '\'' + ", appName='" + appName + '\'');
        }
    }


}
