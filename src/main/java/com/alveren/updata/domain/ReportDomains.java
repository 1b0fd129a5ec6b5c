package com.alveren.updata.domain;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * One ad channel that the app's launch, register and exit events are reported to.
 */
public interface ReportDomains {

    void init(Application application, Map<String, String> certificateValueMap);

    void onLaunchApp(Context context, String className, Map<String, String> hashMap, String key);

    void onRegisterEvent(Context context, String className, Map<String, String> hashMap, String key);

    void onExitApp(Context context, String className, Map<String, String> hashMap, String key);
}
