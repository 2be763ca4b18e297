/*
 * Shows the current weather and a four-day forecast for one of five preset place names, and lets
 * the user pick another place or refresh. A refresh request goes through the main-thread Handler:
 * it starts a worker thread that checks the network, fetches a City through WeatherAPI and posts
 * status codes back to that Handler. All dialog and view updates happen in the Handler. The
 * cityName and city fields are shared between the two threads: the UI writes cityName and the
 * worker writes city. The Handler reads city only after the worker posts MSG_SHOWDATA, which it
 * does after the fetch returns.
 */
package com.pelnenia.app.bus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnenia.app.bus.api.WeatherAPI;
import com.pelnenia.app.bus.util.DialogUtil;
import com.pelnenia.app.bus.util.IConst;
import com.pelnenia.app.bus.util.Utils;
import com.pelnenia.app.bus.weather.City;
import com.pelnenia.app.bus.weather.CurrentCondition;
import com.pelnenia.app.bus.weather.ForecastInformation;
import com.pelnenia.app.bus.weather.Weather;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeatherActivity extends BaseActivity implements OnClickListener {
	private ProgressDialog progress;
	/**
	 * Built with the no-arg constructor while the activity is being set up, so handleMessage runs
	 * on the main thread and is the only place the fetch result reaches the views.
	 */
	private Handler _handler = new Handler() {
		public void handleMessage(Message msg) {
			if (isFinishing()) {
				return;// the screen is closed: a fetch that ends now shows nothing
			}
			if (msg.what == IConst.MSG_SHOWPROCESS) {
				progress.show();
			} else if (msg.what == IConst.MSG_HIDEPROCESS) {
				progress.dismiss();
			}
			// city was written by the worker just before it posted this code. A null result shows
			// the error dialog and leaves the previously shown values on screen.
			if (msg.what == IConst.MSG_SHOWDATA) {
				if (city != null) {
					showWeatherInfo(city);
					progress.dismiss();
				} else {
					progress.dismiss();
					DialogUtil.errorDialog(context, R.string.data_null, null);
				}
			} else if (msg.what == IConst.MSG_SHOWDATA_NONE) {
				showWeatherInfo(null);
				progress.dismiss();
			} else if (msg.what == IConst.MSG_NETWORKERROR) {
				progress.dismiss();
				DialogUtil.netSettingDialog(context);
			} else if (msg.what == IConst.MSG_REFRESHDATA) {
				refreshclickmethod();
				progress.dismiss();
			}

		}
	};
	private Context context;
	private View iv;
	private View weather_refresh;
	public static SharedPreferences preference;
	/**
	 * Set on the main thread by the place picker and read on the worker thread in setCity. The
	 * refresh button reuses whatever value is current.
	 */
	private String cityName = "镇江";
	/**
	 * Holds the latest fetch result. It stays null until the first fetch returns, and it becomes
	 * null again whenever WeatherAPI returns null.
	 */
	private City city = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_tab);
		context = this;

		setupTab(1);

		textView_temperature = (TextView) findViewById(R.id.current_temperature);
		textView_city = (TextView) findViewById(R.id.current_city);
		textView_condition = (TextView) findViewById(R.id.current_condition);
		textView_windDirection = (TextView) findViewById(R.id.current_humidity);
		textView_wind = (TextView) findViewById(R.id.current_wind_condition);
		textView_updateTime = (TextView) findViewById(R.id.weather_update_time);
		textView_updateDate = (TextView) findViewById(R.id.weather_date);

		// Cache views for the forecasts
		imgView_weather = (ImageView) findViewById(R.id.current_weather_image);
		imgView_itemWeather1 = (ImageView) findViewById(R.id.day_1_pic);
		imgView_itemWeather2 = (ImageView) findViewById(R.id.day_2_pic);
		imgView_itemWeather3 = (ImageView) findViewById(R.id.day_3_pic);
		imgView_itemWeather4 = (ImageView) findViewById(R.id.day_4_pic);

		textView_condition1 = (TextView) findViewById(R.id.day_1_condition);
		textView_condition2 = (TextView) findViewById(R.id.day_2_condition);
		textView_condition3 = (TextView) findViewById(R.id.day_3_condition);
		textView_condition4 = (TextView) findViewById(R.id.day_4_condition);

		textView_dayOfWeek1 = (TextView) findViewById(R.id.day_1_of_week);
		textView_dayOfWeek2 = (TextView) findViewById(R.id.day_2_of_week);
		textView_dayOfWeek3 = (TextView) findViewById(R.id.day_3_of_week);
		textView_dayOfWeek4 = (TextView) findViewById(R.id.day_4_of_week);

		textView_tempArea1 = (TextView) findViewById(R.id.day_1_temp_area);
		textView_tempArea2 = (TextView) findViewById(R.id.day_2_temp_area);
		textView_tempArea3 = (TextView) findViewById(R.id.day_3_temp_area);
		textView_tempArea4 = (TextView) findViewById(R.id.day_4_temp_area);

		textView_suggest = (TextView) findViewById(R.id.diet_suggestion);

		// One dialog is created here and reused by every fetch. The click listeners, the Handler
		// and onDestroy all show or dismiss this same instance.
		progress = new ProgressDialog(context);
		progress.setTitle(getString(R.string.progress_title));

		progress.setMessage(getString(R.string.progress_message1));

		iv = findViewById(R.id.iv);
		iv.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder refreshdialog = new AlertDialog.Builder(
						WeatherActivity.this);
				refreshdialog.setTitle("请选择地区");
				refreshdialog.setIcon(R.drawable.tip_icon);
				// which is an index into items, so the chosen label becomes cityName verbatim. For
				// example, tapping the third entry sets cityName to "扬中".
				final CharSequence[] items = { "镇江", "丹阳", "扬中", "句容", "丹徒" };
				refreshdialog.setItems(items,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								cityName = items[which].toString();
								progress.show();
								_handler.sendEmptyMessage(IConst.MSG_REFRESHDATA);

							}
						}).show();
			}
		});

		textView_city.setOnClickListener(this);
		weather_refresh = findViewById(R.id.weather_refresh);
		weather_refresh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				_handler.sendEmptyMessage(IConst.MSG_REFRESHDATA);
			}
		});
		// Starts the first load for the default place without waiting for any user action.
		_handler.sendEmptyMessage(IConst.MSG_REFRESHDATA);
	}

	/**
	 * Must run on the main thread because it shows the dialog. The network work goes to a new
	 * thread on every call, so repeated taps start several threads, and each one overwrites city
	 * when it finishes.
	 */
	private void refreshclickmethod() {
		progress.show();
		final Runnable runnable = new Runnable() {

			@Override
			public void run() {
				getWeather();
			}
		};
		new Thread(runnable).start();
	}

	/**
	 * Runs on the worker thread and reaches the UI only by posting message codes. When there is no
	 * network, only MSG_NETWORKERROR is posted and city keeps its old value.
	 */
	private void getWeather() {
		if (Utils.getNetworkStatus(context)) {
			_handler.sendEmptyMessage(IConst.MSG_SHOWPROCESS);
			// setCity blocks until WeatherAPI returns. MSG_SHOWDATA is sent only after that, so
			// the Handler reads the new value of city.
			setCity();
			_handler.sendEmptyMessage(IConst.MSG_SHOWDATA);
		} else {
			_handler.sendEmptyMessage(IConst.MSG_NETWORKERROR);
		}
	}

	public void setCity() {
		city = WeatherAPI.getWeather(context, cityName);
	}

	/**
	 * city must be non-null because it is dereferenced at once. A null weather, forecast
	 * information or current condition skips all updates and leaves the views unchanged. The
	 * forecast information is only checked for null and is not read.
	 */
	private void showWeatherInfo(City city) {
		Weather weather = city.getCityweather();
		if (weather != null) {
			ForecastInformation information = weather.getForecastInformation();
			if (information != null) {
				// The update-date view gets the device's current time of day, such as 14:05:09,
				// rather than a value from the response.
				SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				String str = formatter.format(curDate);
				textView_updateDate.setText(str);
				CurrentCondition currentCondition = weather
						.getCurrentCondition();
				if (currentCondition != null) {
					// The update-time view gets the date string from the response.
					textView_updateTime.setText(currentCondition.getDate_y());
					textView_temperature
							.setText(currentCondition.getTemp_c());
					textView_city.setText(currentCondition.getCity_name());
					textView_condition.setText(currentCondition.getCondition());
					textView_windDirection.setText("风向："
							+ currentCondition.getWinddirection());
					textView_wind.setText("风力："
							+ currentCondition.getWindspeed());
					textView_suggest.setText(currentCondition.getIndex_d());
					// Image titles 1 to 5 map in order to today's image and the four forecast
					// slots, each through getWeatherResource.
					imgView_weather.setImageResource(getWeatherResource(currentCondition
							.getImg_title1()));
					imgView_itemWeather1.setImageResource(getWeatherResource(currentCondition
							.getImg_title2()));
					imgView_itemWeather2.setImageResource(getWeatherResource(currentCondition
							.getImg_title3()));
					imgView_itemWeather3.setImageResource(getWeatherResource(currentCondition
							.getImg_title4()));
					imgView_itemWeather4.setImageResource(getWeatherResource(currentCondition
							.getImg_title5()));

					// For slot N (1 to 4), the condition view gets getTemp(N+1) and the
					// temperature-area view gets getWeather(N+1).
					textView_condition1.setText(currentCondition.getTemp2());
					textView_tempArea1.setText(currentCondition.getWeather2());
					textView_condition2.setText(currentCondition.getTemp3());
					textView_tempArea2.setText(currentCondition.getWeather3());
					textView_condition3.setText(currentCondition.getTemp4());
					textView_tempArea3.setText(currentCondition.getWeather4());
					textView_condition4.setText(currentCondition.getTemp5());
					textView_tempArea4.setText(currentCondition.getWeather5());

					// These labels are fixed relative-day words and are not derived from the
					// response.
					textView_dayOfWeek1.setText("明天");
					textView_dayOfWeek2.setText("后天");
					textView_dayOfWeek3.setText("大后天");
					textView_dayOfWeek4.setText("四天后");
				}
			}
		}

	}

	/**
	 * condition must be non-null, because indexOf is called on it directly. Every test runs in
	 * order and the last match wins, so a later, longer key overrides a shorter one it contains.
	 */
	public int getWeatherResource(String condition) {
		// This is returned when no key matches, for example for an empty string.
		int weatherImage = R.drawable.p001;
		if (condition.indexOf("晴") != -1) {
			weatherImage = R.drawable.p011;
		}
		if (condition.indexOf("多云") != -1) {
			weatherImage = R.drawable.p001;
		}
		if (condition.indexOf("阴") != -1) {
			weatherImage = R.drawable.p006;
		}
		if (condition.indexOf("阵雨") != -1) {
			weatherImage = R.drawable.p004;
		}
		// Traced for "雷阵雨": the "阵雨" test sets p004, then this test sets p005, and no later key
		// matches, so the result is p005.
		if (condition.indexOf("雷阵雨") != -1) {
			weatherImage = R.drawable.p005;
		}
		if (condition.indexOf("雷阵雨伴有冰雹") != -1) {
			weatherImage = R.drawable.p005;
		}
		if (condition.indexOf("雨夹雪") != -1) {
			weatherImage = R.drawable.p009;
		}
		if (condition.indexOf("小雨") != -1) {
			weatherImage = R.drawable.p002;
		}
		if (condition.indexOf("中雨") != -1) {
			weatherImage = R.drawable.p002;
		}
		if (condition.indexOf("大雨") != -1) {
			weatherImage = R.drawable.p002;
		}
		if (condition.indexOf("暴雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("大暴雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("特大暴雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("阵雪") != -1) {
			weatherImage = R.drawable.p007;
		}
		if (condition.indexOf("小雪") != -1) {
			weatherImage = R.drawable.p007;
		}
		if (condition.indexOf("中雪") != -1) {
			weatherImage = R.drawable.p007;
		}
		if (condition.indexOf("大雪") != -1) {
			weatherImage = R.drawable.p009;
		}
		if (condition.indexOf("暴雪") != -1) {
			weatherImage = R.drawable.p009;
		}
		// Traced for "晴转雾": the "晴" test sets p011, then this test sets p008.
		if (condition.indexOf("雾") != -1) {
			weatherImage = R.drawable.p008;
		}
		if (condition.indexOf("冻雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("沙尘暴") != -1) {
			weatherImage = R.drawable.p012;
		}
		// A range such as "小雨-中雨" has already matched its parts, "小雨" and "中雨", above. These range
		// tests assign the resource again.
		if (condition.indexOf("小雨-中雨") != -1) {
			weatherImage = R.drawable.p002;
		}
		if (condition.indexOf("中雨-大雨") != -1) {
			weatherImage = R.drawable.p002;
		}
		if (condition.indexOf("大雨-暴雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("暴雨-大暴雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("大暴雨-特大暴雨") != -1) {
			weatherImage = R.drawable.p003;
		}
		if (condition.indexOf("小雪-中雪") != -1) {
			weatherImage = R.drawable.p007;
		}
		if (condition.indexOf("中雪-大雪") != -1) {
			weatherImage = R.drawable.p007;
		}
		if (condition.indexOf("大雪-暴雪") != -1) {
			weatherImage = R.drawable.p009;
		}
		if (condition.indexOf("浮尘") != -1) {
			weatherImage = R.drawable.p012;
		}
		if (condition.indexOf("扬沙") != -1) {
			weatherImage = R.drawable.p012;
		}
		// "强沙尘暴" already matched "沙尘暴" above and gets the same resource.
		if (condition.indexOf("强沙尘暴") != -1) {
			weatherImage = R.drawable.p012;
		}
		return weatherImage;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared dialog is dismissed here so its window is not left attached to an activity
		// that is going away.
		progress.dismiss();
		finish();
	}

	/**
	 * This is the listener for textView_city. Its body is empty, so tapping the city name does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * It is filled from the response's city name rather than from cityName.
	 */
	private TextView textView_city; // 城市

	private TextView textView_updateTime; // 更新时间

	private TextView textView_updateDate; // 更新日期

	private TextView textView_condition; // 当天天气情况描述

	private TextView textView_temperature; // 当天温度

	/**
	 * Bound to the current_humidity view in onCreate. It shows the wind direction after the "风向："
	 * label.
	 */
	private TextView textView_windDirection; // 当天风向

	private TextView textView_wind; // 当天风力

	private TextView textView_condition1; // 第一天天气情况描述

	private TextView textView_tempArea1; // 第一天天气温度区域

	private TextView textView_dayOfWeek1; // 周几

	private TextView textView_condition2; // 第二天天气情况描述

	private TextView textView_tempArea2; // 第二天天气温度区域

	private TextView textView_dayOfWeek2; // 周几

	private TextView textView_condition3; // 第三天天气情况描述

	private TextView textView_tempArea3; // 第三天天气温度区域

	private TextView textView_dayOfWeek3; // 周几

	private TextView textView_condition4; // 第四天天气情况描述

	private TextView textView_tempArea4; // 第四天天气温度区域

	private TextView textView_dayOfWeek4; // 周几

	private ImageView imgView_weather; // 当天图片

	private ImageView imgView_itemWeather1; // 天气预告图1

	private ImageView imgView_itemWeather2; // 天气预告图2

	private ImageView imgView_itemWeather3; // 天气预告图3

	private ImageView imgView_itemWeather4; // 天气预告图4

	/**
	 * It shows getIndex_d from the current condition.
	 */
	private TextView textView_suggest; // 建议

}
