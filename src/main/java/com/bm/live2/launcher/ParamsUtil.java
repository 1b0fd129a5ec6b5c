package com.bm.live2.launcher;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads the params object that a screen's newInstance put in its arguments under "params".
 */
public final class ParamsUtil {

    /**
     * The params of the given type, or null when the arguments are missing or hold another type.
     */
    public static <T extends Serializable> T getParams(Bundle arguments, Class<T> type) {
        if (arguments == null) {
            return null;
        }
        Serializable params = arguments.getSerializable("params");
        return type.isInstance(params) ? type.cast(params) : null;
    }

    private ParamsUtil() {
    }
}
