package com.brimelor.hua.bean;

/**
 * An uploaded picture URL; as a list row it also carries id and ver.
 */
public class PicURLBean extends BaseApi {
    private long id;
    private String url;
    private long ver;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getVer() {
        return ver;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
