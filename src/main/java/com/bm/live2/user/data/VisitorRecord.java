package com.bm.live2.user.data;

import java.util.List;
import java.util.Map;

/**
 * The invite records of the user, a page at a time.
 */
public class VisitorRecord {
    public int current;
    public int size;
    public int total;
    public List<Map<String, Object>> records;
}
