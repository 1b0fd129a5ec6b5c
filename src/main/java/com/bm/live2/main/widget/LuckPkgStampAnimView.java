package com.bm.live2.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The stamp that lands on an opened lucky packet: startAnim shows it and drops it from twice its
 * size onto the packet.
 */
public class LuckPkgStampAnimView extends ImageView {

    public LuckPkgStampAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        animate().cancel();
        setVisibility(VISIBLE);
        setScaleX(2f);
        setScaleY(2f);
        setAlpha(0f);
        animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).start();
    }
}
