/*
 * Data for one posted work as part of a profile detail: ids, channel, title, file suffixes, like
 * and collect state, counts, labels, mentioned users and a comment list. Most members are a plain
 * getter and setter over one field. The two setLikeMore overloads update the like flag and count
 * together, and one of them also replaces the list of liking user ids, so a single call keeps
 * those values in step.
 */
package com.brimelor.hua.json.bean.user;

import com.brimelor.hua.bean.Comment;
import com.brimelor.hua.bean.ContentBean;

import java.util.List;

public class WorkContentBean {

    /**
     * The list references held here are stored and returned as given; setters assign them directly
     * and getters hand back the same list.
     */
    private List<String> labels;
    private List<Integer> likeUids;
    private int collectIn;                         //是否收藏
    private int comments;                          //评论数
    private ContentBean content;                   //内容信息
    /**
     * Distinct from id; both are long, and neither setter touches the other.
     */
    private long fid;                                 //新作品ID
    private int likeIn;                            //是否赞过该内容
    private int likes;                             //赞的数量
    private int status;                            //状态
    private int uid;                               //uid
    /**
     * Held separately from fid and uid, with no link between them enforced here.
     */
    private long id;
    private String smallSuffix;
    private String suffix;
    private String title;                          //作品标题
    /**
     * An int read and written as-is, with no flag meaning decoded in this class.
     */
    private int perms;
    private int duid;
    private String ftype;                          //新作品类型
    private int did;
    private String channelName;                    //频道名称
    /**
     * A long that is never compared or bumped here; setVer just overwrites it.
     */
    private long ver;
    private long channelId;                          //频道ID
    private List<Integer> atUids;    //被@用户id 列表
    private List<Comment> commentList;
    /**
     * Primitive boolean, so it reads false until setVaild is called; its getter follows the isX
     * form.
     */
    private boolean vaild;


    /**
     * A long with no unit or conversion applied here.
     */
    private long updateTime;

    /**
     * Returned exactly as set and may be null.
     */
    private String webUrl;

    public List<Integer> getAtUids() {
        return atUids;
    }


    public long getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCollectIn() {
        return this.collectIn;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public int getComments() {
        return this.comments;
    }

    public ContentBean getContent() {
        return this.content;
    }

    public int getDid() {
        return did;
    }

    public int getDuid() {
        return duid;
    }

    public long getFid() {
        return fid;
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
        return this.likeIn;
    }

    public List<Integer> getLikeUids() {
        return likeUids;
    }

    public int getLikes() {
        return this.likes;
    }

    public int getPerms() {
        return perms;
    }

    public String getSmallSuffix() {
        return smallSuffix;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return this.uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getVer() {
        return ver;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Boolean getter, so it is named isVaild rather than getVaild.
     */
    public boolean isVaild() {
        return vaild;
    }


    /**
     * The caller's list is stored directly, so later changes to that list show through getAtUids.
     */
    public void setAtUids(List<Integer> atUids) {
        this.atUids = atUids;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCollectIn(int collectIn) {
        this.collectIn = collectIn;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public void setDuid(int duid) {
        this.duid = duid;
    }

    public void setFid(long fid) {
        this.fid = fid;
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

    /**
     * Sets only the like flag and count; the current likeUids list is left in place.
     */
    public void setLikeMore(int likeIn, int likes) {
        setLikeIn(likeIn);
        setLikes(likes);
    }

    /**
     * Also replaces likeUids, which can be null if the caller passes null.
     */
    public void setLikeMore(int likeIn, int likes, List<Integer> likeUids) {
        setLikeIn(likeIn);
        setLikes(likes);
        setLikeUids(likeUids);
    }

    public void setLikeUids(List<Integer> likeUids) {
        this.likeUids = likeUids;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setPerms(int perms) {
        this.perms = perms;
    }

    public void setSmallSuffix(String smallSuffix) {
        this.smallSuffix = smallSuffix;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVaild(boolean vaild) {
        this.vaild = vaild;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}
