/*
 * Handles a loaded template image: looks up the bean's row in tempDao by id. If a row exists, its
 * stored path is reused; if not, the bitmap is saved under AppState.handCashDir and the bean is
 * inserted. In both cases the path goes into drawBean and the bean, and the bitmap is shown as the
 * stencil.
 */
package com.brimelor.hua.huaactivity;

import android.graphics.Bitmap;
import android.view.View;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.brimelor.hua.bean.ImageTempletBean;
import com.brimelor.hua.common.AppState;
import com.brimelor.hua.util.BitmapUtil;

import java.sql.SQLException;

/**
 * 底板图片异步加载完成的监听器。
 * 在图片加载完成后，若数据库中无对应记录则新建记录并存储本地文件；
 * 若数据库已有记录则复用已有文件路径；最后将 bitmap 应用到画板。
 *
 * <p>构造参数：
 * <ul>
 *   <li>{@code bean} — 待查找或保存的底板数据库记录。</li>
 * </ul>
 */
class TempletImageLoadListener implements ImageLoadingListener {
	final LMDSDrawingBoardActivity activity;
	private final ImageTempletBean bean;

	TempletImageLoadListener(LMDSDrawingBoardActivity activity, ImageTempletBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	// 不处理加载取消事件
	public void onLoadingCancelled(String imageUri, View view) {
	}

	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ImageTempletBean imageTemplet = null;
		// 先在数据库中按 ID 查找已有记录
		if (bean.getId() != 0) {
			// An id of 0 skips the lookup, and a SQLException leaves imageTemplet null, so both
			// cases take the insert branch.
			try {
				QueryBuilder<ImageTempletBean, Integer> queryBuilder = activity.tempDao.queryBuilder();
				Where<ImageTempletBean, Integer> where = queryBuilder.where();
				where.eq("id", bean.getId());
				imageTemplet = queryBuilder.queryForFirst();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if (imageTemplet == null) {
			// 数据库无记录：将图片写入本地文件，创建新数据库记录
			String overfoyer = bean.getFilePath_l().substring(bean.getFilePath_l().lastIndexOf("/") + 1);
			String filePath_l = AppState.handCashDir + "/" + overfoyer;
			bean.setFilePath_l(filePath_l);
			BitmapUtil.savaBitmap(loadedImage, filePath_l);
			activity.drawBean.setStenicLocalPath(filePath_l);
			activity.tempDao.create(bean);
		} else {
			// 数据库已有记录：复用已保存的本地路径
			activity.drawBean.setStenicLocalPath(imageTemplet.getFilePath_l());
			bean.setFilePath_l(imageTemplet.getFilePath_l());
		}
		activity.showStencil(loadedImage);
	}

	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	public void onLoadingStarted(String imageUri, View view) {
	}
}
