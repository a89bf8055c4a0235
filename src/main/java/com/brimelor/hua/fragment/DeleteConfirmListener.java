/*
 * Single-method callback interface with one no-argument method, okDelete.
 */
package com.brimelor.hua.fragment;

public interface DeleteConfirmListener {
    public void okDelete();
}
