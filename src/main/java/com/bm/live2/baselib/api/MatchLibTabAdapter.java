package com.bm.live2.baselib.api;

/**
 * The sport tabs above the region groups; currentType is the group type of the selected tab
 * (0 until one is selected).
 */
public class MatchLibTabAdapter {
    private int currentType;

    public int getCurrentType() {
        return currentType;
    }
}
