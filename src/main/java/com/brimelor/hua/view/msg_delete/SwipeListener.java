package com.brimelor.hua.view.msg_delete;

/**
 * Told when a SwipeLayout row has been swiped open or closed; the argument is the layout.
 */
public interface SwipeListener {

	void onOpen(Object layout);

	void onClose(Object layout);
}
