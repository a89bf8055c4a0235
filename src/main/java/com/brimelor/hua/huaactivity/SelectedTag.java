/*
 * Entry in SendImageTextActivity's tags list; the tag click listeners place new tags by its
 * selected and removable flags.
 */
package com.brimelor.hua.huaactivity;

class SelectedTag {
    final SendImageTextActivity activity;
    boolean selected;
    String tagName;
    boolean removable;

    public SelectedTag(SendImageTextActivity sendImageTextActivity, boolean z, String str, boolean z2) {
        activity = sendImageTextActivity;
        selected = z;
        tagName = str;
        removable = z2;
    }
}
