/*
 * Mutable bean for one recovery row. It carries an update time, an int status, a stroke count, a
 * URL, a version sequence and ypid, plus a local boolean flag.
 */
package com.brimelor.hua.bean;

public class RecoverRowBean {
    /**
     * Starts false on every new instance and changes only through setNewRecover.
     */
    private boolean isNewRecover = false;
    private long mUpdateTime;
    private int status;
    private int strokes;
    private String url;
    private long ver;
    private int ypid;

    public long getMUpdateTime() {
        return mUpdateTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStrokes() {
        return strokes;
    }

    public String getUrl() {
        return url;
    }

    public long getVer() {
        return ver;
    }

    public int getYpid() {
        return ypid;
    }

    public boolean isNewRecover() {
        return isNewRecover;
    }

    public void setMUpdateTime(long mUpdateTime) {
        this.mUpdateTime = mUpdateTime;
    }

    /**
     * The setter drops the "is" prefix, so together with isNewRecover the boolean is exposed under
     * JavaBeans naming as the property newRecover.
     */
    public void setNewRecover(boolean isNewRecover) {
        this.isNewRecover = isNewRecover;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setYpid(int ypid) {
        this.ypid = ypid;
    }
}
