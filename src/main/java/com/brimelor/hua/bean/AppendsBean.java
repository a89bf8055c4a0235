/*
 * Carries a set of integer counts and a list of ThemeChannelBean entries on top of the status,
 * message and error list inherited from BaseApi, so a caller can check isSuccess before reading
 * the counts. Each field has a plain getter and setter with no checks.
 */
package com.brimelor.hua.bean;

import java.util.List;

public class AppendsBean extends BaseApi {
    /**
     * Each count field defaults to 0 when never set, so a missing value reads the same as a real
     * zero.
     */
    private int collects;
    private int dynamics;
    private int fans;
    private int followIn;
    private int follows;
    private int huapics;
    private int likes;
    private int paintings;
    /**
     * Stays null until setChannelList is called, and the getter hands back the stored list
     * reference itself.
     */
    private List<ThemeChannelBean> channelList;

    public List<ThemeChannelBean> getChannelList() {
        return channelList;
    }

    public int getCollects() {
        return collects;
    }

    public int getDynamics() {
        return dynamics;
    }

    public int getFans() {
        return fans;
    }

    public int getFollowIn() {
        return followIn;
    }

    public int getFollows() {
        return follows;
    }

    public int getHuapics() {
        return huapics;
    }

    public int getLikes() {
        return likes;
    }

    public int getPaintings() {
        return paintings;
    }

    public void setChannelList(List<ThemeChannelBean> list) {
        channelList = list;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public void setDynamics(int dynamics) {
        this.dynamics = dynamics;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFollowIn(int followIn) {
        this.followIn = followIn;
    }

    public void setFollows(int follows) {
        this.follows = follows;
    }

    public void setHuapics(int huapics) {
        this.huapics = huapics;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setPaintings(int paintings) {
        this.paintings = paintings;
    }
}
