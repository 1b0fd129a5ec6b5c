package com.bm.live2.baselib.widget.drag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import com.bm.live2.baselib.entity.MatchLib;
import com.bm.live2.main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The followed leagues grid. In edit mode every tile shows its delete icon (child click
 * R.id.iv_delete) and a press on it reports onPress; a long press reports onLongPress at any
 * time. ItemDragHelperCallback moves the items with onItemMove.
 */
public class MatchDragAdapter extends BaseQuickAdapter<MatchLib, BaseViewHolder> {
    private boolean editMode;
    private OnDragAdapterListener listener;

    public MatchDragAdapter(Context context) {
        super(R.layout.matchlib_item_drag);
        mContext = context;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setDragAdapterListener(OnDragAdapterListener listener) {
        this.listener = listener;
    }

    /** Moves the item at from to to. */
    public void onItemMove(int from, int to) {
        mData.add(to, mData.remove(from));
        notifyItemMoved(from, to);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(BaseViewHolder helper, MatchLib item) {
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.iv_delete, editMode)
                .addOnClickListener(R.id.iv_delete);
        helper.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongPress(helper, helper.getAdapterPosition());
            }
            return true;
        });
        helper.itemView.setOnTouchListener((v, event) -> {
            if (editMode && listener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                listener.onPress(helper, helper.getAdapterPosition());
            }
            return false;
        });
    }
}
