package com.bm.live2.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * A lucky packet as the server gives it: its id, amount and count, and its state for the asking
 * user (STATUS_WAIT with the milliseconds left until it opens, STATUS_OPEN, or STATUS_EMPTY when
 * there is none left to grab).
 */
public class LuckyPkg implements Serializable {
    public static final int STATUS_WAIT = 1;
    public static final int STATUS_OPEN = 2;
    public static final int STATUS_EMPTY = 3;

    private long id;
    private int mount;
    private int num;
    private int status;
    private long countdown;

    public long getId() {
        return id;
    }

    public int getMount() {
        return mount;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public long getCountdown() {
        return countdown;
    }
}
