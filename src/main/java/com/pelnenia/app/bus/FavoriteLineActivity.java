/*
 * Lists the user's saved bus lines from the local favorites table, opens a line's station page on
 * tap and removes a favorite through its icon. initialUI opens FavoriteDbHelper and the progress
 * dialog, then bindDataInThread shows the dialog and calls bindData on a new thread. bindData
 * wires the row listener, rebuilds list from the table through bindLineData and sets a new adapter
 * on the main thread. The remove listener calls bindData directly on the main thread to refresh
 * after a delete, and onDestroy closes the helper.
 */
package com.pelnenia.app.bus;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnenia.app.bus.db.helpers.FavoriteDbHelper;
import com.pelnenia.app.bus.model.bus.Line;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏线路页面
 * 
 */
public class FavoriteLineActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Replaced by a new list on every bindLineData call; the adapter reads this field directly.
	 */
	private List<Line> list;// 线路列表

	/**
	 * Opened in initialUI, closed in onDestroy, and used both by the load and by the remove
	 * listener.
	 */
	FavoriteDbHelper favoriteDbHelper;

	LayoutInflater inflater;
	protected ProgressDialog progress; // 进度提示框
	Thread thread_showProgressDialog;

	FavoriteLineActivity activity;

	/*
	 * 主要Handler跟线程绑在一起，主要执行UI线程 info不应该进行网络操作，并且独占UI
	 */
	public Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Code 1 follows a completed load and code 2 a missing network connection.
			if (msg.what == 1) {
				progress.dismiss();
			} else if (msg.what == 2) {
				progress.dismiss();
				DialogUtil.netSettingDialog(FavoriteLineActivity.this);// 弹出网络设置框
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_favorite);

		initialUI();
	}

	@Override
	public void initialUI() {
		super.initialUI();

		setupTab(1);

		// Created before bindDataInThread, because bindLineData queries it from the worker thread.
		favoriteDbHelper = new FavoriteDbHelper(this);

		progress = new ProgressDialog(this);
		progress.setTitle(getString(R.string.progress_title));
		progress.setMessage(getString(R.string.progress_message));

		bindDataInThread();
	}

	/* 执行绑定数据操作 */
	public void bindDataInThread() {
		// 显示 ProgressDialog
		progress.show();

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				bindData();
				// Dismissed here too once bindData returns, in addition to the code 1 or 2 message
				// that bindData sends.
				progress.dismiss();
			}
		};
		new Thread(runnable).start();
	}

	private void bindLineData() {
		// Starts from an empty list so removed favorites disappear on reload; an empty table gives
		// an empty list view.
		list = new ArrayList<Line>();

		// Columns are read by position, 0 as the local row id used for delete, 1 as gprsid and 2
		// as name, so this code depends on select returning them in that order.
		Cursor cursor = favoriteDbHelper.select();
		while (cursor.moveToNext()) {
			Line line = new Line();
			line.setId(cursor.getInt(0));
			line.setGprsid(cursor.getInt(1));
			line.setName(cursor.getString(2));

			list.add(line);
		}
		// Closed after reading, so each reload releases its cursor.
		cursor.close();
	}

	// 绑定数据
	ListView listView_lines = null;

	View.OnClickListener removeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag is the Line that getView stored on the icon.
			Line line = (Line) v.getTag();

			// Deletes by the local row id from column 0, not by gprsid.
			favoriteDbHelper.delete(line.getId());

			Toast.makeText(FavoriteLineActivity.this,
					"该线路已从收藏夹移除", Toast.LENGTH_SHORT).show();

			// Runs bindData on the main thread, so the table is re-read and a new adapter is set
			// at once, without showing the progress dialog.
			bindData();

		}
	};

	public void bindData() {

		// The network check gates even this local read: without a connection the list is not
		// loaded and code 2 opens network settings.
		if (Utils.getNetworkStatus(context)) {

			listView_lines = (ListView) findViewById(R.id.line_history_record);
			listView_lines.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					ImageView imgFavorite = (ImageView) view
							.findViewById(R.id.list_item_favorite);
					// getView has attached the remove listener to each row's icon already, so a tap
					// on the icon removes the line and does not reach the row.
					imgFavorite.setOnClickListener(removeListener);

					Line line = (Line) parent.getItemAtPosition(position);

					// Opens the station page with the line's gprsid and name, the same extras
					// LineActivity sends.
					Intent intent = new Intent();
					intent.setClass(FavoriteLineActivity.this,
							LineStationActivity.class);
					intent.putExtra("com.pelnenia.app.bus.gprsid",
							line.getGprsid());
					intent.putExtra("com.pelnenia.app.bus.linename", line.getName());

					startActivity(intent);
				}
			});

			bindLineData();

			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listView_lines.setAdapter(new MyAdapter(
							FavoriteLineActivity.this));
				}
			});
			// Sent after the adapter task is posted, so on the main queue the dialog hides after
			// the adapter is set.
			_handler.sendEmptyMessage(1);// 线程执行完后执行
		} else {
			_handler.sendEmptyMessage(2);// 网络未打开
		}
	}

	// 绑定数据到适配器
	class MyAdapter extends BaseAdapter {

		public MyAdapter(Context context) {
			activity = FavoriteLineActivity.this;

			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row is inflated fresh, and its background alternates between the two entries of
			// item_background by row parity, so row 3 uses index 1.
			View v = inflater.inflate(R.layout.line_favorite_item, null);
			// 交替颜色显示
			v.setBackgroundColor(item_background[position % 2]);

			Line line = list.get(position);

			((TextView) v.findViewById(R.id.line_detail_name)).setText(line
					.getName());

			// Storing the Line on the icon lets removeListener know which favorite to delete.
			v.findViewById(R.id.list_item_favorite).setTag(line);
			v.findViewById(R.id.list_item_favorite).setOnClickListener(removeListener);

			return v;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		progress.dismiss();

		// The null check covers a destroy that happens before initialUI has created the helper.
		if (favoriteDbHelper != null) {
			favoriteDbHelper.close();
		}

		finish();
	}
}
