/*
 * Shows a ranked user's card and forwards its two buttons to SureOrCancelListener: tv_sure calls
 * onSure and tv_cancel calls onCancel. The constructor inflates the layout, wires the buttons once
 * and hides tv_cancel when isSelf is true. setData then fills the views from an AnchorContribution
 * and labels tv_cancel from its focusStatus. The listener can be set at any time, because each
 * click reads it when it happens.
 */
package com.bm.live2.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.live2.baselib.data.live.data.AnchorContribution;
import com.bm.live2.common.utils.ImgLoadUtil;
import com.bm.live2.common.utils.StringUtils;
import com.bm.live2.common.widget.STCircleImageView;
import com.bm.live2.main.R;

/**
 * A ranked user's card: avatar, nickname and fans, with a homepage button (sure) and a follow /
 * unfollow button (cancel). The follow button is hidden on one's own card.
 */
public class AnchorDialog extends Dialog {
    private final STCircleImageView ivHeader;
    private final TextView tvNickname;
    private final TextView tvFans;
    private final TextView tvSure;
    private final TextView tvCancel;
    private SureOrCancelListener listener;

    public interface SureOrCancelListener {
        void onSure();

        void onCancel();
    }

    public AnchorDialog(Context context, boolean isSelf) {
        super(context);
        setContentView(R.layout.dialog_anchor);
        ivHeader = findViewById(R.id.iv_header);
        tvNickname = findViewById(R.id.tv_nickname);
        tvFans = findViewById(R.id.tv_fans);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        // Decided at construction, so one dialog cannot switch between one's own card and another
        // user's card.
        tvCancel.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        tvSure.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSure();
            }
        });
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setData(AnchorContribution data) {
        tvNickname.setText(data.getNickname());
        // The fans count is formatted first and then placed into the rank_fans string.
        tvFans.setText(getContext().getString(R.string.rank_fans, StringUtils.formatNumber(data.getFansCount())));
        // Only focusStatus 0 counts as not followed; any other value shows unfollow.
        tvCancel.setText(data.getFocusStatus() == 0 ? R.string.rank_follow : R.string.rank_unfollow);
        ImgLoadUtil.loadHeadImage(getContext(), data.getHeadImgUrl(), ivHeader);
    }

    public void setSureOrCancelListener(SureOrCancelListener listener) {
        this.listener = listener;
    }
}
