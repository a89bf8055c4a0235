/*
 * Describes one item with a nested ContentBean plus ids, a type string, like counts, status,
 * version and web fields. It does not extend BaseApi, so its own status field is unrelated to
 * isSuccess and has no such helper.
 */
package com.brimelor.hua.bean;

public class CourseBean {

    /**
     * content stays null until set, so a caller chaining getContent().getTitle() must check for
     * null first.
     */
    private ContentBean content;
    /**
     * fid and ver are long while uid is int, so only the first two can hold values beyond the int
     * range.
     */
    private long        fid;
    private String      ftype;
    private int         likeIn;
    private int         likes;
    private int         status;
    private int         uid;
    private long        ver;
    private String      webType;
    private String      webUrl;

    public ContentBean getContent() {
        return content;
    }

    public long getFid() {
        return fid;
    }

    public String getFtype() {
        return ftype;
    }

    public int getLikeIn() {
        return likeIn;
    }

    public int getLikes() {
        return likes;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public long getVer() {
        return ver;
    }

    public String getWebType() {
        return webType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setLikeIn(int likeIn) {
        this.likeIn = likeIn;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
