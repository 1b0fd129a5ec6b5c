package com.bm.live2.user.data;

/**
 * An uploaded file: where it can be read and its kind.
 */
public class FileDataBean {
    public String url;
    public String type;
}
