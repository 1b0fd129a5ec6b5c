package com.bm.live2.baselib.entity;

import java.util.List;

/**
 * A group of leagues in the region selector. An esports group stands for one tournament: its id
 * is the tournament id and isFollow (1 or 0) its follow flag.
 */
public class MatchLibGroup {
    private long id;
    private String name;
    private boolean isESport;
    private int isFollow;
    private List<MatchLib> list;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isESport() {
        return isESport;
    }

    public int isFollow() {
        return isFollow;
    }

    public void setFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<MatchLib> getList() {
        return list;
    }
}
