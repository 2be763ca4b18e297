/*
 * Robolectric tests of start-up and failure paths with no gateway answering: the launcher intent,
 * opening every manifest activity, the weather screen's error dialog, a region load cut short by
 * closing the screen, and the update check. Each test relies on AppTest helpers to open screens
 * and to wait for background work.
 */
package com.pelnenia.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs with the gateway setting pointed at a closed port on 127.0.0.1 (see pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

	@Test
	public void launcherOpensBusAndWeather() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// The launch intent comes from the manifest's launcher entry, so this also checks that
		// MainActivity is the activity declared as the launcher.
		Intent launch = pm.getLaunchIntentForPackage("com.pelnenia.app.bus");
		MainActivity main = open(MainActivity.class, launch);
		touch(main, R.id.btnBus);
		follow(main, LineActivity.class);
		// follow has taken the one started intent; null here shows the tap started no second
		// screen.
		assertNull("one tap, one screen", shadowOf(main).getNextStartedActivity());
		touch(main, R.id.btnCloud);
		follow(main, WeatherActivity.class);
		assertNull("one tap, one screen", shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void everyScreenOfTheManifestStartsWithTheGatewayUnreachable() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo[] activities = pm.getPackageInfo("com.pelnenia.app.bus", PackageManager.GET_ACTIVITIES).activities;
		// Counts the activities declared in the manifest; adding or removing one changes this
		// number.
		assertEquals(12, activities.length);
		for (ActivityInfo info : activities) {
			// asSubclass throws if a declared entry is not an Activity, which fails the test with
			// that class's name.
			Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
			// isShown is true only when the decor view and all its parents are visible and
			// attached to a window.
			assertTrue(info.name, open(type, new Intent(RuntimeEnvironment.getApplication(), type)).getWindow()
					.getDecorView().isShown());
		}
	}

	@Test
	public void weatherFailsWithTheDataNullDialog() {
		open(WeatherActivity.class, null);
		waitFor(() -> latestAlert() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_null), message(latestAlert()));
		// The error alert must be the only shown dialog still open; a progress dialog left showing
		// would fail here.
		assertNoDialogShowsBut(latestAlert());
	}

	@Test
	public void weatherClosedWhileARegionIsToLoadShowsNothingAfterwards() throws Exception {
		ActivityController<WeatherActivity> screen = Robolectric.buildActivity(WeatherActivity.class).setup();
		// The first region fetch fails at the closed port; its alert is dismissed before a region
		// is picked.
		waitFor(() -> latestAlert() != null);
		latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The iv image opens the region list, and item 3 starts that region's load.
		screen.get().findViewById(R.id.iv).performClick();
		shadowOf(latestAlert()).clickOnItem(3);// its progress shows, its fetch is yet to start
		screen.pause().stop().destroy();
		for (int i = 0; i < 50; i++) {// a fetch fails at once at the closed port
			// Runs the tasks that background work has posted to the main thread; 50 rounds of 20
			// ms give about one second.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// null requires every dialog shown in the test to be closed, including the pick's progress
		// dialog.
		assertNoDialogShowsBut(null);
	}

	/**
	 * Checks each dialog shown so far: only alert may still be showing, and null means none may.
	 */
	private static void assertNoDialogShowsBut(Dialog alert) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			assertEquals(d == alert, d.isShowing());
		}
	}

	@Test
	public void updateCheckSaysNewestWhenTheGatewayIsUnreachable() {
		MoreActivity more = open(MoreActivity.class, null);
		more.findViewById(R.id.btn_update).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}
}
