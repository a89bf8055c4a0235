package com.brimelor.hua.json.bean.message;

import com.brimelor.hua.bean.BaseApi;

/**
 * Unread message counts.
 */
public class MessCenterBean extends BaseApi {
    private int comments;
    private int follows;
    private int likes;

    public int getComments() {
        return comments;
    }

    public int getFollows() {
        return follows;
    }

    public int getLikes() {
        return likes;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }
}
