/*
 * Stand-in for SmartRefreshLayout: a frame whose pull down (over 100 dp while its content is at
 * the top) starts a refresh, until finishRefresh. Load-more is only a flag here.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Refreshes once, when a downward drag of over 100 dp, begun with the content at the top, is
 * released, unlike the library, which drags and shows a refresh header; load-more here only stores
 * a flag.
 */
public class SmartRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private float downY;

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout layout);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && enableRefresh
                && event.getY() > downY && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && enableRefresh && !refreshing
                && event.getY() - downY > DensityUtil.dp2px(100) && listener != null) {
            refreshing = true;
            listener.onRefresh(this);
        }
        return true;
    }
}
