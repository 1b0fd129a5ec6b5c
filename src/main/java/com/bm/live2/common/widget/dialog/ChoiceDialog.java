package com.bm.live2.common.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks a yes/no question: 确定 calls sure and 取消 calls cancel on the listener.
 */
public class ChoiceDialog extends AlertDialog {
    private SureOrCancelListener listener;

    /** The two answers of the dialog. */
    public interface SureOrCancelListener {
        void cancel();

        void sure();
    }

    public ChoiceDialog(Context context, String message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.sure();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }
}
