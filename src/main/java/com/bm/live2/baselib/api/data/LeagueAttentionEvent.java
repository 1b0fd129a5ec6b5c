package com.bm.live2.baselib.api.data;

/**
 * Sent on LiveEventBus key KEY_MATCH_LIB_LEAGUE_ATTENTION when a league is followed or unfollowed
 * elsewhere; the match library reloads on it.
 */
public class LeagueAttentionEvent {
}
