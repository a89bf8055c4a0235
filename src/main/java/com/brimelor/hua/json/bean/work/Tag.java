package com.brimelor.hua.json.bean.work;

/**
 * One tag id (k) and its text (v).
 */
public class Tag {
    private int k;
    private String v;

    public int getK() {
        return k;
    }

    public String getV() {
        return v;
    }

    public void setK(int k) {
        this.k = k;
    }

    public void setV(String v) {
        this.v = v;
    }
}
