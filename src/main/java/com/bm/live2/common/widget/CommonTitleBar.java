package com.bm.live2.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * A page's title bar: the title is a child given in the layout, and a right image button reports
 * its clicks to the listener.
 */
public class CommonTitleBar extends RelativeLayout {
    /** The action the listener gets for a click on the right image button. */
    public static final int ACTION_RIGHT_BUTTON = 4;

    private final ImageButton rightImageButton;
    private OnTitleBarListener listener;

    /** Receives the title bar's clicks: the view, the action and extra text (null here). */
    public interface OnTitleBarListener {
        void onClicked(android.view.View v, int action, String extra);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightImageButton = new ImageButton(context);
        rightImageButton.setBackground(null);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_END);
        addView(rightImageButton, params);
        rightImageButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
            }
        });
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
