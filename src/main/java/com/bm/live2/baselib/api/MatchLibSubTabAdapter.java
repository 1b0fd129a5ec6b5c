package com.bm.live2.baselib.api;

import com.bm.live2.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;

/**
 * A list of named tabs of which one is selected; the selected one shows in the theme colour.
 */
public class MatchLibSubTabAdapter extends BaseQuickAdapter<MatchLibSubTabAdapter.SelectorBean, BaseViewHolder> {

    /** One tab: its name and whether it is selected. */
    public static class SelectorBean {
        private final String name;
        private boolean selected;

        public SelectorBean(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }
    }

    public MatchLibSubTabAdapter() {
        super(R.layout.matchlib_item_tab);
    }

    /** Selects the tab at position and no other. */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).selected = i == position;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectorBean item) {
        helper.setText(R.id.tv_name, item.name).setTextColor(R.id.tv_name, SkinCompatResources.getColor(mContext,
                item.selected ? R.color.color_theme_color : R.color.skin_74829B_99FFFFFF));
        helper.itemView.setSelected(item.selected);
    }
}
