package com.bm.live2.baselib.entity;

import java.io.Serializable;

/**
 * One league of the match library. Followed leagues come with tournamentId, sportType and
 * seasonId, nearby ones with id, sportId and currentSeasonId; isEmpty marks a blank tile that
 * only pads a grid.
 */
public class MatchLib implements Serializable {
    private long id;
    private long tournamentId;
    private int sportId;
    private int sportType;
    private long seasonId;
    private long currentSeasonId;
    private String name;
    private boolean isEdit;
    private boolean follow;
    private boolean isEmpty;

    public long getId() {
        return id;
    }

    public long getTournamentId() {
        return tournamentId;
    }

    public int getSportId() {
        return sportId;
    }

    public int getSportType() {
        return sportType;
    }

    public long getSeasonId() {
        return seasonId;
    }

    public long getCurrentSeasonId() {
        return currentSeasonId;
    }

    public String getName() {
        return name;
    }

    public boolean getIsEdit() {
        return isEdit;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }
}
