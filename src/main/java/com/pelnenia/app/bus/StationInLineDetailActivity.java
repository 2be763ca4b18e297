/*
 * Shows the stops of one bus line and direction as a horizontal strip, marks the chosen stop, and
 * keeps bus positions on it up to date, alerting the user when a bus reaches a stop a set number
 * of stops before the chosen one. onCreate reads the intent extras and saved settings, then
 * bindDataInThread runs bindData on a worker thread, which downloads the stations and starts a
 * repeating GPSTask timer. Screen work goes through _handler: refreshStations builds one child
 * view per station, tagged with its Station, and refreshGPSInfo and bindStations later read those
 * tags to place buses. The tags, gpses, remaind_orderno, cur_orderno and remaindArray are state
 * shared across refreshes, and the timer is shared with onDestroy under a lock on the activity.
 */
package com.pelnenia.app.bus;

import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnenia.app.bus.api.StationAPI;
import com.pelnenia.app.bus.model.bus.Gpscoord;
import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.GPSTask;
import com.pelnenia.app.bus.util.GetDisplayMetrics;
import com.pelnenia.app.bus.util.IConst;
import com.pelnenia.app.bus.util.TipHelper;
import com.pelnenia.app.bus.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class StationInLineDetailActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so it survives across openings of this screen; onCreate sets it only while it is
	 * still null.
	 */
	public static String lastServertime = null;// 上次刷新的服务器时间

	protected ProgressDialog progress;
	StationInLineDetailActivity activity;

	private ImageView imageView_driving;
	private ImageView imageView_station;
	private TextView textView_isArrived;
	private ImageView imageView_stop;
	private TextView textView_isOnway;
	public int gprsid;// 线路id
	public int direction;
	public int stationid;// 站牌id
	private String stationname;
	private String firsttime;
	private String lasttime;
	private String from;
	private String to;
	private String arrive;
	private LinearLayout layout;
	private LinearLayout mainLayout;
	private LayoutInflater inflater;
	TextView textView_Stations = null;
	public List<Station> stations;
	private TextView textView_name;
	private HorizontalScrollView horizontalScrollView_allStation;
	private ProgressBar processBar;
	private int width;
	private boolean isFirstTimeToScroll = true;
	private List<Gpscoord> gpses;
	private TextView tv_time;
	private Timer timer = null;
	private TextView textView_startendtime, textView_lineleavetime,
			textView_remind_mode;
	private int refreshTime = 5;
	/**
	 * Order number of the stop whose arrival triggers the alert, set in refreshStations as the
	 * chosen stop's order number minus arrive_remaind.
	 */
	private int remaind_orderno;
	private int cur_orderno;
	private int arrive_remaind = 1;
	private int remaind_type = 3;// 1:声音 2:震动 3:声音+震动 4:不提醒
	private TextView tv_live_detail;
	/**
	 * Bus ids already alerted for. A bus stays here until a position with busstate above 128
	 * removes it, so each bus alerts at most once in between.
	 */
	private List<Integer> remaindArray = new ArrayList<Integer>();

	/**
	 * Created when the activity is constructed, so it runs its messages on the main thread, where
	 * every view change in this class is made. Messages are handled in the order posted, so a
	 * MSG_REFRESHDATA posted after MSG_SHOWDATA_NONE finds the station views already built.
	 */
	public Handler _handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == IConst.MSG_SHOWPROCESS) {
				progress.show();
			} else if (msg.what == IConst.MSG_HIDEPROCESS) {
				progress.dismiss();
				processBar.setVisibility(View.INVISIBLE);
			} else if (msg.what == IConst.MSG_NETWORKERROR) {
				progress.dismiss();
				DialogUtil.netSettingDialog(StationInLineDetailActivity.this);
			} else if (msg.what == IConst.MSG_REFRESHDATA) {
				refreshGPSInfo(gpses);
			} else if (msg.what == IConst.MSG_SHOWDATA_NONE) {
				refreshStations();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.station_in_line_detail);

		progress = new ProgressDialog(this);
		progress.setTitle(getString(R.string.progress_title));
		progress.setMessage(getString(R.string.progress_message));
		context = this;

		Intent i = getIntent();
		// Extras that are missing fall back to fixed default ids and direction.
		gprsid = i.getIntExtra("com.pelnenia.app.bus.gprsid", 29);
		direction = i.getIntExtra("com.pelnenia.app.bus.direction", 0);
		stationid = i.getIntExtra("com.pelnenia.app.bus.stationid", 11);
		stationname = i.getStringExtra("com.pelnenia.app.bus.stationName");
		from = i.getStringExtra("com.pelnenia.app.bus.from");
		to = i.getStringExtra("com.pelnenia.app.bus.to");
		firsttime = i.getStringExtra("com.pelnenia.app.bus.firsttime");
		lasttime = i.getStringExtra("com.pelnenia.app.bus.lasttime");
		activity = this;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (lastServertime == null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			// The first opening of the screen in a process seeds lastServertime from the current
			// time passed through Utils.getPreMinute, in yyyy-MM-dd HH:mm:ss form.
			date = Utils.getPreMinute(date);
			lastServertime = sdf.format(date);
		}
		initialUI();
		getDisplayWidth();

		// Empties the static GPSTask.allGPS list before the worker starts, so this screen begins
		// with none of its earlier contents.
		GPSTask.allGPS.clear();

		bindDataInThread();
	}

	public void bindDataInThread() {
		progress.show();
		processBar.setVisibility(View.VISIBLE);
		Runnable runnable = new Runnable() {
			public void run() {
				bindData();
				// Hides the dialog and bar once bindData returns, whichever path it took.
				_handler.sendEmptyMessage(IConst.MSG_HIDEPROCESS);
			}
		};
		new Thread(runnable).start();
	}

	@Override
	public void initialUI() {
		super.initialUI();
		setupTab(0);
		_titleText.setText(stationname);
		tv_live_detail = (TextView) findViewById(R.id.tv_live_detail);
		processBar = (ProgressBar) findViewById(R.id.StationProgressBar);
		back = (RelativeLayout) findViewById(R.id._back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		textView_startendtime = (TextView) findViewById(R.id.start_end_time);
		textView_lineleavetime = (TextView) findViewById(R.id.line_leave_time);
		textView_remind_mode = (TextView) findViewById(R.id.remind_mode);
		SharedPreferences sharedPrefs = getSharedPreferences("arrivesetting",
				MODE_PRIVATE);
		// Reads each setting where SettingDialogActivity saves it, with its defaults, and maps them
		// to numbers: the arrival lead is 1 to 3 stops, refreshTime is 5, 10 or 30 seconds, and
		// remaind_type is 1 to 4. Unknown strings keep the field defaults.
		arrive = sharedPrefs.getString("arrive", Utils.aryArrive[0]);
		if (arrive.equals(Utils.aryArrive[0])) {
			arrive_remaind = 1;
		} else if (arrive.equals(Utils.aryArrive[1])) {
			arrive_remaind = 2;
		} else if (arrive.equals(Utils.aryArrive[2])) {
			arrive_remaind = 3;
		}
		textView_remind_mode.setText("提前" + arrive + "提醒");

		String time = getSharedPreferences("timesetting", MODE_PRIVATE).getString("refreshTime",
				Utils.aryRefreshTime[0]);
		if (time.equals(Utils.aryRefreshTime[0])) {
			refreshTime = 5;
		} else if (time.equals(Utils.aryRefreshTime[1])) {
			refreshTime = 10;
		} else if (time.equals(Utils.aryRefreshTime[2])) {
			refreshTime = 30;
		}
		String remaind = getSharedPreferences("remaindsetting", MODE_PRIVATE).getString("remaind",
				Utils.aryRemaind[0]);
		if (remaind.equals(Utils.aryRemaind[0])) {
			remaind_type = 1;// 声音提醒
		} else if (remaind.equals(Utils.aryRemaind[1])) {
			remaind_type = 2;// 震动提醒
		} else if (remaind.equals(Utils.aryRemaind[2])) {
			remaind_type = 3;// 声音+震动
		} else if (remaind.equals(Utils.aryRemaind[3])) {
			remaind_type = 4;// 不提醒
		}
		textView_startendtime.setText(stationname + "(" + from + "  →  " + to
				+ ")");
		if (firsttime != null && lasttime != null) {

			// Keeps only the clock part of the service times: for example "1900-01-01 06:30:00.0"
			// becomes "06:30" after both replacements.
			String firsttimedata = firsttime.replace("1900-01-01 ", "");
			String lasttimedata = lasttime.replace("1900-01-01 ", "");
			firsttimedata = firsttimedata.replace(":00.0", "");
			lasttimedata = lasttimedata.replace(":00.0", "");

			textView_lineleavetime.setText(firsttimedata + " ~ " + lasttimedata);
		} else {
			textView_lineleavetime.setText("");
		}

		mainLayout = (LinearLayout) findViewById(R.id.line_detail_stations);
		mainLayout.removeAllViews();
		horizontalScrollView_allStation = (HorizontalScrollView) findViewById(R.id.horizontalScrollView_allStation);
	}

	private void getDisplayWidth() {
		width = (GetDisplayMetrics.getInstance(context)).getWidth();
	}

	/**
	 * Must run on the main thread after stations is set, since it reads this.stations and replaces
	 * every child of mainLayout.
	 */
	private void refreshStations() {
		System.out.println("start refresh");
		mainLayout.setVisibility(View.INVISIBLE);
		mainLayout.removeAllViews();
		System.out.println("this.stations.size()=" + this.stations.size());

		int i = 0;
		int pos = 0;
		for (Station model : this.stations) {
			// Stations with a zero latitude or longitude get no view, so i and pos count only the
			// stations shown.
			if (model.getLat() != 0 && model.getLon() != 0) {

				initSubPage();

				if (model.getId().equals(stationid)) {
					pos = i;
				}
				textView_name.setText(model.getName().toString());

				if (model.getId().equals(stationid)) {
					imageView_station.setImageResource(R.drawable.query_sta);
					// For example, a chosen stop with order number 10 and a two-stop lead gives
					// remaind_orderno 8.
					remaind_orderno = model.getOrderno() - arrive_remaind;
					cur_orderno = model.getOrderno();
				} else {
					imageView_station.setImageResource(R.drawable.connect_sta);
				}
				i++;
				// The tag is the same Station object held in stations, so later updates written
				// through the tag change that object too.
				layout.setTag(model);
				mainLayout.addView(layout);

			}
		}
		mainLayout.invalidate();
		mainLayout.setVisibility(View.VISIBLE);

		int stationPos = 0;
		// The scroll assumes each stop takes one eighth of the screen width and leaves about four
		// stops to the left of the chosen one: pos 10 on a 720-pixel screen gives stationPos 6,
		// stationWidth 90 and a scroll to 540. Positions 4 or lower scroll to 0.
		if (pos - 4 > 0) {
			stationPos = pos - 4;
		}
		int stationWidth = width / 8;
		// Only the first build scrolls, so later rebuilds leave the user's scroll position alone.
		if (isFirstTimeToScroll) {
			horizontalScrollView_allStation
					.setSmoothScrollingEnabled(true);
			horizontalScrollView_allStation.smoothScrollTo(stationPos
					* stationWidth, 0);
			isFirstTimeToScroll = false;
		}
	}

	/**
	 * Runs on the main thread via MSG_REFRESHDATA. A null list leaves the screen unchanged.
	 */
	private void refreshGPSInfo(List<Gpscoord> lstGps) {
		if (lstGps != null) {
			processBar.setVisibility(View.VISIBLE);
			if (tv_time != null) {
				tv_time.setText(Utils.getCurrentTime());
			}
			int count = mainLayout.getChildCount();
			List<Station> matchStations = new ArrayList<Station>();
			for (Gpscoord model : lstGps) {

				// Positions with busstate above 128 are skipped and their bus id leaves
				// remaindArray, so that bus can alert again later.
				if (model.getBusstate() > 128) {
					if (remaindArray.contains(model.getOnboardid())) {
						remaindArray.remove(model.getOnboardid());
					}
					continue;
				}
				// Copies the bus's arrival flag, id and state onto each shown Station whose order
				// number equals the bus's current stop. A later bus at the same stop overwrites
				// the values written by an earlier one.
				for (int i = 0; i < count; i++) {
					View layoutSub = mainLayout.getChildAt(i);
					Station station = (Station) layoutSub.getTag();
					if (model.getCurstopno() == station.getOrderno()) {
						station.setIsarrive(model.getIsarrive());
						station.setArrive_onboardid(model.getOnboardid());
						station.setBusstate(model.getBusstate());

						boolean needadd = true;
						// matchStations holds the same Station objects, so this check reads the
						// values just written for the current bus.
						for (Station s : matchStations) {
							if (s.getOrderno() == station.getOrderno() && s.getIsarrive() == 1) {
								needadd = false;//如果有某站点的到达车辆，则不会再加未到达的车辆
								break;
							}
						}
						if (needadd) {
							matchStations.add(station);
						}
					}
				}
			}
			bindStations(matchStations);
			processBar.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Entry point for callers off the main thread: it stores the list in gpses and lets the
	 * handler apply it.
	 */
	public void refreshGPSInfoByHandle(List<Gpscoord> lstGps) {
		this.gpses = lstGps;
		_handler.sendEmptyMessage(IConst.MSG_REFRESHDATA);
	}

	/**
	 * Runs on a worker thread. The timer is a daemon, starts GPSTask at once and repeats every
	 * refreshTime seconds, for example every 5 seconds by default. It starts only when the network
	 * is available, and not once the screen is destroyed while the stations download.
	 */
	public void bindData() {
		if (Utils.getNetworkStatus(context)) {
			stations = StationAPI.getStationByGprsidDirection(gprsid,
					direction);
			// Posted before the timer is scheduled, so the station views are queued for building
			// ahead of any GPS refresh the handler receives later.
			_handler.sendEmptyMessage(IConst.MSG_SHOWDATA_NONE);
			synchronized (this) {
				if (!isDestroyed()) {
					timer = new Timer(true);
					timer.schedule(new GPSTask(this), 0, refreshTime * 1000);
				}
			}
			_handler.sendEmptyMessage(IConst.MSG_HIDEPROCESS);
		} else {
			_handler.sendEmptyMessage(IConst.MSG_NETWORKERROR);
		}
	}

	/**
	 * Inflates a fresh stop item and points the view fields at its children, so refreshStations
	 * fills the item it is about to add. It also resets the page's tv_time each call.
	 */
	private void initSubPage() {
		layout = (LinearLayout) inflater.inflate(
				R.layout.line_detail_all_stations, null);
		imageView_driving = (ImageView) layout
				.findViewById(R.id.bus_driving_icon);
		imageView_stop = (ImageView) layout
		.findViewById(R.id.bus_stop_icon);
		imageView_station = (ImageView) layout
				.findViewById(R.id.line_detail_item_icon);
		textView_name = (TextView) layout
				.findViewById(R.id.line_detail_item_stationname);
		textView_isArrived = (TextView) layout
				.findViewById(R.id.is_arrived);
		textView_isOnway = (TextView) layout
				.findViewById(R.id.is_onway);

		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_time.setText(Utils.getCurrentTime());
	}

	/**
	 * With an empty list the outer loop does nothing, so the bus markers from the previous refresh
	 * stay as they were.
	 */
	private void bindStations(List<Station> stations) {
		boolean bArrive = false;
		List<Integer> lstOrderno = new ArrayList<Integer>();
		int count = mainLayout.getChildCount();
		for (Station model : stations) {

			for (int i = 0; i < count; i++) {
				View layoutSub = mainLayout.getChildAt(i);
				Station s = (Station) layoutSub.getTag();

				ImageView imageView_driving = (ImageView) layoutSub
						.findViewById(R.id.bus_driving_icon);
				TextView textView_isOnway = (TextView) layoutSub
						.findViewById(R.id.is_onway);

				ImageView imageView_stop = (ImageView) layoutSub
				.findViewById(R.id.bus_stop_icon);
				TextView textView_isArrived = (TextView) layoutSub
						.findViewById(R.id.is_arrived);

				if (!s.getOrderno().equals(model.getOrderno())) {

					// A stop already marked earlier in this pass is recorded in lstOrderno and
					// keeps its markers; any other stop that doesn't match is cleared.
					boolean exists = false;
					for (int orderno : lstOrderno) {
						if (orderno == s.getOrderno()) {
							exists = true;
							break;
						}	
					}
					if (!exists) {
						imageView_driving.setVisibility(View.INVISIBLE);
						textView_isOnway.setVisibility(View.INVISIBLE);
						imageView_stop.setVisibility(View.INVISIBLE);
						textView_isArrived.setVisibility(View.INVISIBLE);
					}

				} else {
					if (s.getIsarrive() == 0) {// 在路上
						imageView_driving
								.setVisibility(View.VISIBLE);
						textView_isOnway
								.setVisibility(View.VISIBLE);
						imageView_stop.setVisibility(View.INVISIBLE);
						textView_isArrived.setVisibility(View.INVISIBLE);
					} else {// 到达
						imageView_driving
								.setVisibility(View.INVISIBLE);
						textView_isOnway
								.setVisibility(View.INVISIBLE);
						imageView_stop.setVisibility(View.VISIBLE);
						textView_isArrived.setVisibility(View.VISIBLE);
						
						// Alerts only when a bus has arrived, not when it is on its way to
						// remaind_orderno; remaind then drops repeats for the same bus.
						if (s.getOrderno() == remaind_orderno) {
							remaind(remaind_type,s.getArrive_onboardid());
						}
						if(s.getOrderno() == cur_orderno){
							bArrive = true;
						}
					}
					lstOrderno.add(s.getOrderno());
				}
			}
		}
		// With no bus at the chosen stop, dis_count becomes the smallest gap to a matched stop
		// before it, whether that bus has arrived there or is on its way. For example, cur_orderno
		// 10 with buses at 7 and 9 gives 1. The 100 start value means no such bus, and a gap of
		// 100 or more also clears the text.
		if(!bArrive){
			int dis_count = 100;
			for(Station model : stations){
				if(model.getOrderno() < cur_orderno){
					if(cur_orderno - model.getOrderno() < dis_count){
						dis_count = cur_orderno - model.getOrderno();
					}
				}
			}
			if(dis_count > 0 && dis_count != 100){
				tv_live_detail.setTextColor(Color.BLUE);
				tv_live_detail.setText("下辆车 " + dis_count + " 站后到达");
			}else{
				tv_live_detail.setText("");
			}
		}else{
			tv_live_detail.setTextColor(Color.RED);
			tv_live_detail.setText("车辆已到达，请上车");
		}
		mainLayout.invalidate();
		mainLayout.setVisibility(View.VISIBLE);

	}

	/**
	 * Records the bus id before alerting, so a type of 4 or any other value gives no signal but
	 * still counts that bus as alerted. Vibration lasts 5000 ms.
	 */
	private void remaind(int remaind_type,int onboardid) {
		if (remaindArray.contains(onboardid)) {
			return;
		} else {
			remaindArray.add(onboardid);
			if (remaind_type == 1) {// 声音
				TipHelper.PlaySound(this);
			} else if (remaind_type == 2) {// 震动
				Vibrator vib = (Vibrator)activity.getSystemService(Service.VIBRATOR_SERVICE);
				vib.vibrate(5 * 1000);
			} else if (remaind_type == 3) {// 声音+震动
				TipHelper.PlaySound(this);
				Vibrator vib = (Vibrator)activity.getSystemService(Service.VIBRATOR_SERVICE);
				vib.vibrate(5 * 1000);
			}
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Shares the activity lock with bindData, so the worker's destroyed check and timer
		// creation can't run in the middle of this cancel.
		synchronized (this) {
			if (timer != null) {
				timer.cancel();
			}
		}
		this.finish();
	}

}
