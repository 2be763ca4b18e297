package com.pelnenia.app.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as Robolectric hosts it: its screens load on worker threads and post back. */
public abstract class AppTest {

	/**
	 * Uncaught exceptions of worker threads, collected here because they would not fail the test
	 * on their own.
	 */
	private final List<Throwable> workerErrors = new ArrayList<Throwable>();
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

	/**
	 * Starts the gateway stand-in of stubs/ once for the test run, at the address the gateway
	 * setting names, and waits until it answers.
	 */
	static void startStandIn() throws Exception {
		if (System.getProperty("gateway.standin") != null) {
			return;
		}
		String gateway = System.getProperty("gateway");
		final Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-Dgateway=" + gateway, "stubs/Gateway.java", "stubs/city.xml").inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		// The gateway setting must be host:port, for example localhost:8080.
		String[] address = gateway.split(":");
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket socket = new Socket(address[0], Integer.parseInt(address[1]))) {
				break;
			} catch (IOException e) {
				if (!process.isAlive() || System.currentTimeMillis() > end) {
					throw new IllegalStateException("the gateway stand-in did not start", e);
				}
				Thread.sleep(100);
			}
		}
		System.setProperty("gateway.standin", "started");
	}

	@Before
	public void watchWorkers() {
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> workerErrors.add(e));
	}

	@After
	public void closeScreens() {
		// Screens are destroyed before errors are checked, so their timers and workers stop first.
		for (ActivityController<?> controller : opened) {
			controller.pause().stop().destroy();
		}
		if (!workerErrors.isEmpty()) {
			throw new AssertionError("a worker thread failed", workerErrors.get(0));
		}
	}

	/** Starts a screen from the intent that the app built, and waits until it has loaded. */
	<T extends Activity> T open(Class<T> type, Intent intent) {
		// setup() runs the screen through create, start and resume, so its loading starts here.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		opened.add(controller);
		settle();
		return controller.get();
	}

	/** Starts the screen that the given one asked for last, checking that it is of that type. */
	<T extends Activity> T follow(Activity from, Class<T> type) {
		// Takes the intent off the queue, so each started screen is followed only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return open(type, intent);
	}

	/** Runs the main looper until no progress dialog is showing, or an alert stands over it. */
	static void settle() {
		waitFor(() -> {
			Dialog latest = ShadowDialog.getLatestDialog();
			// ProgressDialog is also an AlertDialog, hence the exclusion; an alert shown over a
			// progress dialog ends the wait.
			if (latest instanceof AlertDialog && !(latest instanceof ProgressDialog) && latest.isShowing()) {
				return true;
			}
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				if (d instanceof ProgressDialog && d.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Runs what workers posted to the main thread before the condition is checked again;
			// the wait gives up after 20 s.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The screen that one of MainActivity's buttons opens, as the launcher starts the app. */
	<T extends Activity> T fromMain(int button, Class<T> type) {
		MainActivity main = open(MainActivity.class, null);
		touch(main, button);
		return follow(main, type);
	}

	/** A finger's tap on a view, as MainActivity's buttons take it: down, a move and up. */
	static void touch(Activity activity, int id) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			// All three events go to (1, 1) at the same time.
			activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
		}
	}

	/** A finger's tap on the middle of a control, given to its holder, so a word lying on it is hit first. */
	static void tapMiddle(Activity activity, int id) {
		View control = activity.findViewById(id);
		ViewGroup holder = (ViewGroup) control.getParent();
		// Coordinates in the holder's frame: the control's left and top plus half its size.
		float x = control.getLeft() + control.getWidth() / 2f;
		float y = control.getTop() + control.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		holder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		holder.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * While a reload's worker runs, for a second, with nothing run on the main thread: the rows on
	 * show stay those of the adapter until the main thread shows the new ones.
	 */
	static void rowsStayWhileLoading(ListView list) throws InterruptedException {
		// The main looper is not idled here, so any rows the worker posts cannot be shown yet;
		// assertSame checks the very same item.
		Object first = list.getAdapter().getItem(0);
		long end = System.currentTimeMillis() + 1000;
		while (System.currentTimeMillis() < end) {
			assertSame(first, list.getAdapter().getItem(0));
			Thread.sleep(20);
		}
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The texts of one view in each row of a list, as its adapter draws them. */
	static List<String> rows(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time.
			texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
		}
		return texts;
	}

	/** Taps a row of a list, handing the listener the row as the adapter draws it. */
	static View tapRow(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	/** The last alert shown that is not a progress dialog. */
	static AlertDialog latestAlert() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			// ProgressDialog extends AlertDialog, so it must be skipped to find a real alert.
			if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
				return (AlertDialog) shown.get(i);
			}
		}
		return null;
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}
}
