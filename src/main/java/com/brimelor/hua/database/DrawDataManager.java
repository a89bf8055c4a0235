/*
 * Static helpers that work on a DrawBean DAO supplied by the caller, such as the one from
 * DatabaseHelper.getDrawDataDao. One deletes a drawing's image files and then its row; the other
 * finds a row by its cloudPid.
 */
package com.brimelor.hua.database;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.brimelor.hua.canves.DrawBean;
import com.brimelor.hua.canves.FloorBean;
import com.brimelor.hua.util.BitmapUtil;
import com.brimelor.hua.util.CollectionUtils;

import java.sql.SQLException;
import java.util.List;

public class DrawDataManager {

	public static void orderByUpdateTime() {

	}

	/**
	 * 从本地数据库删除一条数据及其图片文件
	 * 
	 * @param dao
	 * @param drawBean
	 */
	public static void delDataAndFile(
			RuntimeExceptionDao<DrawBean, Integer> dao, DrawBean drawBean) {
		// 首先删除图片文件
		String stenicPath = drawBean.getStenicLocalPath();
		// Files are removed before the row, so if parsing the floor JSON throws, the row stays and
		// its files are already gone.
		BitmapUtil.deleteFileByPath(stenicPath);
		String synPath = drawBean.getSynPath();
		BitmapUtil.deleteFileByPath(synPath);
		String workJson = drawBean.getFloorWrok();
		// The floor work field holds a JSON array of FloorBean, and each floor's local image file
		// is deleted.
		List<FloorBean> floorBeans = JSONObject.parseArray(workJson,
				FloorBean.class);
		// A null or empty floor list just skips the loop.
		if (CollectionUtils.isNotEmpty(floorBeans)) {
			for (FloorBean floorBean : floorBeans) {
				String floorPath = floorBean.getLocalPath();
				BitmapUtil.deleteFileByPath(floorPath);
			}
		}
		// 其次删除本地数据
		dao.delete(drawBean);
	}

	/**
	 * 根据cloudPid查询本地数据库中的数据
	 * 
	 * @param dao
	 * @param cloudPid
	 */

	public static DrawBean queryDrawCloundPid(
			RuntimeExceptionDao<DrawBean, Integer> dao, int cloudPid) {
		DrawBean drawBean = null;
		try {
			QueryBuilder<DrawBean, Integer> queryBuilder = dao.queryBuilder();
			Where<DrawBean, Integer> where = queryBuilder.where();
			where.eq("cloudPid", cloudPid);
			// Returns the first row whose cloudPid matches, or null if none matches.
			drawBean = queryBuilder.queryForFirst();
			if (drawBean == null) {// 本地数据库中不存在，返回null
				return null;
			}
		} catch (SQLException e) {
			// On a query error the exception is only logged, and null is returned because drawBean
			// was never assigned.
			e.printStackTrace();
		}
		return drawBean;
	}
}
