/*
 * Plain bean for one entry of ThemeBean.dynamicList. It holds a ContentBean plus ids, an ftype
 * string and two links, each exposed through a pass-through getter and setter.
 */
package com.brimelor.hua.json.bean.newdata;

import com.brimelor.hua.bean.ContentBean;

public class ThemeDynamicBean {
    /**
     * content is public and can be reached both directly and through its accessors. It is null
     * until assigned.
     */
    public ContentBean content;
    private long did;
    private String ftype;
    /**
     * Unlike ThemeBean.id, id here is a long. did is also a long, while uid stays an int.
     */
    private long id;
    private int uid;
    private String url;
    private String webUrl;

    public ContentBean getContent() {
        return this.content;
    }

    public long getDid() {
        return this.did;
    }

    public String getFtype() {
        return this.ftype;
    }

    public long getId() {
        return this.id;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setDid(long did) {
        this.did = did;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
