package com.bm.live2.baselib.data.live.data.entity;

/**
 * What the lucky packet views hand to their listener: the packet to open, or the amount, count
 * and kinds of a packet to send.
 */
public class LuckyPkgParams {
    private long luckyPkgId;
    private int mount;
    private int num;
    private int subType;
    private int type;

    public long getLuckyPkgId() {
        return luckyPkgId;
    }

    public void setLuckyPkgId(long luckyPkgId) {
        this.luckyPkgId = luckyPkgId;
    }

    public int getMount() {
        return mount;
    }

    public void setMount(int mount) {
        this.mount = mount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
