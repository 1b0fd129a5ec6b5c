package com.bm.live2.base.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a whole piece of text, for appending to a longer label.
 */
public final class TextTinter {

    public static CharSequence tint(CharSequence text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private TextTinter() {
    }
}
