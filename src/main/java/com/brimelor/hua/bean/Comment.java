/*
 * Holds one comment: its text, a creation time and a group of integer ids such as uid, pid and
 * tuid, each with a plain getter and setter. It does not extend BaseApi and is carried in
 * CommentBigBean rows.
 */
package com.brimelor.hua.bean;

public class Comment {

    private String  content;
    /**
     * createTime is a boxed Long, so it can be null and getCreateTime may return null, while every
     * int field reads 0 when unset; unboxing a null into a long throws NullPointerException.
     */
    private Long    createTime;
    private int     dcid;
    private int     dcuid;
    private int     id;
    private int     isRed;
    private int     pid;
    private int     puid;
    private int     tuid;
    private int     uid;

    public String getContent() {
        return content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public int getDcid() {
        return dcid;
    }

    public int getDcuid() {
        return dcuid;
    }

    public int getId() {
        return id;
    }

    public int getIsRed() {
        return isRed;
    }

    public int getPid() {
        return pid;
    }

    public int getPuid() {
        return puid;
    }

    public int getTuid() {
        return tuid;
    }

    public int getUid() {
        return uid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDcid(int dcid) {
        this.dcid = dcid;
    }

    public void setDcuid(int dcuid) {
        this.dcuid = dcuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPuid(int puid) {
        this.puid = puid;
    }

    public void setTuid(int tuid) {
        this.tuid = tuid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
