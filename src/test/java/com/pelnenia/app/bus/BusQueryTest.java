/*
 * Runs each query flow under Robolectric against the local gateway process that startStandIn
 * launches. Most tests start from MainActivity's bus button and follow each started intent into
 * the next screen. After each action that loads on a worker, settle runs the main looper until the
 * progress dialog closes, so rows, toasts and dialogs are checked only after the result is posted.
 */
package com.pelnenia.app.bus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnenia.app.bus.db.helpers.FavoriteDbHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Line, favourite, station and transfer queries, from the launcher on, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BusQueryTest extends AppTest {

	@BeforeClass
	public static void gateway() throws Exception {
		// startStandIn returns at once when a system property records a started gateway, so test
		// classes in one run share one process.
		startStandIn();
	}

	/** MainActivity's bus button, as the launcher starts the app. */
	private LineActivity lineScreen() {
		// fromMain taps the button with down, move and up events and then opens the recorded
		// intent, so LineActivity gets the same extras as from the launcher.
		return fromMain(R.id.btnBus, LineActivity.class);
	}

	/** A new search while a list is on show. */
	private static void search(Activity screen, int box, int button, String keyword, ListView list) throws Exception {
		((TextView) screen.findViewById(box)).setText(keyword);
		// Clicking before rowsStayWhileLoading means that helper checks, for one second with the
		// looper idle, that row 0 stays the same object, so the old list is not cleared before the
		// new result is posted.
		screen.findViewById(button).performClick();
		rowsStayWhileLoading(list);
		settle();
	}

	@Test
	public void lineSearchListsEveryLineOrThoseWhoseNameHoldsTheKeyword() throws Exception {
		LineActivity lines = lineScreen();
		ListView list = lines.findViewById(R.id.line_history_record);
		// Unfiltered, all four lines show, in the order the gateway gives them.
		assertEquals(asList("1路", "2路", "11路", "5路"), rows(list, R.id.line_detail_name));
		search(lines, R.id.busline_edittext, R.id.search_button1, "1", list);
		// The keyword matches anywhere in the name: "1" keeps 1路 and 11路 but drops 2路 and 5路.
		assertEquals(asList("1路", "11路"), rows(list, R.id.line_detail_name));
		search(lines, R.id.busline_edittext, R.id.search_button1, "九九", list);
		// A keyword that matches nothing ends with no rows; rows also returns an empty list when
		// the adapter is null.
		assertEquals(asList(), rows(list, R.id.line_detail_name));
	}

	@Test
	public void theStarOfALineRowStoresItOnce() {
		LineActivity lines = lineScreen();
		ListView list = lines.findViewById(R.id.line_history_record);
		// Row 1 is 2路 in the unfiltered order; the star is taken from the adapter's drawn row, so
		// the star's own click listener runs.
		View star = list.getAdapter().getView(1, null, list).findViewById(R.id.list_item_favorite);
		star.performClick();// the first tap, on a row not tapped before
		assertEquals("加入收藏成功", ShadowToast.getTextOfLatestToast());
		star.performClick();
		assertEquals("该线路已加入收藏", ShadowToast.getTextOfLatestToast());
		// No screen was started, so the star's click does not fall through to the row's item
		// click.
		assertNull(shadowOf(lines).getNextStartedActivity());
		Cursor cursor = new FavoriteDbHelper(lines).select();
		// Two taps leave one stored row: column 1 holds 102 and column 2 the name, the same pair
		// passed to insert in the favourites test.
		assertEquals(1, cursor.getCount());
		cursor.moveToNext();
		assertEquals(102, cursor.getInt(1));
		assertEquals("2路", cursor.getString(2));
		cursor.close();
	}

	@Test
	public void favouritesListOpenAndRemoveTheStoredLines() {
		// Rows go straight into the database before any screen opens, with 2路 inserted first, yet
		// the list shows 1路 first.
		FavoriteDbHelper db = new FavoriteDbHelper(RuntimeEnvironment.getApplication());
		db.insert(102, "2路");
		db.insert(101, "1路");
		LineActivity lines = lineScreen();
		// The collect tab is wired by setupBar, so the click records an intent that follow then
		// opens.
		lines.findViewById(R.id.passby_relativeLayout_collect).performClick();
		FavoriteLineActivity favourites = follow(lines, FavoriteLineActivity.class);
		ListView list = favourites.findViewById(R.id.line_history_record);
		assertEquals(asList("1路", "2路"), rows(list, R.id.line_detail_name));

		list.getAdapter().getView(1, null, list).findViewById(R.id.list_item_favorite).performClick();
		// settle runs the posted refresh, and the same ListView shrinks in place.
		settle();
		assertEquals("该线路已从收藏夹移除", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("1路"), rows(list, R.id.line_detail_name));
		assertNull(shadowOf(favourites).getNextStartedActivity());

		// Row 0 is now 1路; following it through its directions checks that the direction screen's
		// title carries the line name.
		tapRow(list, 0);
		LineStationActivity directions = follow(favourites, LineStationActivity.class);
		tapRow((ListView) directions.findViewById(R.id.line_pass_station_listview1), 0);
		LineStationDirectionActivity stations = follow(directions, LineStationDirectionActivity.class);
		assertEquals("1路 线路详情", text(stations, R.id.simple_title_text));
	}

	@Test
	public void aLineWithNoEndStationsStillOpensItsDirections() {
		LineActivity lines = lineScreen();
		// Row 3 is 5路, whose two direction rows are both named 5路.
		tapRow((ListView) lines.findViewById(R.id.line_history_record), 3);
		LineStationActivity directions = follow(lines, LineStationActivity.class);
		ListView list = directions.findViewById(R.id.line_pass_station_listview1);
		assertEquals(asList("5路", "5路"), rows(list, R.id.line_passby_name));
		tapRow(list, 0);
		// peekNextStartedActivity leaves the intent queued so follow can still open it; for this
		// line the from extra is null.
		Intent next = shadowOf(directions).peekNextStartedActivity();
		assertNull(next.getStringExtra("com.pelnenia.app.bus.from"));
		assertEquals("5路 线路详情", text(follow(directions, LineStationDirectionActivity.class), R.id.simple_title_text));
	}

	@Test
	public void aLineShowsBothDirectionsAndEachItsStationsInOrder() {
		LineActivity lines = lineScreen();
		tapRow((ListView) lines.findViewById(R.id.line_history_record), 0);
		LineStationActivity directions = follow(lines, LineStationActivity.class);
		ListView list = directions.findViewById(R.id.line_pass_station_listview1);
		// Row 0 is 1路; each direction row joins its end stations with an arrow, with the reverse
		// direction second.
		assertEquals(asList("火车站  →  丁卯桥", "丁卯桥  →  火车站"), rows(list, R.id.line_passby_from_to));

		tapRow(list, 1);
		LineStationDirectionActivity stations = follow(directions, LineStationDirectionActivity.class);
		ListView stationList = stations.findViewById(R.id.station_history_record);
		// Tapping the reverse direction lists its stations from 丁卯桥 to 火车站 in travel order.
		assertEquals(asList("丁卯桥", "南门", "梦溪园", "解放路", "大市口", "火车站"),
				rows(stationList, R.id.line_station_name));

		tapRow(stationList, 2);
		Intent live = shadowOf(stations).peekNextStartedActivity();
		// Row 2, 梦溪园, opens the live screen with station id 4, line gprsid 101 and direction 1.
		assertEquals(4, live.getIntExtra("com.pelnenia.app.bus.stationid", 0));
		assertEquals(101, live.getIntExtra("com.pelnenia.app.bus.gprsid", 0));
		assertEquals(1, live.getIntExtra("com.pelnenia.app.bus.direction", 0));
		assertEquals("1路", live.getStringExtra("com.pelnenia.app.bus.linename"));
		StationInLineDetailActivity detail = follow(stations, StationInLineDetailActivity.class);
		assertEquals("梦溪园(丁卯桥  →  火车站)", text(detail, R.id.start_end_time));
		// the reverse direction keeps the line's service hours
		assertEquals("06:00 ~ 21:30", text(detail, R.id.line_leave_time));
	}

	@Test
	public void stationSearchOpensTheLinesThroughAStation() throws Exception {
		LineActivity lines = lineScreen();
		lines.findViewById(R.id.relativeLayout_nav_station).performClick();
		StationActivity stations = follow(lines, StationActivity.class);
		ListView list = stations.findViewById(R.id.station_history_record);
		// Reached through the station nav entry; unfiltered, the list holds all nine stations.
		assertEquals(9, rows(list, R.id.line_station_name).size());
		search(stations, R.id.station_edittext, R.id.search_button2, "门", list);
		assertEquals(asList("南门"), rows(list, R.id.line_station_name));

		tapRow(list, 0);
		// This screen passes the station under the key spelled statonid, with 5 for 南门.
		assertEquals(5, shadowOf(stations).peekNextStartedActivity().getIntExtra("com.pelnenia.app.bus.statonid", 0));
		LineStationActivity through = follow(stations, LineStationActivity.class);
		ListView lineList = through.findViewById(R.id.line_pass_station_listview1);
		// 1路 passes 南门 in both directions, so it is listed twice.
		assertEquals(asList("1路", "1路"), rows(lineList, R.id.line_passby_name));

		tapRow(lineList, 0);
		Intent live = shadowOf(through).peekNextStartedActivity();
		assertEquals(StationInLineDetailActivity.class.getName(), live.getComponent().getClassName());
		// From a station's line list the tap goes straight to the live screen, carrying station id
		// 5 as stationid.
		assertEquals(5, live.getIntExtra("com.pelnenia.app.bus.stationid", 0));
		assertEquals(101, live.getIntExtra("com.pelnenia.app.bus.gprsid", 0));
	}

	@Test
	public void transferPlansBetweenTwoStationsAndBack() throws Exception {
		LineActivity lines = lineScreen();
		lines.findViewById(R.id.relativeLayout_nav_change).performClick();
		// The transfer nav entry opens ChangeActivity, whose search button passes both typed names
		// as extras.
		ChangeActivity change = follow(lines, ChangeActivity.class);
		((TextView) change.findViewById(R.id.change_from_edittext)).setText("大市口");
		((TextView) change.findViewById(R.id.change_to_edittext)).setText("梦溪园");
		change.findViewById(R.id.search_button3).performClick();
		ChangeDetailActivity plans = follow(change, ChangeDetailActivity.class);
		ListView list = plans.findViewById(R.id.list_transfer);
		assertEquals("从 大市口 到 梦溪园", text(plans, R.id.start_end));
		assertEquals("共 2 种方案", text(plans, R.id.project));
		assertEquals(asList("乘坐1路，在梦溪园站下车", "乘坐2路，在梦溪园站下车"), rows(list, R.id.busInfo));
		// Two single-bus plans: two stops on 1路 and one stop on 2路.
		assertEquals(asList("2站", "1站"), rows(list, R.id.conuntStation));

		// tapMiddle sends the touch to the parent at the control's centre, so the word drawn over
		// changeBus receives it first, and the swap must still happen.
		tapMiddle(plans, R.id.changeBus);// on its word 交换
		settle();
		assertEquals("从 梦溪园 到 大市口", text(plans, R.id.start_end));
		assertEquals(asList("从 梦溪园 出发", "从 梦溪园 出发"), rows(list, R.id.stationTitle));
		plans.findViewById(R.id.changeBus).performClick();
		// A direct click swaps back, and the old plans must stay on show while the reload runs.
		rowsStayWhileLoading(list);
		settle();
		assertEquals("从 大市口 到 梦溪园", text(plans, R.id.start_end));
		tapMiddle(plans, R.id.backBus_transferDetail);// on its word 返回
		settle();
		assertTrue(plans.isFinishing());

		((TextView) change.findViewById(R.id.change_from_edittext)).setText("丁卯桥");
		((TextView) change.findViewById(R.id.change_to_edittext)).setText("学府路");
		// The same ChangeActivity is reused for a pair with no route, which gives zero plans
		// rather than an error.
		change.findViewById(R.id.search_button3).performClick();
		ChangeDetailActivity none = follow(change, ChangeDetailActivity.class);
		assertEquals("共 0 种方案", text(none, R.id.project));
	}

	@Test
	public void withoutNetworkEachScreenOffersTheNetworkSettings() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, Utils.getNetworkStatus is false for every screen opened below.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new FavoriteDbHelper(app).insert(101, "1路");
		// The gprsid extra is copied into each screen's intent with setClass, so one template
		// serves all six screens.
		Intent line = new Intent().putExtra("com.pelnenia.app.bus.gprsid", 101);
		Class<?>[] screens = { LineActivity.class, FavoriteLineActivity.class, LineStationActivity.class,
				LineStationDirectionActivity.class, StationActivity.class, ChangeDetailActivity.class };
		for (Class<?> screen : screens) {
			// Reset for each screen, so latestAlert sees only this screen's dialogs.
			ShadowDialog.reset();
			Activity activity = open(screen.asSubclass(Activity.class), new Intent(line).setClass(app, screen));
			assertEquals(screen.getName(), "当前网络不可用，是否设置网络？", message(latestAlert()));
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// No progress dialog may be left showing behind the network alert.
				assertFalse(screen.getName(), d instanceof ProgressDialog && d.isShowing());
			}
			latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			settle();
			// The positive button starts the wireless settings action, as
			// DialogUtil.netSettingDialog does.
			assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void theBarsOpenTheirScreensFromEveryScreenThatSetsThemUp() {
		int[] tabs = { R.id.passby_relativeLayout_line, R.id.passby_relativeLayout_collect, R.id.passby_relativeLayout_more };
		Class<?>[] tabScreens = { LineActivity.class, FavoriteLineActivity.class, MoreActivity.class };
		int[] nav = { R.id.relativeLayout_nav_line, R.id.relativeLayout_nav_station, R.id.relativeLayout_nav_change };
		Class<?>[] navScreens = { LineActivity.class, StationActivity.class, ChangeActivity.class };
		Class<?>[] screens = { LineActivity.class, FavoriteLineActivity.class, LineStationActivity.class,
				LineStationDirectionActivity.class, StationActivity.class, ChangeActivity.class,
				ChangeDetailActivity.class, StationInLineDetailActivity.class, SettingDialogActivity.class,
				WeatherActivity.class, MoreActivity.class };
		// The expected selected bottom tab for each screen, index-matched with screens:
		// ChangeActivity at index 5 expects 0, matching its setupTab(0), and MoreActivity expects
		// 2.
		int[] currentTab = { 0, 1, 0, 0, 1, 0, 0, 0, 1, 1, 2 };
		for (int s = 0; s < screens.length; s++) {
			Activity activity = open(screens[s].asSubclass(Activity.class), null);
			checkBar(activity, tabs, tabScreens, currentTab[s]);
			// Only screens listed in navScreens are checked for the nav bar; ChangeActivity's
			// index there, 2, matches its setupNavTab(2).
			int current = asList(navScreens).indexOf(screens[s]);
			if (current >= 0) {
				checkBar(activity, nav, navScreens, current);
			}
		}
	}

	private static void checkBar(Activity activity, int[] ids, Class<?>[] targets, int current) {
		for (int i = 0; i < ids.length; i++) {
			View tab = activity.findViewById(ids[i]);
			assertEquals(activity.getClass().getName(), i == current, tab.isSelected());
			tab.performClick();
			// getNextStartedActivity removes the intent, so each pass sees only the intent from
			// its own click, which must name that entry's class and carry REORDER_TO_FRONT.
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(activity.getClass().getName(), targets[i].getName(), next.getComponent().getClassName());
			assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		}
	}
}
