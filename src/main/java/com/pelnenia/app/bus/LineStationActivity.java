/*
 * Lists the bus lines for a line id or for a station, and opens a follow-up screen when a line is
 * tapped. onCreate reads the ids and line name from the intent, then initialUI builds the progress
 * dialog and calls bindDataInThread, which runs bindData on a new thread. bindData checks the
 * network, fills the shared list through LineAPI and posts the adapter setup to the UI thread.
 * MyAdapter reads that same list, so the list must be filled before the adapter is set. With no
 * network, the handler gets message 2 and shows the network settings dialog.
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

import com.pelnenia.app.bus.api.LineAPI;
import com.pelnenia.app.bus.model.bus.Line;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.Utils;

import java.util.List;

public class LineStationActivity extends BaseActivity implements View.OnClickListener {

	private int gprsid;
	private int stationid;
	private String linename;
	private List<Line> list;
	
	LineStationActivity activity;
	LayoutInflater inflater;
	
	protected ProgressDialog progress;
	RelativeLayout back;
	Thread thread_showProgressDialog;
	/**
	 * A Handler built with no arguments is tied to the looper of the thread that constructs it,
	 * here the UI thread, so worker threads can post to it. Message 1 closes the progress dialog;
	 * message 2 also opens the network settings dialog.
	 */
	private Handler _handler=new Handler(){  
	       @Override  
	       public void handleMessage(Message msg) {  
	            if(msg.what == 1){
	                progress.dismiss();
	            }else if (msg.what == 2) {
					progress.dismiss();
					DialogUtil.netSettingDialog(LineStationActivity.this);
				}
	       }  
	  };  

	ListView listView_lines = null;
	ListView listView_stations = null;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_pass_station);
		Intent intent = getIntent();
		// A missing extra gives 0, and bindData treats only values above 0 as a line id.
		gprsid = intent.getIntExtra("com.pelnenia.app.bus.gprsid", 0);
		stationid = intent.getIntExtra("com.pelnenia.app.bus.statonid", 0);
		linename = intent.getStringExtra("com.pelnenia.app.bus.linename");
		
		initialUI();
	}
	
	@Override
	public void initialUI(){
		super.initialUI();
		setupTab(0);
		_titleText.setText("线路选择");
		progress = new ProgressDialog(this);
		progress.setTitle(getString(R.string.progress_title));
		progress.setMessage(getString(R.string.progress_message));
		back = (RelativeLayout) findViewById(R.id._back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		bindDataInThread();
	}
	/**
	 * Shows the dialog on the calling thread, then runs bindData on a fresh thread so the fetch
	 * does not block the UI thread.
	 */
	public void bindDataInThread(){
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
		// When the check fails, nothing is fetched and the list view never gets an adapter.
		if (Utils.getNetworkStatus(context)) {
			listView_lines = (ListView)findViewById(R.id.line_pass_station_listview1);
			listView_lines.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				public void onItemClick(AdapterView<?> parent,
						View v,
						int position,
						long id){
					Line line = (Line) parent.getItemAtPosition(position);
					Intent intent = new Intent();
					// Without a station, show the line's stations; otherwise open the station detail directly
					if(stationid == 0){
						intent.setClass(LineStationActivity.this, LineStationDirectionActivity.class);
						intent.putExtra("com.pelnenia.app.bus.gprsid", line.getGprsid());
						intent.putExtra("com.pelnenia.app.bus.direction", line.getDirection());
						// A line may have no from or to station, as getView allows; its name is then
						// left out, as for a sender that passes none.
						intent.putExtra("com.pelnenia.app.bus.from", line.getFrom_station() == null ? null : line.getFrom_station().getName());
						intent.putExtra("com.pelnenia.app.bus.to", line.getTo_station() == null ? null : line.getTo_station().getName());
						intent.putExtra("com.pelnenia.app.bus.firsttime", line.getFirsttime());
						intent.putExtra("com.pelnenia.app.bus.lasttime", line.getLasttime());
						intent.putExtra("com.pelnenia.app.bus.linename", linename);
					}else{
						intent.setClass(LineStationActivity.this, StationInLineDetailActivity.class);
						intent.putExtra("com.pelnenia.app.bus.stationid", stationid);
						intent.putExtra("com.pelnenia.app.bus.gprsid", line.getGprsid());
						intent.putExtra("com.pelnenia.app.bus.direction", line.getDirection());
						// The stationName extra here carries the line's own name from getName, not
						// a station's name.
						intent.putExtra("com.pelnenia.app.bus.stationName", line.getName());
						intent.putExtra("com.pelnenia.app.bus.from", line.getFrom_station() == null ? null : line.getFrom_station().getName());
						intent.putExtra("com.pelnenia.app.bus.to", line.getTo_station() == null ? null : line.getTo_station().getName());
						intent.putExtra("com.pelnenia.app.bus.firsttime", line.getFirsttime());
						intent.putExtra("com.pelnenia.app.bus.lasttime", line.getLasttime());
						intent.putExtra("com.pelnenia.app.bus.linename", linename);
					}
					startActivity(intent);
				}
			});
			
			// For example, gprsid 12 fetches getLinesDetail(12); gprsid 0 with stationid 5 fetches
			// getLinesDetailByStationid(5).
			if(gprsid > 0){
				list=LineAPI.getLinesDetail(gprsid);
			}else{
				list=LineAPI.getLinesDetailByStationid(stationid);
			}
			// Views may only be changed on the UI thread, so the adapter is set in a posted
			// runnable; list is already assigned by then, because the fetch ran earlier on this
			// thread.
			runOnUiThread(new Runnable() {
				public void run() {
					listView_lines.setAdapter(new MyAdapter(LineStationActivity.this));
					progress.dismiss();				
					_handler.sendEmptyMessage(1);
				}
			});
			_handler.sendEmptyMessage(1);
		}else {
			_handler.sendEmptyMessage(2);
		}
	}

	@Override protected void onResume ()   
	{
		super.onResume();
	}
	
	
	
	@Override   
    public void onStart()  
    {  
       super.onStart();  
    }  
     
     @Override   
    public void onStop()  
    {  
       super.onStop();  
    }  


	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * Serves the lines in the outer list; getItem returns the Line that the click listener casts
	 * back, and the id is just the position.
	 */
	class MyAdapter extends BaseAdapter{
		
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
		 * A new row is inflated on every call. Its background alternates by position parity, for
		 * example row 0 uses item_background[0] and row 3 uses item_background[1]. The from–to
		 * text is set only when the line has a from station.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView=inflater.inflate(R.layout.line_pass_station_item, null);
			convertView.setBackgroundColor(item_background[position%2]);
			Line line = list.get(position);
			TextView tv = (TextView) convertView.findViewById(R.id.line_passby_name);
			tv.setText(line.getName());
			if(line.getFrom_station() != null){
				String from_to = line.getFrom_station().getName()
						+ "  →  " + line.getTo_station().getName();
				tv = (TextView) convertView.findViewById(R.id.line_passby_from_to);
				tv.setText(from_to);
			}
			return convertView;
		}
		/**
		 * Sets the outer inflater that getView depends on, so rows can be built only after an
		 * adapter has been constructed.
		 */
		public MyAdapter(Context context){
			activity = LineStationActivity.this;
			inflater = LayoutInflater.from(context); 
		}
		
		
	}
	
	/**
	 * Dismissing here keeps the dialog from outliving the activity's window.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
		progress.dismiss();
		finish();
	}

}
