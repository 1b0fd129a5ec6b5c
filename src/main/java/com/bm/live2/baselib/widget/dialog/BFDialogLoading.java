package com.bm.live2.baselib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A small dialog with a spinner, shown while a request runs.
 */
public class BFDialogLoading extends Dialog {

    public BFDialogLoading(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
