/*
 * Binds ranking rows that follow a top-three header. Each row shows a rank computed from its
 * adapter position, the nickname, a formatted score and an avatar. setOnClickListener wraps the
 * caller's listener in the base adapter's item click and passes it the entry of the tapped row.
 */
package com.bm.live2.main.ui.adapter;

import com.bm.live2.baselib.data.live.data.AnchorContribution;
import com.bm.live2.common.utils.ImgLoadUtil;
import com.bm.live2.common.utils.StringUtils;
import com.bm.live2.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The ranking below the podium: the first row is rank 4, as ranks 1 to 3 are in the header. A
 * tap on a row hands its entry to the click listener.
 */
public class AnchorRankAdapter extends BaseQuickAdapter<AnchorContribution, BaseViewHolder> {
    /**
     * The rank of the first list row, since ranks 1 to 3 are shown in the header.
     */
    private static final int FIRST_RANK = 4;

    public interface OnClickListener {
        void onClick(AnchorContribution data);
    }

    public AnchorRankAdapter(List<AnchorContribution> data) {
        super(R.layout.item_anchor_rank, data);
    }

    public void setOnClickListener(OnClickListener listener) {
        setOnItemClickListener((adapter, view, position) -> {
            AnchorContribution item = getItem(position);
            // A tap with no entry at its position is dropped.
            if (item != null) {
                listener.onClick(item);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorContribution item) {
        // Header rows are subtracted from the adapter position. With one header, the row at
        // adapter position 1 is data index 0 and shows rank 4.
        int rank = helper.getAdapterPosition() - getHeaderLayoutCount() + FIRST_RANK;
        helper.setText(R.id.tv_rank, String.valueOf(rank))
                .setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_score, StringUtils.formatNumber(item.getAnchorContribution()));
        ImgLoadUtil.loadHeadImage(mContext, item.getHeadImgUrl(), helper.getView(R.id.iv_header));
    }
}
