package com.alveren.updata.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Device values sent with the reports.
 */
public final class MesUtil {

    /** The IMEI of the slot, or "" when the device does not give it (no permission, no phone). */
    public static String getImei(int slot, Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei(slot) : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    private MesUtil() {
    }
}
