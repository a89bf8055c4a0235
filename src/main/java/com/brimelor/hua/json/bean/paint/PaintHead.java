/*
 * Response bean, extending BaseApi, that carries a single Paint in paintings, a list of Paint rows
 * with a total, a UserLevel, a pid and a version.
 */
package com.brimelor.hua.json.bean.paint;

import com.brimelor.hua.bean.BaseApi;
import com.brimelor.hua.json.bean.user.UserLevel;

import java.util.List;

/**
 * 画作信息
 */
public class PaintHead extends BaseApi {
    private Paint paintings;
    /**
     * pid here is a long, while Paint.pid is an int, so passing this value to Paint.setPid needs a
     * cast that keeps only the low 32 bits.
     */
    private long pid;
    private List<Paint> rows;
    private int total;
    private UserLevel userLevel;
    /**
     * ver is a boxed Long and is null when unset, while Paint.ver is a primitive long. Passing a
     * null getVer() result to Paint.setVer throws NullPointerException on unboxing.
     */
    private Long ver;

    public Paint getPaintings() {
        return this.paintings;
    }

    public long getPid() {
        return this.pid;
    }

    public List<Paint> getRows() {
        return this.rows;
    }

    public int getTotal() {
        return this.total;
    }

    public UserLevel getUserLevel() {
        return this.userLevel;
    }

    public Long getVer() {
        return this.ver;
    }

    public void setPaintings(Paint paints) {
        this.paintings = paints;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setRows(List<Paint> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserLevel(UserLevel userLevel) {
        this.userLevel = userLevel;
    }

    public void setVer(Long ver) {
        this.ver = ver;
    }
}
