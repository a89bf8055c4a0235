/*
 * BaseApi response that carries only a long version sequence, read and written through plain
 * accessors.
 */
package com.brimelor.hua.bean;

/**
 * 通用的版本序列检查
 */
public class VerCheckBean extends BaseApi {
    /**
     * 最新的版本序列
     */
    private long ver;

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
