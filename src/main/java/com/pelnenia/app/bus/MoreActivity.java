/*
 * More screen: it marks the third bottom tab and opens the settings screen. It checks for a newer
 * version by fetching UpdateInfo on a worker thread, then, on the UI thread, compares that number
 * with this app's versionName and shows either a download dialog or a toast.
 */
package com.pelnenia.app.bus;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelnenia.app.bus.api.UpdateAPI;
import com.pelnenia.app.bus.model.bus.UpdateInfo;

/**
 * 更多：设置与检查新版本
 */
public class MoreActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		initialUI();
	}

	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(2);
		_titleText.setText("更多");
		findViewById(R.id.btn_setting).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MoreActivity.this, SettingDialogActivity.class));
			}
		});
		findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				checkUpdate();
			}
		});
	}

	/** 在线程中读取网关的版本文件，回到界面线程提示结果 */
	private void checkUpdate() {
		// The fetch runs off the main thread because Android forbids network access there, and
		// runOnUiThread is used because the dialog or toast must be built on the UI thread.
		new Thread(new Runnable() {
			public void run() {
				final UpdateInfo info = UpdateAPI.getUpdateInfo();
				runOnUiThread(new Runnable() {
					public void run() {
						showUpdate(info);
					}
				});
			}
		}).start();
	}

	private void showUpdate(final UpdateInfo info) {
		// The floats are compared numerically: gateway 1.3 against installed 1.2 shows the dialog,
		// while an equal or lower number shows the toast.
		if (info.getVersion() > getVersion()) {
			new AlertDialog.Builder(this).setTitle("发现新版本 " + info.getVersion())
					.setMessage(info.getUrl())
					.setPositiveButton("下载", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
						}
					}).setNegativeButton("取消", null).show();
		} else {
			Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
		}
	}

	/** 本应用的版本号(清单的versionName) */
	private float getVersion() {
		// A versionName of "1.2" parses to 1.2f. If the package is not found, 0 is returned, so
		// any positive gateway version counts as newer.
		try {
			return Float.parseFloat(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
