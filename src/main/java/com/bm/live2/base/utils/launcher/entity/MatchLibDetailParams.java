package com.bm.live2.base.utils.launcher.entity;

import java.io.Serializable;

/**
 * What the league detail screen opens with: the sport type, the league id and its season id.
 */
public class MatchLibDetailParams implements Serializable {
    private final int sportType;
    private final String id;
    private final String seasonId;

    public MatchLibDetailParams(int sportType, String id, String seasonId) {
        this.sportType = sportType;
        this.id = id;
        this.seasonId = seasonId;
    }
}
