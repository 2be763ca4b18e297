/*
 * Lists bus stations that match the keyword typed into the search field, or all stations when the
 * field is empty, and opens LineStationActivity with the chosen station's id. bindDataInThread
 * shows a progress dialog and runs bindData on a new thread. bindData checks the network, fetches
 * the list from StationAPI on that thread, then replaces list and the adapter on the UI thread.
 * When the network is unavailable it posts message 2 to _handler, which closes the progress dialog
 * and offers the network settings dialog. MyAdapter reads the activity's list field directly.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnenia.app.bus.api.StationAPI;
import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.Utils;

import java.util.List;

public class StationActivity extends BaseActivity implements View.OnClickListener{
	
	StationActivity activity;
	LayoutInflater inflater;
	Button searchButton2;
	private String keyWord;
	private List<Station> list;
	protected ProgressDialog progress;
	Thread thread_showProgressDialog;
	/**
	 * The handler is created during field initialization on the UI thread, so its messages run
	 * there. Code 1 only dismisses the progress dialog, code 2 also opens the network dialog, and
	 * other codes are ignored.
	 */
	public Handler _handler = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				progress.dismiss();
			} else if (msg.what == 2) {
				progress.dismiss();// 出错情况：网络不可用
				DialogUtil.netSettingDialog(StationActivity.this);// 更改网络
			} 
		}
	}; 
	ListView listView_Stations= null;
	ListView listView_stations = null;
	
	 @Override
     public void onCreate(Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
	 setContentView(R.layout.station_search);
	 findViewById(R.id.top_back).setVisibility(View.GONE);
	 
	 initialUI();
	 
	 }
	 
	 @Override
		public void initialUI() {
		 super.initialUI();
		 setupTab(1);
		 setupNavTab(1);
		 // The dialog is built before the first bindDataInThread call, which shows it.
		 progress = new ProgressDialog(this);
			progress.setTitle(getString(R.string.progress_title));
			progress.setMessage(getString(R.string.progress_message));
		 
		 searchButton2 = (Button)findViewById(R.id.search_button2);
		 searchButton2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				bindDataInThread();//把bindData放在线程中;
			}
			 
		 });
		 // Loads once at startup, when the search field is normally empty, so all stations are
		 // listed.
		 bindDataInThread();//把bindData放在线程中
		}
	 
	public void bindDataInThread(){
		progress.show();
		Runnable _runnable =  new Runnable(){	// 用来后台读取网络数据
			public void run() {
			bindData();
			progress.dismiss();
				}
				};

		new Thread(_runnable).start();
		
	}
	 
	 public void bindData(){//加载站点列表
			// When the network check fails, nothing is fetched and the current list and adapter
			// stay as they are.
			if (Utils.getNetworkStatus(context)) {
				listView_Stations = (ListView) findViewById(R.id.station_history_record);
				listView_Stations.setOnItemClickListener(new AdapterView.OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Station station = (Station) parent.getItemAtPosition(position);
						Intent intent = new Intent();
			    		intent.setClass(StationActivity.this, LineStationActivity.class);
			    		intent.putExtra(
								"com.pelnenia.app.bus.statonid", station.getId());
			    		startActivity(intent);
					}
					
				});
				TextView tv_keywords = (TextView)findViewById(R.id.station_edittext);
				keyWord = tv_keywords.getText().toString();
				// Declared final so the UI-thread Runnable below can capture it.
				final List<Station> stations;
				// Only the length is tested, so a keyword made of spaces still goes to the keyword
				// search.
				if(keyWord.length()>0){
					stations = StationAPI.getStations(keyWord);
				}else{
					stations = StationAPI.getStations();
				}
				// Adapter changes must happen on the UI thread. list is replaced there too, together
				// with the adapter that reads it.
				runOnUiThread(new Runnable(){public void run() {
					list = stations;
					listView_Stations.setAdapter(new MyAdapter(StationActivity.this));

					progress.hide();
					}
				});
		         
				}
			else {
				_handler.sendEmptyMessage(2);
			}
	 }

	 
	/**
	 * Attaches the same item click listener to the same list view, but fetches nothing and sets no
	 * adapter.
	 */
	public void bindDataStation(){

			if (Utils.getNetworkStatus(context)) {
				listView_stations = (ListView) findViewById(R.id.station_history_record);
				listView_stations.setOnItemClickListener(new AdapterView.OnItemClickListener(){

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Station station = (Station) parent.getItemAtPosition(position);
						Intent intent = new Intent();
			    		intent.setClass(StationActivity.this, LineStationActivity.class);
			    		intent.putExtra(
								"com.pelnenia.app.bus.statonid", station.getId());
			    		startActivity(intent);
					}
					
				});
			}else{
				_handler.sendEmptyMessage(2);
			}
		}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	


	/**
	 * Backs the station list view with the activity's list field. Every method reads that field at
	 * call time, so the list must be assigned before the adapter is attached.
	 */
	class MyAdapter extends BaseAdapter{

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
			// Row position doubles as the item id.
			return position;
		}
		
		public MyAdapter(Context context) {
			// Constructing an adapter overwrites the activity's activity and inflater fields.
			activity = StationActivity.this;
			inflater = LayoutInflater.from(context);
		}
		
		//添加视图
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every row is inflated anew and convertView is never reused.
			View v = inflater.inflate(R.layout.station_search_item, null);
			// The background alternates by the parity of the row position. For example, position 4
			// uses item_background[0] and position 3 uses item_background[1].
			v.setBackgroundColor(item_background[position%2]);//switch background

			TextView station_name = (TextView)v.findViewById(R.id.line_station_name);
			station_name.setText(list.get(position).getName());
			return v;
		}
	
	}

	/**
	 * Left empty; the search button has its own listener set in initialUI.
	 */
	@Override
	public void onClick(View v) {
		
	}
		
	@Override
	protected void onResume() {
		super.onResume();
	}
}
