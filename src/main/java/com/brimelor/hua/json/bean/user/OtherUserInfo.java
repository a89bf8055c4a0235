/*
 * Plain data holder for another user's public profile: identity, avatar, nickname, signature,
 * level, follow state, recommendation text and two further string fields. Each field has a getter
 * that returns it unchanged and a setter that overwrites it, so nothing is validated or derived
 * here.
 */
package com.brimelor.hua.json.bean.user;

/**
 * 用户信息（个人信息）
 */
public class OtherUserInfo {
    //用户id
    private int uid;

    //签名个签
    private String sentence;

    //用户头像
    private String portrait;

    //用户昵称
    private String nickname;

    /**
     * Kept and returned exactly as set; no code here reads or changes it.
     */
    private String ident;

    //是否关注
    private int followsrc;

    private String pipino;

    //用户等级
    private int level;

    //推荐语
    private String rcmdWrod;

    /**
     * Getters and setters are fully independent of each other, so fields may be filled in any
     * order and unset ints stay 0.
     */
    public int getFollowsrc() {
        return followsrc;
    }

    public String getIdent() {
        return ident;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPipino() {
        return pipino;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getRcmdWrod() {
        return rcmdWrod;
    }

    public String getSentence() {
        return sentence;
    }

    public int getUid() {
        return uid;
    }

    public void setFollowsrc(int followsrc)
    {
        this.followsrc = followsrc;
    }

    public void setIdent(String ident)
    {
        this.ident = ident;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setPipino(String pipino)
    {
        this.pipino = pipino;
    }

    public void setPortrait(String portrait)
    {
        this.portrait = portrait;
    }

    public void setRcmdWrod(String rcmdWrod)
    {
        this.rcmdWrod = rcmdWrod;
    }

    public void setSentence(String sentence)
    {
        this.sentence = sentence;
    }

    public void setUid(int uid)
    {
        this.uid = uid;
    }
}
