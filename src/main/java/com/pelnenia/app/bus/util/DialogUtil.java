/*
 * Two stock alerts that screens build with their own context: one offers the system network
 * settings, the other shows a string resource with a single confirm button.
 */
package com.pelnenia.app.bus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 公用对话框
 */
public class DialogUtil {

	/** 网络不可用时，提示打开系统的网络设置 */
	public static void netSettingDialog(final Context context) {
		new AlertDialog.Builder(context).setTitle("网络不可用")
				.setMessage("当前网络不可用，是否设置网络？")
				.setPositiveButton("设置", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The settings screen is started through the caller's context, and the
						// cancel button has no listener, so it only dismisses the dialog.
						context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				}).setNegativeButton("取消", null).show();
	}

	/** 错误提示，messageId为字符串资源 */
	public static void errorDialog(Context context, int messageId,
			DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context).setTitle("提示")
				.setMessage(messageId).setPositiveButton("确定", listener).show();
	}
}
