/*
 * Flat data bean with fifteen fields. Every field is declared public and is also wrapped by a
 * getter and setter that only read or write it. Because the fields are public, code can bypass the
 * accessors. Any logic added to a setter would therefore not cover direct field writes.
 */
package com.brimelor.hua.bean;

public class WebBean {
    public String content;
    /**
     * did, fdid and pid are long, while index, puid, rid and uid are int. Changing a field's type
     * also means changing its accessor pair.
     */
    public long did;
    public long fdid;
    public String ftype;
    public String ident;
    public String img;
    public int index;
    /**
     * Held as a String, not a number.
     */
    public String level;
    /**
     * Long here, although RecoverPaint stores its pid as an int.
     */
    public long pid;
    public int puid;
    public int rid;
    public String type;
    /**
     * An int, like the uid in RecoverPaint, but unlike the long uid in UserBean.
     */
    public int uid;
    public String url;
    public String username;


    public String getContent() {
        return content;
    }

    public long getDid() {
        return did;
    }

    public long getFdid() {
        return fdid;
    }

    public String getFtype() {
        return ftype;
    }

    public String getIdent() {
        return ident;
    }

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public String getLevel() {
        return level;
    }

    public long getPid() {
        return pid;
    }

    public int getPuid() {
        return puid;
    }

    public int getRid() {
        return rid;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDid(long did) {
        this.did = did;
    }

    public void setFdid(long fdid) {
        this.fdid = fdid;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPuid(int puid) {
        this.puid = puid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
