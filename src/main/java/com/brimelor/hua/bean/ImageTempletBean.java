/*
 * Maps rows of the ORMLite table workImage_lmds to objects with an id, an int type, a file name
 * and two file paths. ORMLite builds instances through the no-argument constructor and fills the
 * annotated fields by reflection.
 */
package com.brimelor.hua.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "workImage_lmds")
public class ImageTempletBean {
    /**
     * uniqueCombo is set only on id, so the combined-uniqueness constraint covers that single
     * column and the database rejects a second row with the same id.
     */
    @DatabaseField(uniqueCombo = true)
    private long    id;
    @DatabaseField
    private int     iType;
    @DatabaseField
    private String  fileName;
    @DatabaseField
    private String  filePath_l;
    @DatabaseField
    private String  filePath_m;
    public ImageTempletBean() {
    }

    /**
     * Leaves iType at 0; call setiType afterwards when the type matters.
     */
    public ImageTempletBean(long id, String fileName, String filePath_l, String filePath_m) {
        this.id = id;
        this.fileName = fileName;
        this.filePath_l = filePath_l;
        this.filePath_m = filePath_m;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath_l() {
        return filePath_l;
    }

    public String getFilePath_m() {
        return filePath_m;
    }

    public long getId() {
        return id;
    }

    public int getiType() {
        return iType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath_l(String filePath_l) {
        this.filePath_l = filePath_l;
    }

    public void setFilePath_m(String filePath_m) {
        this.filePath_m = filePath_m;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setiType(int iType) {
        this.iType = iType;
    }
}
