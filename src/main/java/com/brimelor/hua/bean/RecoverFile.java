/*
 * Describes one file entry with rank, strokes, type, url and ypid, with no parent type and no
 * checks. ypid is an int like the ypid on CloudCheck, and rank is stored as given without any
 * ordering enforced.
 */
package com.brimelor.hua.bean;

public class RecoverFile {
    private int rank;
    private int strokes;
    private String type;
    private String url;
    private int ypid;

    public int getRank() {
        return rank;
    }

    public int getStrokes() {
        return strokes;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getYpid() {
        return ypid;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYpid(int ypid) {
        this.ypid = ypid;
    }
}
