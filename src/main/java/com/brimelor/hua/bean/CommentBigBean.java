/*
 * Wraps a list of Comment rows with total and records counts, extending UserApiBean; the counts
 * are stored apart from rows.size(), so nothing here keeps them in step.
 */
package com.brimelor.hua.bean;

import java.util.List;

public class CommentBigBean extends UserApiBean{
    private int total;
    private int records;
	private List<Comment> rows;

    public int getRecords() {
        return records;
    }

    public List<Comment> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public void setRows(List<Comment> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
