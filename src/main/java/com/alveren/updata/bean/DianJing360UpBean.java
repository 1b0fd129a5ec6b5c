package com.alveren.updata.bean;

import java.util.Map;

/**
 * One report to 360 DianJing: the event it reports and the common values sent with it.
 */
public class DianJing360UpBean {
    public String eventType;
    public Map<String, String> commonParams;

    @Override
    public String toString() {
        return "DianJing360UpBean{eventType='" + eventType + "', commonParams=" + commonParams + '}';
    }
}
