/*
 * Data holder with no logic or checks: lists and strings are null and numbers are 0 until set, and
 * nothing ties uid to the uids list or datas to url.
 */
package com.brimelor.hua.bean;

import java.util.List;

/**
 * A home/square module: type "pph" is the home tag module, url is the list the app GETs next;
 * datas are its works and uids its users.
 */
public class ModuleList {
    private List<ModuleListDatas> datas;
    /**
     * id and ver are longs; uid and the uids entries are ints.
     */
    private long id;
    private String name;
    private String type;
    private int uid;
    /**
     * Boxed Integer entries, so unboxing a null entry throws.
     */
    private List<Integer> uids;
    /**
     * Kept as given, with no check that it is a valid URL.
     */
    private String url;
    private long ver;

    public List<ModuleListDatas> getDatas() {
        return datas;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public List<Integer> getUids() {
        return uids;
    }

    public String getUrl() {
        return url;
    }

    public long getVer() {
        return ver;
    }

    public void setDatas(List<ModuleListDatas> datas) {
        this.datas = datas;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUids(List<Integer> uids) {
        this.uids = uids;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
