package com.bm.live2.user.data;

import java.util.List;
import java.util.Map;

/**
 * The recharge flow of the wallet, a page at a time.
 */
public class WallRechargeData {
    public int current;
    public int size;
    public int total;
    public List<Map<String, Object>> records;
}
