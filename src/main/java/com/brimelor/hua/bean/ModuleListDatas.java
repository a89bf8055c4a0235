/*
 * Holds one entry with a nested ContentBean, a type string, a long id and an int uid; fields are
 * public and also have accessors, so either path reads the same value.
 */
package com.brimelor.hua.bean;

public class ModuleListDatas {
    public ContentBean content;
    public String ftype;
    public long id;
    public int uid;

    public ContentBean getContent() {
        return content;
    }

    public String getFtype() {
        return ftype;
    }

    public long getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(ContentBean content) {
        this.content = content;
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
}
