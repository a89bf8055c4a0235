package com.brimelor.hua.bean;

/**
 * Reply to a delete: total is the new count of paintings or huapics.
 */
public class TotalBean extends BaseApi {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
