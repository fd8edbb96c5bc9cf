/*
 * Keeps one static list of activities so they can all be finished at once, and forces the font
 * scale of each added activity back to 1 so that system font-size settings do not change its
 * layout. addActivity and removeActivity keep the list in step, and finishAll finishes every
 * activity that is not already finishing and then empties the list.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

public abstract class ActivityStackUtils
{
	public static List<Activity> activities = new ArrayList<>();

	public static void addActivity(Activity activity)
	{
		if (activity != null)
		{
			Resources res = activity.getResources();
			if (res != null && res.getConfiguration().fontScale != 1)
			{
				// 非默认值
				Configuration c = res.getConfiguration();
				c.fontScale = 1;
				res.updateConfiguration(c, res.getDisplayMetrics());
			}
			// Adding the same activity twice leaves one entry.
			if (!activities.contains(activity))
			{
				activities.add(activity);
			}
		}
	}

	/**
	 * 结束所有的Activity
	 */
	public static void finishAll()
	{
		for (Activity activity : activities)
		{
			if (!activity.isFinishing())
			{
				activity.finish();
			}
		}
		// The list is cleared after the loop rather than inside it, because removing during a
		// for-each would throw ConcurrentModificationException.
		activities.clear();
	}

	/**
	 * 移除Activity
	 */
	public static void removeActivity(Activity activity)
	{
		if (activity != null && activities.contains(activity))
		{
			activities.remove(activity);
		}
	}
}
