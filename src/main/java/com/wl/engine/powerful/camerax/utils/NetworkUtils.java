/*
 * Reports whether any network known to ConnectivityManager is connected. It returns false when the
 * service or its network list is missing.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wl.engine.powerful.camerax.BaseApp;

public abstract class NetworkUtils
{
	public static boolean isNetworkConnected()
	{
		ConnectivityManager mConnectivityManager =
			(ConnectivityManager) BaseApp.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (ValueUtils.isNull(mConnectivityManager))
		{
			return false;
		}
		// Checks every listed network, not only the active one, and stops at the first connected
		// one.
		NetworkInfo[] mNetworkInfo = mConnectivityManager.getAllNetworkInfo();
		if (ValueUtils.isNull(mNetworkInfo))
		{
			return false;
		}
		for (NetworkInfo networkInfo : mNetworkInfo)
		{
			if (networkInfo.isConnected())
			{
				return true;
			}
		}
		return false;
	}
}
