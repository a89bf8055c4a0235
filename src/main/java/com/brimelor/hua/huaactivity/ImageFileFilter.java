/*
 * Checks only the name's ending, ignoring case: "IMG.PNG" passes, while "photo.gif" and a bare
 * "jpg" with no dot do not.
 */
package com.brimelor.hua.huaactivity;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 只保留jpg、jpeg、png图片，与相册查询的图片类型一致。owner只是创建者，不使用。
 */
class ImageFileFilter implements FilenameFilter {

	ImageFileFilter(Object owner) {
	}

	@Override
	public boolean accept(File dir, String filename) {
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
