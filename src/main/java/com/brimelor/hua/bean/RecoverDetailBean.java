/*
 * Response joining a list of RecoverFile entries with one RecoverPaint object on top of BaseApi
 * status fields; both stay null until set.
 */
package com.brimelor.hua.bean;

import java.util.ArrayList;

public class RecoverDetailBean extends BaseApi {
    private ArrayList<RecoverFile> file;
    private RecoverPaint paint;

    public ArrayList<RecoverFile> getFile() {
        return file;
    }

    public RecoverPaint getPaint() {
        return paint;
    }

    public void setFile(ArrayList<RecoverFile> file) {
        this.file = file;
    }

    public void setPaint(RecoverPaint paint) {
        this.paint = paint;
    }
}
