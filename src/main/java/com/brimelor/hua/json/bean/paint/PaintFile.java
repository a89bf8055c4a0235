/*
 * Describes a single canvas file of a painting. Type, stroke count and URL go into JSON, while pid
 * and the local path are marked serialize=false and stay out of fastjson output.
 */
package com.brimelor.hua.json.bean.paint;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 单个画布文件
 */
public class PaintFile {
    @JSONField(serialize = false)
    private int pid;
    private String type;
    private int strokes;
    private String url;
    @JSONField(serialize = false)
    private String path;

    /**
     * The no-argument constructor leaves pid and strokes at 0 and the three strings null, so a
     * parser can create an instance and fill it through the setters.
     */
    public PaintFile() {
    }

    /**
     * Assigns all five fields in one call and stores the arguments as given, with no null or range
     * checks.
     */
    public PaintFile(int pid, String type, int strokes, String url, String path) {
        this.pid = pid;
        this.type = type;
        this.strokes = strokes;
        this.url = url;
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public int getPid() {
        return this.pid;
    }

    public int getStrokes() {
        return this.strokes;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPid(int pid) {
        this.pid = pid;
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
}
