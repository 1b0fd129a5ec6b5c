/*
 * Stand-in for the SVGA player's view (obfuscated names as the app calls them): h starts the
 * animation, c stops it, d tells whether it is running. Nothing is drawn: a started animation
 * finishes on the next main-loop turn and reports c to the callback.
 */
package com.scorenet.sncomponent.svgalib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;
    private boolean animating;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean d() {
        return animating;
    }

    public void c() {
        animating = false;
    }

    public void h() {
        animating = true;
        post(() -> {
            if (animating) {
                animating = false;
                if (callback != null) {
                    callback.c();
                }
            }
        });
    }
}
