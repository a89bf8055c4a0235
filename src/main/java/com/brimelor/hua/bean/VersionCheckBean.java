/*
 * BaseApi response from a version check. It holds an int forcedupdate value, a list of start URLs,
 * a URL, a version string and an int version code.
 */
package com.brimelor.hua.bean;

import java.util.ArrayList;

/**
 * 版本信息检测
 */
public class VersionCheckBean extends BaseApi {

    /**
     * Held as an int rather than a boolean. This class gives no meaning to its values.
     */
    private int forcedupdate;

    /**
     * Declared as ArrayList rather than List, so callers of setStartUrls must pass an ArrayList.
     */
    private ArrayList<String> startUrls;
    private String url;
    private String version;
    /**
     * Kept separately from the version string, and nothing here ties the two values together.
     */
    private int versionCode;

    public int getForcedupdate() {
        return forcedupdate;
    }

    public ArrayList<String> getStartUrls() {
        return startUrls;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setForcedupdate(int forcedupdate) {
        this.forcedupdate = forcedupdate;
    }

    public void setStartUrls(ArrayList<String> startUrls) {
        this.startUrls = startUrls;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
