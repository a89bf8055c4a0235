package com.brimelor.hua.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps every live screen that the base activities register, so exit() can close them all at once.
 */
public class AppManager {

	private static AppManager instance;
	private final Stack<Activity> activities = new Stack<Activity>();

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public synchronized void addActivity(Activity activity) {
		activities.add(activity);
	}

	/** Forgets a destroyed screen, so the list does not hold it until exit(). */
	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * Finishes every registered screen and forgets them; the process itself keeps running.
	 */
	public synchronized void exit() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
