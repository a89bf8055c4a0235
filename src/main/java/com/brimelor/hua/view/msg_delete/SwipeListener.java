package com.brimelor.hua.view.msg_delete;

/**
 * A SwipeLayout row swiped open or closed, as the message adapters implement it; the argument is the layout.
 */
public interface SwipeListener {

	void onOpen(Object layout);

	void onClose(Object layout);
}
