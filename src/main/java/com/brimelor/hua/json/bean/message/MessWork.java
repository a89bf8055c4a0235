/*
 * Plain bean holding pid, ptype, uid and url, each with a getter and setter that pass the value in
 * or out unchanged.
 */
package com.brimelor.hua.json.bean.message;

public class MessWork {
    /**
     * pid is an int here, while MessRowBean stores its pid as a long, so moving a value from a row
     * into this bean needs an explicit narrowing cast.
     */
    private int pid;
    private String ptype;
    private int uid;
    private String url;

    public int getPid() {
        return this.pid;
    }

    public String getPtype() {
        return this.ptype;
    }

    public int getUid() {
        return this.uid;
    }

    public String getUrl() {
        return this.url;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
