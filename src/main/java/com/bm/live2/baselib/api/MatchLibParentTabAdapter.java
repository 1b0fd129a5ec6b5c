package com.bm.live2.baselib.api;

/**
 * The region list at the left of the match library's group layer: one tab per region.
 */
public class MatchLibParentTabAdapter extends MatchLibSubTabAdapter {
}
