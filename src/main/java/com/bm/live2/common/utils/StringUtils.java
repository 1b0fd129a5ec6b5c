package com.bm.live2.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers for shown values.
 */
public final class StringUtils {

    /**
     * A count as shown in lists: as it is below 10000, then in 万 (10^4) or 亿 (10^8) with at most
     * two decimals, cut rather than rounded up, e.g. 12345 gives "1.23万" and 50000 gives "5万".
     */
    public static String formatNumber(long number) {
        if (Math.abs(number) < 10000) {
            return String.valueOf(number);
        }
        long unit = Math.abs(number) < 100000000L ? 10000 : 100000000L;
        BigDecimal value = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(unit), 2, RoundingMode.DOWN);
        return value.stripTrailingZeros().toPlainString() + (unit == 10000 ? "万" : "亿");
    }

    private StringUtils() {
    }
}
