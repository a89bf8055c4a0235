/*
 * Describes one row of a received message list, the element type of Mess_lcBean.rows, as a plain
 * bean. Its thirteen fields are each read and written through a bare getter and setter with no
 * validation.
 */
package com.brimelor.hua.json.bean.message;

public class MessRowBean {
    /**
     * commentId, pid and ver are long, while id, likeId, fuid and tuid are int, so copying one of
     * the long values into an int variable needs a cast that drops the high 32 bits.
     */
    private long commentId;
    /**
     * createTime is a boxed Long and is null when unset, unlike ver, which defaults to 0. Unboxing
     * a null getCreateTime() result into a long throws NullPointerException.
     */
    private Long createTime;
    private int fuid;
    private int id;
    private int likeId;
    private long pid;
    private String plevel;
    private String ptype;
    private int status;
    private int tuid;
    /**
     * url and webUrl are stored side by side and set separately, and no method keeps them in step.
     */
    private String url;
    private long ver;
    private String webUrl;

    public long getCommentId() {
        return this.commentId;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public int getFuid() {
        return this.fuid;
    }

    public int getId() {
        return this.id;
    }

    public int getLikeId() {
        return this.likeId;
    }

    public long getPid() {
        return this.pid;
    }

    public String getPlevel() {
        return this.plevel;
    }

    public String getPtype() {
        return this.ptype;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTuid() {
        return this.tuid;
    }

    public String getUrl() {
        return this.url;
    }

    public long getVer() {
        return this.ver;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setFuid(int fuid) {
        this.fuid = fuid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeId(int likeId) {
        this.likeId = likeId;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setPlevel(String plevel) {
        this.plevel = plevel;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTuid(int tuid) {
        this.tuid = tuid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
