/*
 * Shared constants: a log tag, a charset name, and a network timeout.
 */
package com.pelnenia.its.gps.common;

/**
 * 常量定义
 *
 */
public class IConst {
	public static String TAG = "MobileTraffic";
	public static String CHARSET = "UTF-8";
	public static int NET_TIMEOUT = 30000;
}
