/*
 * Pairs a picture address with a web address, both strings stored and returned unchanged, with no
 * parent type.
 */
package com.brimelor.hua.bean;

public class Overlays {

	private String picUrl;
	private String webUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
