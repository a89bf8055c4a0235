package com.brimelor.hua.view.tag;

import android.view.View;

/**
 * A tap on the tag at position in a TagFlowLayout.
 */
public interface OnTagClickListener {

	boolean onTagClick(View view, int position, FlowLayout parent);
}
