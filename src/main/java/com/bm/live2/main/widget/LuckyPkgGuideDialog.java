package com.bm.live2.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.bm.live2.common.api.encrypt.StringChartEncrypt;
import com.bm.live2.main.R;

/**
 * Tells how to block the lucky packet pop-up; a tap on its button closes it.
 */
public class LuckyPkgGuideDialog extends Dialog {

    public LuckyPkgGuideDialog(Context context) {
        super(context);
        setContentView(R.layout.lucky_guide);
        TextView guideText = findViewById(R.id.lucky_tv_guide);
        guideText.setText("在「设置」中关闭「领取" + StringChartEncrypt.luckyPkgName + "弹窗」，就不再弹出领取窗口");
        findViewById(R.id.lucky_tv_guide_ok).setOnClickListener(v -> dismiss());
    }
}
