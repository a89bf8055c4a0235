/*
 * Extends UserApiBean, which supplies the user list and uid map, with comment and like data. It
 * holds a comment list, a comment count, a like count, a list of liking user ids and likeIn. The
 * counts are stored apart from the lists, and nothing here keeps them in step, so setting a list
 * leaves its count unchanged.
 */
package com.brimelor.hua.bean;

import java.util.List;

public class SmallBean extends UserApiBean {
    /**
     * 评论列表
     */
    private List<Comment> commentList;

    /**
     * 评论数目
     */
    private int comments;
    private int likeIn;
    private List<Integer> likeUids;
    private int likes;

    public List<Comment> getCommentList() {
        return commentList;
    }

    public int getComments() {
        return comments;
    }

    public int getLikeIn() {
        return likeIn;
    }

    public List<Integer> getLikeUids() {
        return likeUids;
    }

    public int getLikes() {
        return likes;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setLikeIn(int likeIn) {
        this.likeIn = likeIn;
    }

    public void setLikeUids(List<Integer> likeUids) {
        this.likeUids = likeUids;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
