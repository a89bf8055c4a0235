package com.brimelor.hua.view.popup;

import com.brimelor.hua.bean.ImageFloder;

/**
 * Receives the image folder picked in a FolderPopupWindow.
 */
public interface ImageDirSelectedListener {

	void selected(ImageFloder floder);
}
