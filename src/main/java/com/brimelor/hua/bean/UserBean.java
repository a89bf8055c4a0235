/*
 * Mutable bean holding a device string, a uid and a version string, each behind a plain getter and
 * setter.
 */
package com.brimelor.hua.bean;

public class UserBean {
    /**
     * 设备信息
     */
    private String device;
    /**
     * id,实际user里面呀也有
     */
    private long uid;
    /**
     * 引用user版本
     */
    private String version;

    public String getDevice() {
        return device;
    }

    public long getUid() {
        return uid;
    }

    public String getVersion() {
        return version;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
