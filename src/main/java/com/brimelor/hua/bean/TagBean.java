package com.brimelor.hua.bean;

/**
 * A tag class: descr is shown, key is sent back as the post type.
 */
public class TagBean {
    private String descr;
    private String key;

    public String getDescr() {
        return descr;
    }

    public String getKey() {
        return key;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
