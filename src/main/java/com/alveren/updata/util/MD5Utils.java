/*
 * Hashes strings for the report package, digesting the text's UTF-8 bytes.
 */
package com.alveren.updata.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5Utils {

    /** The lower-case hex MD5 of text; "" when there is no text. */
    public static String md5(String text) {
        // TextUtils.isEmpty is true for null as well, so null never reaches getBytes.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two digits and prints negative bytes unsigned, so 5 gives
                // 05 and -1 gives ff; 16 digest bytes make 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private MD5Utils() {
    }
}
