/*
 * Holds a long id with two image address strings, imgHURL and imgMURL, each set and returned
 * unchanged; it has no parent type and no validation.
 */
package com.brimelor.hua.bean;

public class CopyComicRowBean {

	private long id;
	private String imgHURL;
	private String imgMURL;

    public long getId() {
        return id;
    }

    public String getImgHURL() {
        return imgHURL;
    }

    public String getImgMURL() {
        return imgMURL;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgHURL(String imgHURL) {
        this.imgHURL = imgHURL;
    }

    public void setImgMURL(String imgMURL) {
        this.imgMURL = imgMURL;
    }
}
