/*
 * Response carrying a long version, an int ypid and a long update time, plus the inherited BaseApi
 * status fields; each numeric field defaults to 0 when unset.
 */
package com.brimelor.hua.bean;

public class CloudCheck extends BaseApi{

    private long ver;
    private int ypid;
    private long updateTime;

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVer() {
        return ver;
    }

    public int getYpid() {
        return ypid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setYpid(int ypid) {
        this.ypid = ypid;
    }
}
