package com.bm.live2.user.data;

/**
 * A report or a question sent to the support.
 */
public class SendReportBean {
    public int type;
    public String content;
}
