package com.bm.live2.baselib.data;

/**
 * A setting of the app's config list.
 */
public class ConfigData {
    public int type;
    public String configKey;
    public String configValue;
}
