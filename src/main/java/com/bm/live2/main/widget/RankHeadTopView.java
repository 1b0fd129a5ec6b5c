/*
 * Displays one ranked entry: avatar, crown, rank frame, nickname, score, and optional noble and
 * wealth badges. The rank is read from the view's tag while the constructor inflates h_upa, and it
 * fixes the decorations once. setData then fills in the per-user content and can be called again
 * to refresh it.
 */
package com.bm.live2.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bm.live2.baselib.data.live.data.AnchorContribution;
import com.bm.live2.common.utils.ImgLoadUtil;
import com.bm.live2.common.utils.StringUtils;
import com.bm.live2.common.widget.STCircleImageView;
import com.bm.live2.main.R;

public class RankHeadTopView extends LinearLayout {
    private FrameLayout fr_rank;
    private ImageView img_crown, iv_rank_vip, iv_rank_wealth;
    private TextView tx_nickname, tv_score;
    private STCircleImageView iv_header;

    public RankHeadTopView(Context context) {
        super(context);
        initView();
    }

    public RankHeadTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RankHeadTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.h_upa, this, true);

        tx_nickname = view.findViewById(R.id.tx_nickname);
        tv_score = view.findViewById(R.id.tv_score);
        iv_header = view.findViewById(R.id.iv_header);
        fr_rank = view.findViewById(R.id.fr_rank);
        img_crown = view.findViewById(R.id.img_crown);
        iv_rank_vip = view.findViewById(R.id.iv_rank_vip);
        iv_rank_wealth = view.findViewById(R.id.iv_rank_wealth);

        // the rank level is given by the view's tag
        String level = getTag().toString();
        // getTag() must be non-null, for example a tag set in the layout XML, and its text must
        // parse as an int; otherwise construction fails with an exception.
        setLevel(Integer.parseInt(level));

    }

    private void setLevel(int level) {

        // Levels 1, 2 and 3 each pick a crown, a header background and a rank frame drawable. Any
        // other value only clears the header background, leaving img_crown and fr_rank as the
        // layout defines them.
        if (level == 1) {
            img_crown.setImageResource(R.drawable.n_8j);
            iv_header.setBackgroundResource(R.drawable.n_s6);
            fr_rank.setBackgroundResource(R.drawable.icn_p2);
        } else if (level == 2) {
            img_crown.setImageResource(R.drawable.n_eu);
            iv_header.setBackgroundResource(R.drawable.n_s5);
            fr_rank.setBackgroundResource(R.drawable.icn_p1);
        } else if (level == 3) {
            img_crown.setImageResource(R.drawable.n_ag);
            iv_header.setBackgroundResource(R.drawable.n_sn);
            fr_rank.setBackgroundResource(R.drawable.icn_p3);
        } else {
            iv_header.setBackground(null);
        }
    }

    public void setData(AnchorContribution data) {
        // data must be non-null. The raw contribution value passes through
        // StringUtils.formatNumber before display.
        tx_nickname.setText(data.getNickname());
        tv_score.setText(StringUtils.formatNumber(data.getAnchorContribution()));
        ImgLoadUtil.loadHeadImage(iv_header.getContext(), data.getHeadImgUrl(), iv_header);
        // Each badge is shown only when its image URL is non-empty and is set GONE otherwise, so
        // reusing the view for another entry hides a badge the new entry lacks.
        if (!TextUtils.isEmpty(data.getNobleImg())) {
            iv_rank_vip.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(iv_header.getContext(), data.getNobleImg(), iv_rank_vip);
        } else {
            iv_rank_vip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getWealthImg())) {
            iv_rank_wealth.setVisibility(View.VISIBLE);
            ImgLoadUtil.loadImage(iv_rank_wealth.getContext(), data.getWealthImg(), iv_rank_wealth);
        } else {
            iv_rank_wealth.setVisibility(View.GONE);
        }
    }
}
