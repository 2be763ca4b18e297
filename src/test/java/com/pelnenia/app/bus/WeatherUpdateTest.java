/*
 * Robolectric tests against the local gateway server for the weather screen and the update check:
 * the default region's weather, then a picked region and a refresh; two fetches that must not
 * share results; the mapping from condition text to picture; the no-network dialog; and the update
 * offer, which disappears once the installed version matches.
 */
package com.pelnenia.app.bus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnenia.app.bus.api.WeatherAPI;
import com.pelnenia.app.bus.weather.CurrentCondition;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The weather of the regions and the update check, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherUpdateTest extends AppTest {

	@BeforeClass
	public static void gateway() throws Exception {
		startStandIn();
	}

	private WeatherActivity weatherScreen() {
		// Opens the main screen and taps its weather button, so the screen is reached as a user
		// would reach it.
		return fromMain(R.id.btnCloud, WeatherActivity.class);
	}

	private static int picture(WeatherActivity weather, int id) {
		// Gives the resource id the view's current drawable was created from, so pictures can be
		// compared by id.
		return shadowOf(((ImageView) weather.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void weatherShowsTheDefaultRegionThenThePickedOne() {
		WeatherActivity weather = weatherScreen();
		// The fetch runs in the background, so the test waits for the city name before reading any
		// field.
		waitFor(() -> text(weather, R.id.current_city).length() > 0);
		assertEquals("镇江", text(weather, R.id.current_city));
		assertEquals("2026年12月12日", text(weather, R.id.weather_update_time));
		assertEquals("9℃~2℃", text(weather, R.id.current_temperature));
		assertEquals("多云", text(weather, R.id.current_condition));
		assertEquals("风向：东北风", text(weather, R.id.current_humidity));
		assertEquals("风力：3-4级", text(weather, R.id.current_wind_condition));
		assertEquals("天气较冷，建议着棉衣。", text(weather, R.id.diet_suggestion));
		assertEquals(8, text(weather, R.id.weather_date).length());// HH:mm:ss of the refresh
		assertEquals("明天", text(weather, R.id.day_1_of_week));
		assertEquals("10℃~3℃", text(weather, R.id.day_1_condition));
		assertEquals("晴", text(weather, R.id.day_1_temp_area));
		assertEquals("小雨", text(weather, R.id.day_4_temp_area));
		assertEquals(R.drawable.p001, picture(weather, R.id.current_weather_image));
		assertEquals(R.drawable.p011, picture(weather, R.id.day_1_pic));
		assertEquals(R.drawable.p002, picture(weather, R.id.day_4_pic));

		// The iv image opens the list of regions; item 3 of its 5 entries is 句容.
		weather.findViewById(R.id.iv).performClick();
		AlertDialog regions = latestAlert();
		assertEquals(5, regions.getListView().getCount());
		shadowOf(regions).clickOnItem(3);
		waitFor(() -> text(weather, R.id.current_city).equals("句容"));
		assertEquals("雷阵雨", text(weather, R.id.current_condition));
		assertEquals("9℃~1℃", text(weather, R.id.current_temperature));
		assertEquals(R.drawable.p005, picture(weather, R.id.current_weather_image));

		((TextView) weather.findViewById(R.id.current_city)).setText("");
		weather.findViewById(R.id.weather_refresh).performClick();
		waitFor(() -> text(weather, R.id.current_city).equals("句容"));
	}

	@Test
	public void twoRegionsFetchedOneAfterTheOtherKeepTheirOwnWeather() {
		Context app = RuntimeEnvironment.getApplication();
		// The first result is kept before the second fetch, so the checks below fail if the second
		// fetch rewrites the first result's fields.
		CurrentCondition zhenjiang = WeatherAPI.getWeather(app, "镇江").getCityweather().getCurrentCondition();
		WeatherAPI.getWeather(app, "句容");
		assertEquals("镇江", zhenjiang.getCity_name());
		assertEquals("东北风", zhenjiang.getWinddirection());
		assertEquals("10℃~3℃", zhenjiang.getTemp2());
		assertEquals("小雨", zhenjiang.getWeather5());
		assertEquals("多云", zhenjiang.getImg_title1());
	}

	@Test
	public void weatherPicturesFollowTheConditionChecksInOrder() {
		WeatherActivity weather = open(WeatherActivity.class, null);
		// The first three conditions all contain 雨 yet map to different pictures, so the order of
		// the checks decides the result; a condition that is not known falls back to p001.
		assertEquals(R.drawable.p005, weather.getWeatherResource("雷阵雨"));
		assertEquals(R.drawable.p003, weather.getWeatherResource("大雨-暴雨"));
		assertEquals(R.drawable.p009, weather.getWeatherResource("雨夹雪"));
		assertEquals(R.drawable.p001, weather.getWeatherResource("未知"));
	}

	@Test
	public void weatherWithoutNetworkOffersTheNetworkSettings() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network the screen asks whether to open the network settings instead of
		// fetching.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open(WeatherActivity.class, null);
		waitFor(() -> latestAlert() != null);
		assertEquals("当前网络不可用，是否设置网络？", message(latestAlert()));
	}

	@Test
	public void updateCheckOffersANewerVersionAndOtherwiseSaysNewest() {
		LineActivity lines = open(LineActivity.class, null);
		lines.findViewById(R.id.passby_relativeLayout_more).performClick();
		MoreActivity more = follow(lines, MoreActivity.class);
		more.findViewById(R.id.btn_update).performClick();
		waitFor(() -> latestAlert() != null);
		AlertDialog offer = latestAlert();
		// The server's version file offers version 1.1; its apk url is the dialog's message and
		// the version number is in the title.
		assertEquals("http://127.0.0.1:14330/apk/bus.apk", message(offer));
		assertEquals("发现新版本 1.1", shadowOf(offer).getTitle().toString());
		// Accepting the offer opens the apk url with ACTION_VIEW.
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
		Intent download = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:14330/apk/bus.apk", download.getDataString());

		// Once the installed versionName equals the offered 1.1, the same check reports that the
		// app is up to date.
		shadowOf(more.getPackageManager()).getInternalMutablePackageInfo(more.getPackageName()).versionName = "1.1";
		more.findViewById(R.id.btn_update).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}
}
