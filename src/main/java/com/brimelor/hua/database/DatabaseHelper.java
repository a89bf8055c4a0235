/*
 * Opens the app's SQLite database through OrmLite and hands out one shared helper with lazily
 * built DAOs for DrawBean and ImageTempletBean. getHelper keeps a single instance, and each DAO
 * getter caches its DAO on that instance after the first call. Both a fresh install and an upgrade
 * run the same table creation, so an upgrade adds only tables that are missing and leaves existing
 * ones unchanged.
 */
package com.brimelor.hua.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.brimelor.hua.bean.ImageTempletBean;
import com.brimelor.hua.canves.DrawBean;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	// name of the database file
	public static final String DATABASE_NAME = "huapp.db";

	// any time you make changes to your database objects, you may have to
	// increase the database version
	public static final int DATABASE_VERSION = 16;

	private RuntimeExceptionDao<DrawBean, Integer> drawDataDao = null;
	private RuntimeExceptionDao<ImageTempletBean, Integer> tempDao = null;

	/**
	 * Shared instance built by getHelper from the context given on its first call.
	 */
	private static DatabaseHelper helper;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Null is checked twice, once outside and once inside the class lock, so only one helper is
	 * ever built. Contexts passed on later calls are ignored.
	 */
	public synchronized static DatabaseHelper getHelper(Context context) {
		if (helper == null) {
			synchronized (DatabaseHelper.class) {
				if (helper == null) {
					helper = new DatabaseHelper(context);
				}
			}
		}
		return helper;
	}

	/**
	 * The DAO is created on first use and reused for every later call on this helper.
	 */
	public RuntimeExceptionDao<DrawBean, Integer> getDrawDataDao() {
		if (null == drawDataDao) {
			drawDataDao = getRuntimeExceptionDao(DrawBean.class);
		}
		return drawDataDao;
	}

	public RuntimeExceptionDao<ImageTempletBean, Integer> getTempDao() {
		if (null == tempDao) {
			tempDao = getRuntimeExceptionDao(ImageTempletBean.class);
		}
		return tempDao;
	}

	/**
	 * OrmLite uses this method to create database tables.
	 */
	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		// Creating only missing tables lets onUpgrade call this again without failing on tables
		// that already exist.
		try {
			TableUtils.createTableIfNotExists(connectionSource,
					DrawBean.class);
			TableUtils.createTableIfNotExists(connectionSource,
					ImageTempletBean.class);
		} catch (SQLException e) {
			// Wraps the checked SQLException because this callback cannot declare it.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// No migration step: columns added to existing entities are not added to their tables
		// here.
		onCreate(database, connectionSource);
	}
}
