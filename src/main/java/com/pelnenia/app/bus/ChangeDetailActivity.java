/*
 * Shows transfer plans between two stops whose names arrive as intent extras, and lets the user
 * swap the two ends. initialUI builds the progress dialog and wires the back and swap icons, then
 * bindDataInThread shows the dialog and runs bindData on a new thread. bindData checks the
 * network, fetches plans with LineChangeAPI and hands the result back to the main thread twice: a
 * MSG_UPDATE_FROMTO message for the header, then a runOnUiThread task that replaces list and the
 * adapter. fromname, toname and list are shared between the worker thread and the main thread.
 */
package com.pelnenia.app.bus;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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

import com.pelnenia.app.bus.api.LineChangeAPI;
import com.pelnenia.app.bus.model.bus.LineChange;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.Utils;

import java.util.List;

public class ChangeDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Start stop name, read from the intent in onCreate and exchanged with toname by the swap icon
	 * before each reload.
	 */
	String fromname;
	String toname;

	/**
	 * Plans shown by MyAdapter; assigned only on the main thread inside bindData's runOnUiThread
	 * task, just before a new adapter is built on it.
	 */
	private List<LineChange> list;

	LayoutInflater inflater;
	protected ProgressDialog progress; // 进度提示框
	/**
	 * Codes 1 and 3 have fields, while the network-error code 2 is written as a literal in
	 * bindData and the handler.
	 */
	private int MSG_HIDEPROCESS = 1;
	private int MSG_UPDATE_FROMTO = 3;

	/**
	 * Runs on the main thread. Code 1 hides the progress dialog, 2 also opens the network settings
	 * dialog, and 3 refreshes the header text from fromname, toname and the plans it carries.
	 */
	public Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_HIDEPROCESS) {
				progress.dismiss();
			} else if (msg.what == 2) {
				progress.dismiss();
				DialogUtil.netSettingDialog(ChangeDetailActivity.this);
			} else if (msg.what == MSG_UPDATE_FROMTO) {
				// Reads fromname and toname when the message is handled, so after a swap the
				// header shows the swapped names.
				tv_start_end.setText("从 " + fromname + " 到 " + toname);
				// The message carries the new plans; list itself is replaced with the adapter.
				tv_project.setText("共 " + ((List<?>) msg.obj).size() + " 种方案");
			}
		}
	};

	TextView tv_start_end;
	TextView tv_project;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transfer_bus_detail);

		Intent intent = getIntent();
		// If an extra is missing the field stays null, and string concatenation then shows the
		// text null in the header.
		fromname = intent
				.getStringExtra("com.pelnenia.app.bus.fromname");
		toname = intent
				.getStringExtra("com.pelnenia.app.bus.toname");
		

		initialUI();

	}

	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(0);

		// The dialog must exist before bindDataInThread runs, because that method shows it at
		// once.
		progress = new ProgressDialog(this);
		progress.setTitle(getString(R.string.progress_title));
		progress.setMessage(getString(R.string.progress_message));

		
		tv_start_end = (TextView) this.findViewById(R.id.start_end);
		tv_project = (TextView) this.findViewById(R.id.project);
		
		// back button
		ImageView backBus_transferDetail = (ImageView) this
				.findViewById(R.id.backBus_transferDetail);
		backBus_transferDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// swap start and destination, then reload
		ImageView changeBus = (ImageView) this.findViewById(R.id.changeBus);
		changeBus.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swaps the names in place and refetches, so a plan from A to B becomes a search
				// from B to A; header and list change when the new plans arrive.
				String name = fromname;
				fromname = toname;
				toname = name;
				bindDataInThread();
			}
		});

		// First load, using the names from the intent.
		bindDataInThread();
	}

	// Prepare Data
	public void bindDataInThread() {
		// 显示 ProgressDialog
		progress.show();

		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				bindData();
			}
		};
		// Each call starts its own thread, so after quick repeated swaps the list shown is the one
		// whose runOnUiThread task runs last.
		new Thread(runnable).start();
	}

	ListView listView_lines = null;

	public void bindData() {

		// With no network the fetch is skipped, code 2 hides the dialog and opens network
		// settings, and list and adapter keep their earlier state.
		if (Utils.getNetworkStatus(context)) {

			// Each swap or reload fetches a new list. The adapter reads the list field, so it is
			// replaced on the main thread together with the adapter.
			final List<LineChange> lines = LineChangeAPI.getLines(fromname, toname);

			// 更新线路信息
			_handler.obtainMessage(MSG_UPDATE_FROMTO, lines).sendToTarget();
			
			// Attach Data
			listView_lines = (ListView) findViewById(R.id.list_transfer);

			// The listener body is empty, so tapping a plan does nothing.
			listView_lines.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

				}
			});
			// Posted to the same main-thread queue after the MSG_UPDATE_FROMTO message, so the
			// header changes before the list; the dialog is hidden only after the new adapter is
			// set.
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					list = lines;
					listView_lines.setAdapter(new MyAdapter(
							ChangeDetailActivity.this));
					_handler.sendEmptyMessage(MSG_HIDEPROCESS);
				}
			});
		} else {
			_handler.sendEmptyMessage(2);// 网络未打开
		}
	}

	// Bind Data to Adapter

	class MyAdapter extends BaseAdapter {
		/**
		 * Sets the activity's inflater field, which getView then uses for every row.
		 */
		public MyAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Reads list, which is assigned just before each adapter is created, so the count
			// follows the latest fetch.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids equal positions, so they change meaning when the list is replaced.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Each row is inflated fresh from the layout and convertView is not reused.
			View v = inflater.inflate(R.layout.transfer_bus_detail_item, null);

			// The stop count shown is toorderno minus fromorderno, so boarding at order 4 and
			// leaving at order 9 shows 5站; endStation is always set to empty text.
			LineChange model = list.get(position);

			((TextView) v.findViewById(R.id.id_num)).setText(String
					.valueOf(model.getNum()));
			((TextView) v.findViewById(R.id.routeNo_test)).setText(String
					.valueOf(model.getLinename()));
			((TextView) v.findViewById(R.id.stationTitle)).setText(
					"从 " + model.getFromstationname() + " 出发");
			((TextView) v.findViewById(R.id.busInfo)).setText(
					"乘坐" + model.getLinename() + "，在"
							+ model.getTostationname() + "站下车");
			((TextView) v.findViewById(R.id.conuntStation)).setText(
					(model.getToorderno() - model.getFromorderno())
							+ "站");
			((TextView) v.findViewById(R.id.toStation)).setText(
					"到达 " + model.getTostationname());
			((TextView) v.findViewById(R.id.endStation)).setText("");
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
		// Dismisses the dialog in case a load is still running when the activity is destroyed.
		progress.dismiss();
		finish();
	}

}
