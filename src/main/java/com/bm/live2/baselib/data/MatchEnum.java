package com.bm.live2.baselib.data;

/**
 * The esports kinds of the match library: the sport type code the server gives and the name a tab
 * shows.
 */
public enum MatchEnum {
    DOTA(3, "DOTA2"),
    CS(4, "CS:GO"),
    LOL(5, "英雄联盟"),
    KOG(6, "王者荣耀");

    public final int code;
    public final String desc;

    MatchEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
