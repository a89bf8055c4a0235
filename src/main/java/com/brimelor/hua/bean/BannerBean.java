/*
 * Describes one banner entry: a picture address, a title, an int flag and strings for type and
 * opening, plus the inherited BaseApi status fields. Accessors store and return values unchanged.
 */
package com.brimelor.hua.bean;

public class BannerBean extends BaseApi {

    /**
     * openType and openValue are stored as independent strings, and nothing here checks that they
     * agree or that either is set.
     */
    private String openType;
    private String openValue;
    private String picUrl;// 现实图片URL
    private int showApps;// 显示APPS
    private String title;//展示的标题
    private String type;
    public String getOpenType() {
        return openType;
    }

    public String getOpenValue() {
        return openValue;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getShowApps() {
        return showApps;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOpenValue(String openValue) {
        this.openValue = openValue;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShowApps(int showApps) {
        this.showApps = showApps;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
