/*
 * Data holder with no logic: the lists and descr stay null and works stays 0 until their setters
 * run, so readers must check for null.
 */
package com.brimelor.hua.bean;

import java.util.List;

/**
 * The theme of ThemeDetailBean: banners, description, work count and channel tabs.
 */
public class ChannelBean {
    private List<BannerBean> bannerList;
    /**
     * Tabs in the order given; nothing here picks the default one, so callers look at defShow.
     */
    private List<ColsBean> cols;
    private String descr;
    private int works;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<ColsBean> getCols() {
        return cols;
    }

    public String getDescr() {
        return descr;
    }

    public int getWorks() {
        return works;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCols(List<ColsBean> cols) {
        this.cols = cols;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setWorks(int works) {
        this.works = works;
    }
}
