package com.brimelor.hua.json.bean.newdata;

import com.brimelor.hua.json.bean.user.OtherUserInfo;

/**
 * One follower row; user is filled only when the reply nests it, otherwise look uid up in users.
 */
public class FansDetailBean {
    private long createTime;
    private long id;
    private int uid;
    private OtherUserInfo user;
    private long ver;

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public OtherUserInfo getUser() {
        return user;
    }

    public long getVer() {
        return ver;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUser(OtherUserInfo user) {
        this.user = user;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
