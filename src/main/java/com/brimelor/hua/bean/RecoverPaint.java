/*
 * Holds the server's reply after a painting is uploaded. Every field is private and is reached
 * only through a plain getter and setter, with no checks and no derived state. The create time and
 * the update time each have two accessor pairs that differ only in the case of the letter m. Both
 * pairs read and write the same field, so a value set through one form is returned by the other.
 */
package com.brimelor.hua.bean;

/**
 * 上传画作后的服务器返回数据
 */
public class RecoverPaint {
    private String from;
    /**
     * Read by both getMCreateTime and getmCreateTime, and written by both setMCreateTime and
     * setmCreateTime.
     */
    private long mCreateTime;
    /**
     * Shared by the same doubled accessor pairs as mCreateTime, so the two forms can never
     * disagree.
     */
    private long mUpdateTime;
    //服务器返回的画作id
    private int pid;
    // 画作涂鸦条数
    private int strokes;
    private int tempId;
    private String tempUrl;
    private String type;
    //画作对应的用户id
    private int uid;
    //服务器返回的画作URL
    private String url;
    private String vcode;
    //版本序列
    private long ver;
    private int ypid;

    public String getFrom() {
        return from;
    }

    public long getMCreateTime() {
        return mCreateTime;
    }

    public long getMUpdateTime() {
        return mUpdateTime;
    }

    public int getPid() {
        return pid;
    }

    public int getStrokes() {
        return strokes;
    }

    public int getTempId() {
        return tempId;
    }

    public String getTempUrl() {
        return tempUrl;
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

    public String getVcode() {
        return vcode;
    }

    public long getVer() {
        return ver;
    }

    public int getYpid() {
        return ypid;
    }

    /**
     * Returns exactly what getMCreateTime returns. A rename or type change of the field must
     * update both forms.
     */
    public long getmCreateTime() {
        return mCreateTime;
    }

    /**
     * Returns the same field as getMUpdateTime.
     */
    public long getmUpdateTime() {
        return mUpdateTime;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    public void setMUpdateTime(long mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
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

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setYpid(int ypid) {
        this.ypid = ypid;
    }

    /**
     * Writes the same field as setMCreateTime, so whichever of the two setters runs last decides
     * the stored value.
     */
    public void setmCreateTime(long mCreateTime) {
        this.mCreateTime = mCreateTime;
    }

    /**
     * Writes the same field as setMUpdateTime. The last setter called wins.
     */
    public void setmUpdateTime(long mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }
}
