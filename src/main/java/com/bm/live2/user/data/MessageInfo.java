package com.bm.live2.user.data;

import java.util.List;
import java.util.Map;

/**
 * Comment, reply and like messages, a page at a time.
 */
public class MessageInfo {
    public int current;
    public int size;
    public int total;
    public List<Map<String, Object>> records;
}
