/*
 * One tag in the upload screen's label list: its text plus a selected flag and a custom flag,
 * which the tag adapters and TagClickListener check.
 */
package com.brimelor.hua.huaactivity;

class TagItem {

    final PaintUploadActivity activity;
    boolean selected;
    String text;
    boolean custom;

    public TagItem(PaintUploadActivity activity, boolean selected, String text, boolean custom) {
    	this.activity = activity;
        this.selected = selected;
        this.text = text;
        this.custom = custom;
    }

    public void change() {
        if (!selected) {
        }
    }
}
