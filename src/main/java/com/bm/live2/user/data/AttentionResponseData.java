package com.bm.live2.user.data;

import com.bm.live2.information.data.PersonalInfo;

import java.util.List;

/**
 * The users that the user follows, a page at a time.
 */
public class AttentionResponseData {
    public int current;
    public int total;
    public List<PersonalInfo> records;
}
