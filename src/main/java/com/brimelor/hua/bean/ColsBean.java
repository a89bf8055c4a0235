package com.brimelor.hua.bean;

/**
 * A channel tab of a theme; defShow 1 marks the default tab.
 */
public class ColsBean {
    private int defShow;
    private String key;
    private String name;

    public int getDefShow() {
        return defShow;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setDefShow(int defShow) {
        this.defShow = defShow;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }
}
