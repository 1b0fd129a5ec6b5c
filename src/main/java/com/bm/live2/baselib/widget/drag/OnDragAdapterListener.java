package com.bm.live2.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Told by MatchDragAdapter when an item is long pressed, or pressed in edit mode, so a drag can
 * start on it.
 */
public interface OnDragAdapterListener {
    void onLongPress(BaseViewHolder viewHolder, int position);

    void onPress(BaseViewHolder viewHolder, int position);
}
