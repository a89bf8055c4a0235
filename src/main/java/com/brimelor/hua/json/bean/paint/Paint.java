/*
 * Holds one painting record: timestamps, stroke count, type, status, a template link and a list of
 * PaintFile canvases. Fastjson's serialize=false marks keep deviceId and uid out of JSON output,
 * while parsing can still fill them. addPaintFiles appends to whatever list paintFiles holds, so
 * setPaintFiles must first supply a mutable list.
 */
package com.brimelor.hua.json.bean.paint;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 画作信息
 */
public class Paint {
    /**
     * createTime and updateTime are boxed Long and stay null when unset, whereas mobileTime and
     * ver are primitive long and start at 0. Unboxing a null result from getCreateTime or
     * getUpdateTime throws NullPointerException.
     */
    private Long createTime;
    /**
     * deviceId is left out of fastjson output, so after a record is serialized and parsed back,
     * deviceId reads 0.
     */
    @JSONField(serialize = false)
    private int deviceId;
    private String from;
    private long mobileTime;
    private List<PaintFile> paintFiles;
    private int pid;
    private String status;
    /**
     * This strokes value is stored apart from the strokes of each PaintFile, and no method sums or
     * checks them against each other.
     */
    private int strokes;
    private int tempId;
    private String tempUrl;
    private String type;
    /**
     * Like deviceId, uid is left out of serialized JSON, so it must be set again after a round
     * trip if later code reads it.
     */
    @JSONField(serialize = false)
    private int uid;
    private Long updateTime;
    private long ver;

    /**
     * 添加画布文件
     */
    public void addPaintFiles(PaintFile mPaintFile) {
        // Appends to the current list without creating one. If paintFiles is still null this
        // throws NullPointerException, and if it holds an unmodifiable list the add fails. Call
        // setPaintFiles with a mutable list, such as a new ArrayList, before the first add.
        this.paintFiles.add(mPaintFile);
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public String getFrom() {
        return this.from;
    }

    public long getMobileTime() {
        return this.mobileTime;
    }

    /**
     * Returns the stored list itself, so adding through the result or through addPaintFiles
     * changes the same list.
     */
    public List<PaintFile> getPaintFiles() {
        return this.paintFiles;
    }

    public int getPid() {
        return this.pid;
    }

    public String getStatus() {
        return this.status;
    }

    public int getStrokes() {
        return this.strokes;
    }

    public int getTempId() {
        return this.tempId;
    }

    public String getTempUrl() {
        return this.tempUrl;
    }

    public String getType() {
        return this.type;
    }

    public int getUid() {
        return this.uid;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public long getVer() {
        return this.ver;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setMobileTime(long mobileTime) {
        this.mobileTime = mobileTime;
    }

    public void setPaintFiles(List<PaintFile> paintFiles) {
        this.paintFiles = paintFiles;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
