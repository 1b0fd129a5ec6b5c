package com.alveren.updata.bean;

/**
 * One report to a channel: the event it reports.
 */
public class ComDataUpBean {
    public String eventType;
}
