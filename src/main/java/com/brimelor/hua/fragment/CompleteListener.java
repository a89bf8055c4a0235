/*
 * Single-method callback used to report that an operation has finished.
 */
package com.brimelor.hua.fragment;

public interface CompleteListener {

    public void complete();

}
