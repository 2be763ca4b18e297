/*
 * Robolectric tests that start the local gateway server once for the class, then open the live
 * screen for a line's gprsid and a stop and check its station rows, the next-bus text, the arrival
 * reminder and the settings that change that reminder. Most tests go through live(), which opens
 * the screen with the extras a station list would send and runs one GPSTask refresh by hand before
 * settling. StationInLineDetailActivity.lastServertime and GPSTask.allGPS are static and outlive a
 * single screen, so freshStart resets the first and tests read the second after the screen's work
 * is done.
 */
package com.pelnenia.app.bus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnenia.app.bus.util.GPSTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The live screen, its reminder and its settings, against the stand-in's buses of line 1路. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTest {

	/**
	 * Holds the shadow of every MediaPlayer created during the test, added by the create listener
	 * set in freshStart. Its size counts reminder sounds. JUnit makes a new test instance per
	 * method, so the list starts empty in each test.
	 */
	private final List<ShadowMediaPlayer> sounds = new ArrayList<ShadowMediaPlayer>();

	/**
	 * Runs once before any test of this class, so every screen here reaches the same running
	 * server.
	 */
	@BeforeClass
	public static void gateway() throws Exception {
		startStandIn();
	}

	@Before
	public void freshStart() {
		// The field is static, so without this a servertime left by an earlier test would carry
		// into this one.
		StationInLineDetailActivity.lastServertime = null;// as at the app's start
		// Gives every data source a 1000 ms duration and no preparation delay, so the screen's
		// reminder player can be prepared and started under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The listener is static and is set again for each test, so new players are added to this
		// test's own list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
	}

	/** The live screen of one stop, as LineStationDirectionActivity opens it. */
	private StationInLineDetailActivity live(int gprsid, int stationid) {
		Intent intent = new Intent().putExtra("com.pelnenia.app.bus.gprsid", gprsid)
				.putExtra("com.pelnenia.app.bus.direction", 0)
				.putExtra("com.pelnenia.app.bus.stationid", stationid);
		StationInLineDetailActivity activity = open(StationInLineDetailActivity.class, intent);
		// Running the refresh here means the caller needs no waitFor before reading the rows.
		new GPSTask(activity).run();// a refresh, as the screen's timer makes one at once
		// Lets the refresh's results reach the views before the screen is handed back.
		settle();
		return activity;
	}

	/**
	 * Holds one child row per shown station, in line order.
	 */
	private static LinearLayout stations(StationInLineDetailActivity activity) {
		return activity.findViewById(R.id.line_detail_stations);
	}

	/**
	 * True only for VISIBLE; GONE and INVISIBLE both count as not shown.
	 */
	private static boolean shows(LinearLayout row, int id) {
		return row.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Reaches the live screen by taps, not through live(): first line, first direction, fifth
	 * station (row index 4, 南门).
	 */
	@Test
	public void aStationRowOfALineOpensItsLiveBuses() {
		StationInLineDetailActivity.lastServertime = "2019-01-01 00:00:00";// older than every report
		LineActivity lines = open(LineActivity.class, null);
		tapRow((ListView) lines.findViewById(R.id.line_history_record), 0);
		LineStationActivity directions = follow(lines, LineStationActivity.class);
		tapRow((ListView) directions.findViewById(R.id.line_pass_station_listview1), 0);
		LineStationDirectionActivity stationList = follow(directions, LineStationDirectionActivity.class);
		tapRow((ListView) stationList.findViewById(R.id.station_history_record), 4);
		StationInLineDetailActivity live = follow(stationList, StationInLineDetailActivity.class);
		// No refresh is run by hand on this path, so the test waits until the screen's own refresh
		// has filled the next-bus text.
		waitFor(() -> text(live, R.id.tv_live_detail).length() > 0);

		LinearLayout rows = stations(live);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < rows.getChildCount(); i++) {
			names.add(((TextView) rows.getChildAt(i).findViewById(R.id.line_detail_item_stationname)).getText().toString());
			ImageView mark = rows.getChildAt(i).findViewById(R.id.line_detail_item_icon);
			// Only the chosen stop, row 4, has the query_sta icon; every other row has
			// connect_sta. getCreatedFromResId gives the resource each drawable came from.
			assertEquals(i == 4 ? R.drawable.query_sta : R.drawable.connect_sta,
					shadowOf(mark.getDrawable()).getCreatedFromResId());
		}
		assertEquals(asList("火车站", "大市口", "解放路", "梦溪园", "南门", "丁卯桥"), names);
		// bus 1011 reported at 火车站 first, then arrived at 大市口: only its newest report counts
		assertFalse(shows((LinearLayout) rows.getChildAt(0), R.id.is_arrived));
		assertTrue(shows((LinearLayout) rows.getChildAt(1), R.id.is_arrived));
		assertTrue(shows((LinearLayout) rows.getChildAt(3), R.id.is_onway));
		// bus 1013 at 南门 is out of service (busstate 192)
		assertFalse(shows((LinearLayout) rows.getChildAt(4), R.id.is_arrived));
		// Row 4 is the chosen stop and its own bus is out of service, so the expected count comes
		// from the bus marked on its way at row 3: 4 − 3 = 1 stop.
		assertEquals("下辆车 1 站后到达", text(live, R.id.tv_live_detail));
		// The refresh replaced the preset servertime with that of allGPS's first report.
		assertEquals(GPSTask.allGPS.get(0).getServertime(), StationInLineDetailActivity.lastServertime);
		assertEquals(3, GPSTask.allGPS.size());
	}

	@Test
	public void theNextBusTextAtTheStopAndWithNoBusBeforeIt() {
		// Stop 2 is where bus 1011 has arrived, so the text tells the rider to board, in red.
		TextView arrived = live(101, 2).findViewById(R.id.tv_live_detail);
		assertEquals("车辆已到达，请上车", arrived.getText().toString());
		assertEquals(Color.RED, arrived.getCurrentTextColor());

		StationInLineDetailActivity first = live(101, 1);// a later screen of the run shows the buses too
		assertTrue(shows((LinearLayout) stations(first).getChildAt(1), R.id.is_arrived));
		// Stop 1 is the line's first, with no stop before it for a bus to come from, so the text
		// stays empty even though a bus shows one row later.
		assertEquals("", text(first, R.id.tv_live_detail));

		// 新区工地 of 11路 has no coordinates and gets no row
		assertEquals(3, stations(live(111, 6)).getChildCount());
	}

	@Test
	public void aStationDownloadEndingAfterTheScreenClosedStartsNoRefresh() throws Exception {
		// The network is switched off and later restored through this manager's shadow.
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the same network can be restored after the screen is closed.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);// no download and no refresh at the start
		// setup() runs create, start and resume with no network, so neither a station download nor
		// a refresh begins.
		ActivityController<StationInLineDetailActivity> screen = Robolectric.buildActivity(StationInLineDetailActivity.class,
				new Intent().putExtra("com.pelnenia.app.bus.gprsid", 101)).setup();
		screen.pause().stop().destroy();
		// With the network back, only the closed screen itself can keep the late download from
		// starting a refresh.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		screen.get().bindData();// the worker's download, ending now
		// Gives any refresh the late download might start time to run off the main thread before
		// allGPS is checked.
		Thread.sleep(1000);
		assertTrue(GPSTask.allGPS.isEmpty());
	}

	@Test
	public void aBusArrivingTheLeadBeforeTheChosenStopRemindsOnce() {
		// The saved lead is still the first choice (one stop) and the mode is sound, as the
		// settings test's saved indexes of 0 show.
		StationInLineDetailActivity live = live(101, 3);// 解放路; bus 1011 arrives at 大市口, one stop ahead
		// One player was created for the arrival and is playing; the vibrator stays off because
		// sound is the default mode.
		assertEquals(1, sounds.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, sounds.get(0).getState());
		assertFalse(shadowOf((Vibrator) live.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

		new GPSTask(live).run();// the next refresh finds the same bus there
		settle();
		// Still one player, so a bus that stays at the same stop reminds only on the first refresh
		// that finds it there.
		assertEquals(1, sounds.size());
	}

	@Test
	public void savedSettingsAreShownAndChangeTheLiveReminder() {
		MoreActivity more = open(MoreActivity.class, null);
		more.findViewById(R.id.btn_setting).performClick();
		SettingDialogActivity settings = follow(more, SettingDialogActivity.class);
		// Index 0 of the refresh choices is 5秒 and is shown while nothing else has been saved.
		assertEquals("5秒", text(settings, R.id.tv_refresh));

		// Picking index 2 and then cancelling keeps the saved choice, as the unchanged text below
		// shows.
		choose(settings, R.id.btn_refresh, 0, 2, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("5秒", text(settings, R.id.tv_refresh));
		// Index 1 of each list is confirmed: 10秒 refresh, 震动 (vibrate) mode and a two-stop lead.
		choose(settings, R.id.btn_refresh, 0, 1, DialogInterface.BUTTON_POSITIVE);
		choose(settings, R.id.btn_remaind, 0, 1, DialogInterface.BUTTON_POSITIVE);
		choose(settings, R.id.btn_arrive, 0, 1, DialogInterface.BUTTON_POSITIVE);
		assertEquals("10秒", text(settings, R.id.tv_refresh));
		assertEquals("震动", text(settings, R.id.tv_remaind));
		assertEquals("2站", text(settings, R.id.tv_arrive));

		// A new screen shows the same values, so the choices were saved and not only written to
		// the first screen's views.
		SettingDialogActivity reopened = open(SettingDialogActivity.class, null);
		assertEquals("10秒", text(reopened, R.id.tv_refresh));
		assertEquals("震动", text(reopened, R.id.tv_remaind));
		// The lead's saved index is now 1; picking it again and cancelling leaves the two-stop
		// lead in place for the live screen below.
		choose(reopened, R.id.btn_arrive, 1, 1, DialogInterface.BUTTON_NEGATIVE);
		reopened.findViewById(R.id._back).performClick();
		// The back button starts MoreActivity rather than only finishing.
		assertEquals(MoreActivity.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());

		// 梦溪园 with a lead of two stops: bus 1011 arriving at 大市口 vibrates, with no sound
		StationInLineDetailActivity live = live(101, 4);
		assertEquals("提前2站提醒", text(live, R.id.remind_mode));
		Vibrator vibrator = (Vibrator) live.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		// Vibrate mode runs for 5000 ms, and no player is created because sound is not the saved
		// mode.
		assertEquals(5000, shadowOf(vibrator).getMilliseconds());
		assertTrue(sounds.isEmpty());
	}

	/** Opens a setting's dialog, checks the saved choice is marked, picks one and closes it. */
	private static void choose(SettingDialogActivity settings, int button, int saved, int pick, int close) {
		// The button opens a single-choice AlertDialog, taken as the latest one shown.
		settings.findViewById(button).performClick();
		AlertDialog dialog = latestAlert();
		// saved is the index the dialog must show checked when it opens, which proves the stored
		// choice is read back.
		assertEquals(saved, dialog.getListView().getCheckedItemPosition());
		shadowOf(dialog).clickOnItem(pick);
		// close is BUTTON_POSITIVE to keep the pick or BUTTON_NEGATIVE to drop it; settle lets the
		// screen's label follow.
		dialog.getButton(close).performClick();
		settle();
	}
}
