package com.alveren.updata.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The report package's saved values (launch dates, user id), in its own SharedPreferences file.
 * init is called once at the app's start.
 */
public final class AndroidSpUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("updata", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    private AndroidSpUtils() {
    }
}
