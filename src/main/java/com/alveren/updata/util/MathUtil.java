package com.alveren.updata.util;

import java.util.Random;

public final class MathUtil {
    private static final Random random = new Random();

    /**
     * Whether this launch is sampled for reporting: true with the chance given by the setting
     * live2.reportPercent (0..100, default 100, every launch).
     */
    public static boolean randomBoolean() {
        return random.nextInt(100) < Integer.getInteger("live2.reportPercent", 100);
    }

    private MathUtil() {
    }
}
