/*
 * Shows the nearby leagues as grid tiles with just their names, from the list given at
 * construction; BaseQuickAdapter calls convert to bind each tile.
 */
package com.bm.live2.baselib.widget.drag;

import com.bm.live2.baselib.entity.MatchLib;
import com.bm.live2.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The nearby leagues grid; a padding item (isEmpty) is a blank tile.
 */
public class NearMatchAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {

    public NearMatchAdapter(List<MatchLib> data) {
        super(R.layout.matchlib_item_near, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLib item) {
        // A padding item gets empty text instead of its name, so it still takes its slot in the
        // grid but shows nothing.
        helper.setText(R.id.tv_name, item.isEmpty() ? "" : item.getName());
    }
}
