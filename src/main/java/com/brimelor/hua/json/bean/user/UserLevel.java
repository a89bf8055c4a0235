/*
 * Response carrying a user's experience and level numbers, with a current set and an old set side
 * by side. Every field is a plain int that the getters return and the setters overwrite as given,
 * so nothing here works out a level or checks that the values agree.
 */
package com.brimelor.hua.json.bean.user;

import com.brimelor.hua.bean.BaseApi;

public class UserLevel extends BaseApi {


    private int exp;
    private int gainExp;
    /**
     * An int flag, not a boolean, so callers compare it against a number themselves.
     */
    private int isFullLevel;
    private int level;
    private int nextExp;
    /**
     * The old values are separate fields, so changing exp or level never touches oldExp, oldLevel
     * or oldNextExp.
     */
    private int oldExp;
    private int oldLevel;
    private int oldNextExp;


    public int getExp() {
        return this.exp;
    }

    public int getGainExp() {
        return this.gainExp;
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

    public int getOldExp() {
        return this.oldExp;
    }

    public int getOldLevel() {
        return this.oldLevel;
    }

    public int getOldNextExp() {
        return this.oldNextExp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setGainExp(int gainExp) {
        this.gainExp = gainExp;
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

    public void setOldExp(int oldExp) {
        this.oldExp = oldExp;
    }

    public void setOldLevel(int oldLevel) {
        this.oldLevel = oldLevel;
    }

    public void setOldNextExp(int oldNextExp) {
        this.oldNextExp = oldNextExp;
    }
}
