/*
 * Shows the stations of one line in one direction and opens the station detail for a tapped
 * station. onCreate reads the line id, direction, end station names, times and line name from the
 * intent, hides two layout sections, and then calls initialUI, which starts bindDataInThread.
 * bindData runs on a worker thread. It fills the shared list through StationAPI and posts the
 * adapter setup to the UI thread. With no network, the handler shows the network settings dialog.
 * The intent values are passed on unchanged with each tap.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnenia.app.bus.api.StationAPI;
import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.Utils;

import java.util.List;

public class LineStationDirectionActivity extends BaseActivity implements View.OnClickListener {
	private List<Station> list;
	private int gprsid;
	private int direction;
	private String from;
	private String to;
	private String firsttime;
	private String lasttime;
	private String linename;
	LineStationDirectionActivity activity;
	LayoutInflater inflater;
	
	protected ProgressDialog progress;
	RelativeLayout back;
	Thread thread_showProgressDialog;
	/**
	 * Built on the UI thread during construction, so messages from the worker are handled there;
	 * message 2 closes the dialog and opens the network settings dialog.
	 */
	public Handler _handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				progress.dismiss();
			} else if (msg.what == 2) {
				progress.dismiss();
				DialogUtil.netSettingDialog(LineStationDirectionActivity.this);
			}
		}
	};

	ListView listView_lines = null;
	ListView listView_Stations = null;

	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.station_search);

		Intent intent = getIntent();
		gprsid = intent.getIntExtra("com.pelnenia.app.bus.gprsid", 0);
		// A missing extra gives 0, which is passed unchanged both to StationAPI and to the detail
		// screen.
		direction = intent.getIntExtra("com.pelnenia.app.bus.direction", 0);
		from = intent.getStringExtra("com.pelnenia.app.bus.from");
		to = intent.getStringExtra("com.pelnenia.app.bus.to");
		firsttime = intent.getStringExtra("com.pelnenia.app.bus.firsttime");
		lasttime = intent.getStringExtra("com.pelnenia.app.bus.lasttime");
		linename = intent.getStringExtra("com.pelnenia.app.bus.linename");
		// Both sections of the station_search layout are hidden before initialUI runs.
		findViewById(R.id.tab2_linearlayout).setVisibility(View.GONE);
		findViewById(R.id.home5bussearch).setVisibility(View.GONE);
		initialUI();
	}

	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(0);
		back = (RelativeLayout) findViewById(R.id._back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// If the linename extra is absent, the field is null and string concatenation renders it
		// as the text null.
		_titleText.setText(linename + " 线路详情");
		progress = new ProgressDialog(this);
		progress.setTitle(getString(R.string.progress_title));
		progress.setMessage(getString(R.string.progress_message));
		bindDataInThread();
	}

	/**
	 * Shows the dialog on the calling thread, then runs the fetch on a new thread so it does not
	 * block the UI thread.
	 */
	public void bindDataInThread() {
		progress.show();
		Runnable r = new Runnable() {
			public void run() {
				bindData();
				progress.dismiss();
			}
		};
		new Thread(r).start();
	}

	public void bindData() {
		if (Utils.getNetworkStatus(context)) {
			listView_Stations = (ListView) findViewById(R.id.station_history_record);
			// The list is filled before the runnable posted below reads it through the adapter.
			list = StationAPI.getStationByGprsidDirection(gprsid, direction);

			listView_Stations.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {
					Station station = (Station) parent
							.getItemAtPosition(position);
					Intent intent = new Intent();
					intent.setClass(LineStationDirectionActivity.this,
							StationInLineDetailActivity.class);
					intent.putExtra("com.pelnenia.app.bus.linename", linename);
					// Only the station id and name come from the tapped row; every other extra is
					// this screen's own intent value passed through.
					intent.putExtra("com.pelnenia.app.bus.stationid", station.getId());
					intent.putExtra("com.pelnenia.app.bus.stationName", station.getName());
					intent.putExtra("com.pelnenia.app.bus.gprsid", gprsid);
					intent.putExtra("com.pelnenia.app.bus.direction", direction);
					intent.putExtra("com.pelnenia.app.bus.from", from);
					intent.putExtra("com.pelnenia.app.bus.to", to);
					intent.putExtra("com.pelnenia.app.bus.firsttime", firsttime);
					intent.putExtra("com.pelnenia.app.bus.lasttime", lasttime);
					startActivity(intent);
				}
			});
			runOnUiThread(new Runnable() {
				public void run() {
					listView_Stations.setAdapter(new MyAdapter(LineStationDirectionActivity.this));
					// hide only makes the dialog invisible; the worker's dismiss and onDestroy's
					// dismiss then release it.
					progress.hide();
				}
			});

		} else {
			// On success no message is sent; the posted runnable and the worker close the dialog
			// instead.
			_handler.sendEmptyMessage(2);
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

	class MyAdapter extends BaseAdapter {

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row each call and shows only the station name. Backgrounds alternate by
		 * parity, so row 2 uses item_background[0] and row 5 uses item_background[1].
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.station_search_item, null);
			convertView.setBackgroundColor(item_background[position % 2]);
			TextView station_name = (TextView) convertView
					.findViewById(R.id.line_station_name);
			station_name.setText(list.get(position).getName());
			return convertView;
		}

		/**
		 * Sets the outer inflater that getView uses.
		 */
		public MyAdapter(Context context) {
			activity = LineStationDirectionActivity.this;
			inflater = LayoutInflater.from(context);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		progress.dismiss();
		finish();
	}
}
