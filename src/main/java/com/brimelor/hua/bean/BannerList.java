/*
 * Holds four strings for a banner-like entry; unlike BannerBean it does not extend BaseApi, so it
 * has no status or isSuccess.
 */
package com.brimelor.hua.bean;

public class BannerList {

    /**
     * Fields are public as well as exposed through accessors, so direct writes bypass the setters,
     * which do nothing extra anyway.
     */
    public String openType;
    public String openValue;
    public String pirUrl; // 图片连接
    public String type;

    public String getOpenType() {
        return openType;
    }

    public String getOpenValue() {
        return openValue;
    }

    public String getPirUrl() {
        return pirUrl;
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

    public void setPirUrl(String pirUrl) {
        this.pirUrl = pirUrl;
    }

    public void setType(String type) {
        this.type = type;
    }
}
