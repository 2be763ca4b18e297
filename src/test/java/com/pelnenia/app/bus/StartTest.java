package com.pelnenia.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Runs with the gateway setting pointed at a closed port on 127.0.0.1 (see pom.xml). */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

	@Test
	public void launcherOpensBusAndWeather() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launch = pm.getLaunchIntentForPackage("com.pelnenia.app.bus");
		MainActivity main = open(MainActivity.class, launch);
		touch(main, R.id.btnBus);
		follow(main, LineActivity.class);
		touch(main, R.id.btnCloud);
		follow(main, WeatherActivity.class);
	}

	@Test
	public void everyScreenOfTheManifestStartsWithTheGatewayUnreachable() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ActivityInfo[] activities = pm.getPackageInfo("com.pelnenia.app.bus", PackageManager.GET_ACTIVITIES).activities;
		assertEquals(12, activities.length);
		for (ActivityInfo info : activities) {
			Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
			assertTrue(info.name, open(type, new Intent(RuntimeEnvironment.getApplication(), type)).getWindow()
					.getDecorView().isShown());
		}
	}

	@Test
	public void weatherFailsWithTheDataNullDialog() {
		open(WeatherActivity.class, null);
		waitFor(() -> latestAlert() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_null), message(latestAlert()));
	}

	@Test
	public void updateCheckSaysNewestWhenTheGatewayIsUnreachable() {
		MoreActivity more = open(MoreActivity.class, null);
		more.findViewById(R.id.btn_update).performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
	}
}
