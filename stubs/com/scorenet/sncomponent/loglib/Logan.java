/*
 * Stand-in for the Logan logger: writes each line to android.util.Log under the tag "Logan".
 */
package com.scorenet.sncomponent.loglib;

import android.util.Log;

public final class Logan {

    public static void debug(String tag, String msg) {
        Log.d("Logan", tag + msg);
    }

    public static void error(String tag, String msg) {
        Log.e("Logan", tag + msg);
    }

    public static void log(String msg) {
        Log.i("Logan", msg);
    }

    public static void w(String msg) {
        Log.w("Logan", msg);
    }

    private Logan() {
    }
}
