/*
 * Mutable holder for a work: its id, owner uid, ftype, version sequence, content and labels, plus
 * counters for comments, likes and likeIn. refreshLikeOrComment lets a caller replace all three
 * counters in a single call.
 */
package com.brimelor.hua.bean.work;

import com.brimelor.hua.bean.ContentBean;

import java.util.List;

/**
 * A plain old Java object to hold data of a work.
 */
public class WorkBean {
    private int comments;
    private ContentBean content;
    private String ftype;
    /**
     * Long, while uid in this class is an int.
     */
    private long id;
    private List<String> labels;
    private int likeIn;
    private int likes;
    private int uid;
    private long ver;

    public int getComments() {
        return comments;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getFtype() {
        return ftype;
    }

    public long getId() {
        return id;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getLikeIn() {
        return likeIn;
    }

    public int getLikes() {
        return likes;
    }

    public int getUid() {
        return uid;
    }

    public long getVer() {
        return ver;
    }

    /**
     * Writes through the three public setters rather than the fields, so a subclass that overrides
     * them sees these writes too. The values are stored as given, with no range or consistency
     * check.
     */
    public void refreshLikeOrComment(int likeIn, int likes, int comments) {
        setLikeIn(likeIn);
        setLikes(likes);
        setComments(comments);
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLikeIn(int likeIn) {
        this.likeIn = likeIn;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
