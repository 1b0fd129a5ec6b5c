package com.bm.live2.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric (README): launches MainActivity against the server that
 * live2.baseUrl names, shows each tab in turn and prints the text on screen. It keeps running for
 * live2.runSeconds (default 10) seconds. Not part of `mvn test`: run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        long end = System.currentTimeMillis() + Long.getLong("live2.runSeconds", 10) * 1000;
        int[] tabs = {R.id.tab_rank, R.id.tab_match_lib, R.id.tab_lucky_pkg};
        for (int i = 0; System.currentTimeMillis() < end || i < tabs.length; i++) {
            activity.findViewById(tabs[i % tabs.length]).performClick();
            for (int t = 0; t < 100; t++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            StringBuilder screen = new StringBuilder();
            print(activity.getWindow().getDecorView(), screen);
            System.out.println("== screen " + (i % tabs.length) + ":" + screen);
        }
    }

    private static void print(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
