package com.brimelor.hua.bean;

/**
 * A photo album folder: its path, its first image and how many images it holds. name is the last
 * part of dir with its leading "/", set together with dir.
 */
public class ImageFloder {
    private int count;
    private String dir;
    private String firstImagePath;
    private String name;

    public int getCount() {
        return count;
    }

    public String getDir() {
        return dir;
    }

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDir(String dir) {
        this.dir = dir;
        this.name = dir.substring(dir.lastIndexOf("/"));
    }

    public void setFirstImagePath(String firstImagePath) {
        this.firstImagePath = firstImagePath;
    }
}
