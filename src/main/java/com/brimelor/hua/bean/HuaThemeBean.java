/*
 * Holds one record with a description, a head image address, a long id, a name and a long version;
 * it has no parent type and no checks.
 */
package com.brimelor.hua.bean;

public class HuaThemeBean {

	private String descr;
	private String headUrl;
	/**
	 * Both id and ver are long values and read 0 if their setters are never called.
	 */
	private long id;
	private String name;
	private long ver;

    public String getDescr() {
        return descr;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getVer() {
        return ver;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
