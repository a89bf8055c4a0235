/*
 * Holds a user's basic profile as a plain bean that extends BaseApi, so it carries whatever
 * BaseApi adds alongside these thirteen fields. Each field has one getter and one setter that read
 * or assign it directly, with no checks or conversion.
 */
package com.brimelor.hua.json.bean.loginserver;

import com.brimelor.hua.bean.BaseApi;

/**
 * 用户基本信息
 */
public class UserBasicInfoBean extends BaseApi {
    private String background;
    /**
     * exp, level and nextExp are primitive ints, so an unset value reads as 0 rather than null,
     * and a caller cannot tell a missing value from a real zero.
     */
    private int exp;
    private String ident;
    /**
     * isFullLevel is stored as an int rather than a boolean and starts at 0 when unset, so compare
     * it against explicit numbers instead of treating it as a flag type.
     */
    private int isFullLevel;
    private int level;
    private int nextExp;
    private String nickname;
    private String pipino;
    private String portrait;
    /**
     * portrait and portrait6008 are separate strings that are set independently, so setting one
     * leaves the other unchanged and either may be null.
     */
    private String portrait6008;
    private String sentence;
    /**
     * sex is an int that starts at 0 when unset, like the other numeric fields here.
     */
    private int sex;
    private String suffix;

    public String getBackground() {
        return this.background;
    }

    public int getExp() {
        return this.exp;
    }

    public String getIdent() {
        return this.ident;
    }

    public int getIsFullLevel() {
        return this.isFullLevel;
    }

    public int getLevel() {
        return this.level;
    }

    public int getNextExp() {
        return this.nextExp;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPipino() {
        return this.pipino;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public String getPortrait6008() {
        return this.portrait6008;
    }

    public String getSentence() {
        return this.sentence;
    }

    public int getSex() {
        return this.sex;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setIsFullLevel(int isFullLevel) {
        this.isFullLevel = isFullLevel;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPipino(String pipino) {
        this.pipino = pipino;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPortrait6008(String portrait6008) {
        this.portrait6008 = portrait6008;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
