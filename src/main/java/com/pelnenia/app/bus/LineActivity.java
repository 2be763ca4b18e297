/*
 * Searches bus lines by the text in the search box, or lists every line when the box is empty, and
 * lets the user open a line or add it to favorites. initialUI opens FavoriteDbHelper and the
 * progress dialog, wires the search button and runs a first load. Each load goes through
 * bindDataInThread, which shows the dialog and calls bindData on a new thread. bindData reads the
 * keyword, fetches lines with LineAPI and replaces list and the adapter on the main thread.
 * favoriteListener, attached to each row's icon, writes to the favorites table that
 * FavoriteLineActivity reads.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnenia.app.bus.api.LineAPI;
import com.pelnenia.app.bus.db.helpers.FavoriteDbHelper;
import com.pelnenia.app.bus.model.bus.Line;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.Utils;

import java.util.List;

/**
 * 线路信息页面
 * 
 */
public class LineActivity extends BaseActivity implements View.OnClickListener {

	private List<Line> list;// 线路列表
	/**
	 * Read from the search box at the start of each load.
	 */
	private String keyWord;

	FavoriteDbHelper favoriteDbHelper;

	LayoutInflater inflater;
	protected ProgressDialog progress; // 进度提示框
	Thread thread_showProgressDialog;

	/**
	 * All three codes dismiss the dialog; MSG_NETWORKERROR also opens the network settings dialog.
	 */
	int MSG_SHOWPROCESS = 1;
	int MSG_HIDEPROCESS = 2;
	int MSG_NETWORKERROR = 3;

	LineActivity activity;

	/*
	 * 主要Handler跟线程绑在一起，主要执行UI线程 info不应该进行网络操作，并且独占UI
	 */
	public Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_SHOWPROCESS) {
				progress.dismiss();
			} else if (msg.what == MSG_HIDEPROCESS) {
				progress.dismiss();
			} else if (msg.what == MSG_NETWORKERROR) {
				progress.dismiss();
				DialogUtil.netSettingDialog(LineActivity.this);// 显示网络设置框
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_search);

		initialUI();
	}

	Button searchButton1;

	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(0);
		setupNavTab(0);

		// Opened before the first load; favoriteListener uses it and onDestroy closes it.
		favoriteDbHelper = new FavoriteDbHelper(this);

		progress = new ProgressDialog(this);
		progress.setTitle(getString(R.string.progress_title));
		progress.setMessage(getString(R.string.progress_message));

		searchButton1 = (Button) findViewById(R.id.search_button1);
		// Each tap starts a new load using the box's current text.
		searchButton1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bindDataInThread();
			}
		});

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
				progress.dismiss();
			}
		};
		new Thread(runnable).start();
	}

	// 绑定数据
	ListView listView_lines = null;
	/**
	 * Is reset on every row click and set only by the favorite icon's listener. getView attaches
	 * that listener to each row's icon, so a tap on the icon adds the favorite and opens no line.
	 */
	boolean bFavoriteClick = false;

	View.OnClickListener favoriteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			bFavoriteClick = true;
			Line line = (Line) v.getTag();

			// Checks the table by gprsid first, so this listener never stores the same gprsid
			// twice: a row found gives only a toast, none found inserts gprsid and name.
			Cursor cursor = favoriteDbHelper.select(line
					.getGprsid());
			if (cursor.moveToNext()) {
				Toast.makeText(LineActivity.this, "该线路已加入收藏",
						Toast.LENGTH_SHORT).show();
			} else {
				favoriteDbHelper.insert(line.getGprsid(),
						line.getName());
				Toast.makeText(LineActivity.this, "加入收藏成功",
						Toast.LENGTH_SHORT).show();
			}
			// Closed on both branches.
			cursor.close();
		}
	};

	public void bindData() {

		if (Utils.getNetworkStatus(context)) {

			listView_lines = (ListView) findViewById(R.id.line_history_record);
			listView_lines.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					bFavoriteClick = false;

					ImageView imgFavorite = (ImageView) view
							.findViewById(R.id.list_item_favorite);
					imgFavorite.setOnClickListener(favoriteListener);
					
					if(!bFavoriteClick){
						Line line = (Line) parent.getItemAtPosition(position);
						// Opens the station page with the line's gprsid and name as extras.
						Intent intent = new Intent();
						intent.setClass(LineActivity.this,
								LineStationActivity.class);
						intent.putExtra("com.pelnenia.app.bus.gprsid",
								line.getGprsid());
						intent.putExtra("com.pelnenia.app.bus.linename",line.getName());
						startActivity(intent);
					}
				}
			});

			// The box is read on the worker thread when the load starts, so later edits need
			// another search.
			TextView tv_keywords = (TextView) findViewById(R.id.busline_edittext);

			keyWord = tv_keywords.getText().toString();

			final List<Line> lines;
			// Empty text fetches all lines and any other text fetches by keyword, for example an
			// empty box calls getLines() and the text 12 calls getLines("12").
			if (keyWord.length() > 0) {
				lines = LineAPI.getLines(keyWord);
			} else {
				lines = LineAPI.getLines();
			}

			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The adapter reads list directly, so the new result replaces it here, on the
					// main thread, together with the adapter.
					list = lines;
					listView_lines.setAdapter(new MyAdapter(LineActivity.this));

					_handler.sendEmptyMessage(MSG_HIDEPROCESS);
				}
			});
		} else {
			// Without a network no request is made and the earlier list stays shown.
			_handler.sendEmptyMessage(MSG_NETWORKERROR);// 网络未打开
		}
	}

	// 绑定数据到适配器
	class MyAdapter extends BaseAdapter {

		public MyAdapter(Context context) {
			activity = LineActivity.this;

			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// list is assigned just before each adapter is created, so the count follows the
			// latest result.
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
			// Each row is inflated fresh, and its background alternates between the two
			// item_background entries by row parity, so row 4 uses index 0.
			View v = inflater.inflate(R.layout.line_search_item, null);
			// 交替颜色显示
			v.setBackgroundColor(item_background[position % 2]);

			Line line = list.get(position);

			((TextView) v.findViewById(R.id.line_detail_name)).setText(line
					.getName());

			// The tag gives favoriteListener the Line to save.
			v.findViewById(R.id.list_item_favorite).setTag(line);
			v.findViewById(R.id.list_item_favorite).setOnClickListener(favoriteListener);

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

		// Closes the favorites helper opened in initialUI; the null check covers a destroy before
		// initialUI has run.
		if (favoriteDbHelper != null) {
			favoriteDbHelper.close();
		}

		finish();
	}
}
