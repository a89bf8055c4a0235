/*
 * Plain bean describing one theme entry, as listed in MyThemeBean.rows. It holds counters, ids,
 * links, a ContentBean and a list of ThemeDynamicBean entries. Every field has a getter and setter
 * that pass the value through unchanged. No method derives one field from another, so counts such
 * as fans and likes are only what was last set.
 */
package com.brimelor.hua.json.bean.newdata;

import com.brimelor.hua.bean.ContentBean;

import java.util.List;

public class ThemeBean {
    private String channelName;
    /**
     * content is public, so callers may read or assign it directly as well as through getContent
     * and setContent. Both routes touch the same field, and it is null until one of them assigns
     * it.
     */
    public ContentBean content;
    /**
     * setDynamicList keeps a reference to the caller's list and getDynamicList hands that same
     * list back, so a change made through either side shows in both.
     */
    private List<ThemeDynamicBean> dynamicList;
    private int fans;
    /**
     * fid and ver are long, while id and uid are int. Comparisons between them widen the int, but
     * copying fid into an int needs a cast.
     */
    private long fid;
    /**
     * follow, isGroup, likeIn and perms are plain ints with no named constants here, and each
     * starts at 0 when unset.
     */
    private int follow;
    private String ftype;
    private int id;
    private int isGroup;
    private int likeIn;
    private int likes;
    private String name;
    private int perms;
    private int status;
    private String suffix;
    private int uid;
    /**
     * updateTime is a primitive long, so an absent value reads as 0, unlike the boxed timestamps
     * in Paint, which read as null.
     */
    private long updateTime;
    private String url;
    private long ver;
    private String webUrl;

    public String getChannelName() {
        return this.channelName;
    }

    public ContentBean getContent() {
        return this.content;
    }

    public List<ThemeDynamicBean> getDynamicList() {
        return this.dynamicList;
    }

    public int getFans() {
        return this.fans;
    }

    public long getFid() {
        return this.fid;
    }

    public int getFollow() {
        return this.follow;
    }

    public String getFtype() {
        return this.ftype;
    }

    public int getId() {
        return this.id;
    }

    public int getIsGroup() {
        return this.isGroup;
    }

    public int getLikeIn() {
        return this.likeIn;
    }

    public int getLikes() {
        return this.likes;
    }

    public String getName() {
        return this.name;
    }

    public int getPerms() {
        return this.perms;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public int getUid() {
        return this.uid;
    }

    public long getUpdateTime() {
        return this.updateTime;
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

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setDynamicList(List<ThemeDynamicBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public void setLikeIn(int likeIn) {
        this.likeIn = likeIn;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerms(int perms) {
        this.perms = perms;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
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
