/*
 * Builds a horizontal row of equal-width text items and keeps one of them highlighted by index.
 * setItems rebuilds the children and reapplies the stored selection, clamped to the new item
 * count. A tap first goes through setSelectItemNoAction and then tells the listener, so the
 * highlight has already moved when onItemClick runs. selected is the state shared by both paths,
 * and it survives later setItems calls.
 */
package com.bm.live2.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.live2.main.R;

/**
 * A row of text items of which one is selected, e.g. a day / week switch. A tap selects the item
 * and tells the listener; setSelectItemNoAction only moves the highlight.
 */
public class Selector extends LinearLayout {
    private OnItemClickListener listener;
    /**
     * -1 means nothing has been chosen yet, and setItems then starts at item 0.
     */
    private int selected = -1;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Selector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(String... items) {
        removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(items[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 16, 0, 16);
            item.setOnClickListener(v -> {
                setSelectItemNoAction(position);
                if (listener != null) {
                    listener.onItemClick(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly, e.g. three items each take a third.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Clamping keeps an earlier choice in range: selected 3 with two new items becomes 1. With
        // no items, an earlier choice of 0 or more becomes -1, which matches no child.
        setSelectItemNoAction(selected < 0 ? 0 : Math.min(selected, items.length - 1));
    }

    public void setSelectItemNoAction(int position) {
        // Any index is stored, even one outside the children; in that case no item is highlighted.
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean on = i == position;
            item.setSelected(on);
            item.setTypeface(on ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            item.setTextColor(getResources().getColor(on ? R.color.rank_selector_on : R.color.rank_selector_off, null));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
