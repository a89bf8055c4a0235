/*
 * Plain holder for content attributes, nested inside CourseBean and ModuleListDatas: names,
 * titles, addresses, counts and a long time value. It has no behaviour beyond getters and setters
 * and no link to BaseApi.
 */
package com.brimelor.hua.bean;

public class ContentBean {
    private String  albumName;
    /**
     * albumPnum and picNum are separate counts; no setter checks them against each other or
     * against negative values.
     */
    private int     albumPnum;
    private int     picNum;
    private String  rcmdWord;
    private int     strokes;
    private String  subhead;
    /**
     * tag is an int, while tracingType, webType and the other type-like fields are strings.
     */
    private int     tag;
    /**
     * time is a long stored as given; no unit or conversion is applied in this class.
     */
    private long    time;
    private String  title;
    private String  tracingType;

    private String  url;
    /**
     * webType and webUrl also exist on CourseBean itself; the two copies are set separately and
     * nothing here keeps them the same.
     */
    private String  webType;
    private String  webUrl;
    private String  word;
    public String getAlbumName() {
        return albumName;
    }

    public int getAlbumPnum() {
        return albumPnum;
    }

    public int getPicNum() {
        return picNum;
    }

    public String getRcmdWord() {
        return rcmdWord;
    }

    public int getStrokes() {
        return strokes;
    }

    public String getSubhead() {
        return subhead;
    }

    public int getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTracingType() {
        return tracingType;
    }

    public String getUrl() {
        return url;
    }

    public String getWebType() {
        return webType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getWord() {
        return word;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumPnum(int albumPnum) {
        this.albumPnum = albumPnum;
    }

    public void setPicNum(int picNum) {
        this.picNum = picNum;
    }

    public void setRcmdWord(String rcmdWord) {
        this.rcmdWord = rcmdWord;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTracingType(String tracingType) {
        this.tracingType = tracingType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebType(String webType) {
        this.webType = webType;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
