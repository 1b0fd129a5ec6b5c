package com.bm.live2.user.data;

import java.util.List;

/**
 * The catalog of the help questions.
 */
public class CatalogListBean {
    public List<String> list;
}
