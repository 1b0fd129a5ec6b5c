/*
 * Stand-in for the Gism ad SDK (UC HuiChuan conversion reports), which no registry here serves.
 * Nothing leaves the machine: every report the app makes since the last init is recorded, in
 * order, in calls ("init <appId> <appName> <channel>", "getOaid", "onLaunchApp", "onEvent <event>",
 * "onExitApp"). getOaid answers the device's OAID (one per init) through the callback.
 */
package com.gism.sdk;

import com.gism.sdk.callback.onOaidGetCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class GismSDK {
    public static final List<String> calls = new ArrayList<>();
    private static GismConfig config;
    private static boolean debug;
    private static String oaid;

    public static void debug() {
        debug = true;
    }

    public static synchronized void init(GismConfig gismConfig) {
        calls.clear();
        config = gismConfig;
        oaid = UUID.randomUUID().toString();
        calls.add("init " + config.appId + " " + config.appName + " " + config.appChannel + (debug ? " debug" : ""));
    }

    public static void getOaid(onOaidGetCallback callback) {
        record("getOaid");
        callback.onOaidGet(oaid);
    }

    public static void onLaunchApp() {
        record("onLaunchApp");
    }

    public static void onEvent(GismEventBuilder.GismEvent event) {
        record("onEvent " + event);
    }

    public static void onExitApp() {
        record("onExitApp");
    }

    private static synchronized void record(String call) {
        if (config == null) {
            throw new IllegalStateException("GismSDK.init was not called");
        }
        calls.add(call);
    }

    private GismSDK() {
    }
}
