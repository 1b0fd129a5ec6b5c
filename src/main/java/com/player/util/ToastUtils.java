package com.player.util;

import android.app.Application;
import android.widget.Toast;

/**
 * Shows short toasts with the application context that init gave it.
 */
public final class ToastUtils {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static void show(String msg) {
        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    private ToastUtils() {
    }
}
