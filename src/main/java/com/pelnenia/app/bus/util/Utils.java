/*
 * Small helpers shared by the screens: a network check, formatted clock strings, a one-minute step
 * back and debug logging, plus the labels of the refresh, reminder and arrival settings in index
 * order.
 */
package com.pelnenia.app.bus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 公用方法与设置选项
 */
public class Utils {

	/** 刷新时间：5、10、30秒 */
	public static final String[] aryRefreshTime = { "5秒", "10秒", "30秒" };
	/** 提醒方式：声音、震动、声音+震动、不提醒 */
	public static final String[] aryRemaind = { "声音", "震动", "声音+震动", "不提醒" };
	/** 到站提醒：提前1、2、3站 */
	public static final String[] aryArrive = { "1站", "2站", "3站" };

	/** 网络是否可用 */
	public static boolean getNetworkStatus(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which counts as
		// unavailable.
		return info != null && info.isConnected();
	}

	/** 当前时间，时:分:秒 */
	public static String getCurrentTime() {
		// A new formatter is made on each call, so no formatter state is shared between threads.
		return new SimpleDateFormat("HH:mm:ss").format(new Date());
	}

	/** 当前日期与时间 */
	public static String getLocCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** 前一分钟 */
	public static Date getPreMinute(Date date) {
		// Subtracts 60 * 1000 milliseconds: 08:00:30 gives 07:59:30.
		return new Date(date.getTime() - 60 * 1000);
	}

	public static void printDebugInfo(String info) {
		Log.d("bus", info);
	}
}
