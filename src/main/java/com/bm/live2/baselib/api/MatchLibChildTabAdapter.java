package com.bm.live2.baselib.api;

import com.bm.live2.baselib.entity.MatchLib;
import com.bm.live2.baselib.entity.MatchLibGroup;
import com.bm.live2.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The region groups at the right of the group layer: each group's name and its leagues, a
 * followed one marked 已关注 (an esports group is marked as a whole).
 */
public class MatchLibChildTabAdapter extends BaseQuickAdapter<MatchLibGroup, BaseViewHolder> {

    public MatchLibChildTabAdapter() {
        super(R.layout.matchlib_item_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibGroup item) {
        StringBuilder leagues = new StringBuilder();
        if (item.isESport()) {
            leagues.append(item.isFollow() == 1 ? "已关注" : "");
        } else if (item.getList() != null) {
            for (MatchLib lib : item.getList()) {
                leagues.append(leagues.length() > 0 ? "\n" : "").append(lib.getName())
                        .append(lib.isFollow() ? "  已关注" : "");
            }
        }
        helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_leagues, leagues);
    }
}
