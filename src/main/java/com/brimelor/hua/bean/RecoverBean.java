/*
 * Response listing RecoverRowBean rows on top of BaseApi; the field is typed as a concrete
 * ArrayList rather than List.
 */
package com.brimelor.hua.bean;

import java.util.ArrayList;

public class RecoverBean extends BaseApi {
     private ArrayList<RecoverRowBean> rows;

    public ArrayList<RecoverRowBean> getRows() {
        return rows;
    }

    public void setRows(ArrayList<RecoverRowBean> rows) {
        this.rows = rows;
    }
}
