/*
 * Builds a Baidu Map driving-directions URI from a destination and an optional start point,
 * converting each coordinate pair to BD-09 first, and opens it with a VIEW intent aimed at the
 * Baidu Map package. isBaiduMapInstalled checks for that same package, so callers can test it
 * before calling openBaiduNavigation.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

public abstract class BaiduNavUtils {

	// 转换为 百度经纬度(BD-09)
	private static double[] convertCoordinate(double longitude, double latitude) {
		// x_pi is pi scaled by 3000/180; it sets the frequency of the small sine and cosine
		// corrections below.
		double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
		double x = longitude, y = latitude;
		// The point is moved to polar form: the radius gets a tiny latitude-dependent term and the
		// angle a tiny longitude-dependent term, then both go back to Cartesian with fixed offsets
		// added.
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
		double bd_lng = z * Math.cos(theta) + 0.0065;
		double bd_lat = z * Math.sin(theta) + 0.006;
		// Longitude comes first and latitude second, which is how callers read [0] and [1].
		return new double[]{bd_lng, bd_lat};
	}

	public static boolean isBaiduMapInstalled() {
		return isAppInstalled("com.baidu.BaiduMap");
	}

	private static boolean isAppInstalled(String packageName) {
		return AppUtils.isAppInstalled(packageName);
	}

	/**
	 * 调用百度地图导航（支持坐标转换）
	 *
	 * @param context  上下文
	 * @param fromLon  起点经度（为0时不传起点）
	 * @param fromLat  起点纬度
	 * @param fromName 起点名称
	 * @param toLon    终点经度
	 * @param toLat    终点纬度
	 * @param toName   终点名称
	 */
	public static void openBaiduNavigation(Context context,
										   double fromLon, double fromLat,
										   String fromName, double toLon,
										   double toLat, String toName) {
		// 转换终点坐标为 BD-09
		double[] toBD = convertCoordinate(toLon, toLat);
		double toLon09 = toBD[0];
		double toLat09 = toBD[1];


		// 构造百度地图 URI Scheme
		StringBuilder uriStringBuilder = new StringBuilder();
		uriStringBuilder.append("baidumap://map/direction?");
		uriStringBuilder.append("mode=driving&");

		// 起点部分
		if (fromLon != 0) {
			// 转换起点坐标为 BD-09
			double[] fromBD = convertCoordinate(fromLon, fromLat);
			double fromLon09 = fromBD[0];
			double fromLat09 = fromBD[1];
			// A start point is added only when fromLon is nonzero, so a start at exactly longitude
			// 0 counts as absent and fromLat is ignored.
			uriStringBuilder.append("origin=latlng:").append(fromLon09)
				.append(",").append(fromLat09)
				.append("|name:").append(fromName);
		}

		// 终点部分
		uriStringBuilder.append("&destination=latlng:")
			.append(toLon09)
			.append(",").append(toLat09)
			.append("|name:").append(toName);

		String uri = uriStringBuilder.toString();
		// 启动百度地图
		Intent intent = new Intent("android.intent.action.VIEW");
		// setPackage limits the intent to Baidu Map, so no other map app receives this URI.
		intent.setPackage("com.baidu.BaiduMap");
		intent.setData(Uri.parse(uri));
		context.startActivity(intent);
	}
}
