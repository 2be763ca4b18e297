/*
 * Codes for messages a worker sends to a screen's Handler; each value differs, so a switch on them
 * can tell them apart.
 */
package com.pelnenia.app.bus.util;

/**
 * 消息常量：后台线程发给界面Handler的消息代码
 */
public class IConst {
	public static final int MSG_SHOWPROCESS = 1;// 显示进度框
	public static final int MSG_HIDEPROCESS = 2;// 关闭进度框
	public static final int MSG_NETWORKERROR = 3;// 网络未打开
	public static final int MSG_REFRESHDATA = 4;// 刷新数据
	public static final int MSG_SHOWDATA = 5;// 显示数据
	public static final int MSG_SHOWDATA_NONE = 6;// 显示站点
}
