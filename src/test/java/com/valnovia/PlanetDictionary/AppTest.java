/*
 * Drives the app's screens under Robolectric against a local dictionary server run in a child JVM,
 * with plain HTTP routed to it through the JVM's proxy settings. AsyncTask work runs inline, and
 * the main looper is idled after each screen opens, so each test sees the results straight away.
 * The tests cover the menu, the sliding pane, navigation between screens, and sync with and
 * without a reachable server or network.
 */
package com.valnovia.PlanetDictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	static Process server;

	// The stand-in dictionary server, reached through the JVM's proxy settings
	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the server pick a free port. It prints that port as its first line, and
		// readLine blocks until then, so the proxy is set only once the server is listening.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/DictionaryServer.java", "0").start();
		String port = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		// Every plain HTTP URL the app opens then goes to this proxy, whatever host it names.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void runTasksInPlace() {
		// Background work runs at once on the calling thread. Its main-thread callbacks still wait
		// for the looper, which settle drains.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static <T extends Activity> T open(Class<T> screen) {
		// setup takes the activity through create, start, resume and becoming visible.
		T activity = Robolectric.buildActivity(screen).setup().get();
		settle();
		return activity;
	}

	static void settle() {
		// Runs the main-looper tasks that fall due within one simulated second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void launcherOpensHomeWithMenu() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// The launcher intent must name MainActivity, so home is the screen the app starts on.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		ListView list = home.findViewById(R.id.list);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// Rows are asked of the adapter directly, since no layout pass has placed them in the
			// list.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txtName)).getText().toString());
		}
		assertEquals(List.of("Home", "Bookmarks", "Sync", "About"), names);
	}

	@Test
	public void slideButtonMovesMenuInAndOut() {
		Activity home = open(MainActivity.class);
		HorizontalScrollView scroll = (HorizontalScrollView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
		int menuWidth = home.findViewById(R.id.list).getWidth();
		assertTrue(menuWidth > 0);
		// Home opens scrolled past the menu pane, so the offset equals the pane's width.
		assertEquals(menuWidth, scroll.getScrollX());
		// The first click slides the menu in to offset 0, and the second slides it back out to the
		// menu's width.
		for (int left : new int[] { 0, menuWidth }) {
			home.findViewById(R.id.BtnSlide).performClick();
			settle();
			scroll.computeScroll(); // what the next drawn frame does; Robolectric draws none
			assertEquals(left, scroll.getScrollX());
		}
	}

	@Test
	public void menuItemsStartTheirScreens() {
		List<Class<?>> screens = List.of(MainActivity.class, Bookmarks.class, Sync.class, About.class);
		// Both home and the sync screen host the menu list, and each row must start the same
		// screen from either one.
		for (Activity activity : List.of(open(MainActivity.class), open(Sync.class))) {
			ListView list = activity.findViewById(R.id.list);
			for (int i = 0; i < screens.size(); i++) {
				// Passes the position as the id too, matching the adapter.
				list.performItemClick(null, i, i);
				assertEquals(screens.get(i).getName(),
						shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	@Test
	public void syncCheckWithoutServerOrNetwork() {
		// setProperty returns the old port, which the finally block restores for later tests.
		String port = System.setProperty("http.proxyPort", "1"); // nothing answers there
		try {
			// With the network up but the server unreachable, the sync button is still enabled.
			assertTrue(open(Sync.class).findViewById(R.id.syncdata).isEnabled());
		} finally {
			System.setProperty("http.proxyPort", port);
		}
		// With no active network, opening sync must warn by toast and disable the button.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Activity sync = open(Sync.class);
		assertEquals("You need to turn on Mobile or Wifi network", ShadowToast.getTextOfLatestToast());
		assertFalse(sync.findViewById(R.id.syncdata).isEnabled());
	}

	@Test
	public void syncDownloadsNewWordsThenIsUpToDate() throws Exception {
		Activity sync = open(Sync.class);
		// A fresh database has no words, so the server reports every line of its file as new.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Dictionary database is out of date"));
		View button = sync.findViewById(R.id.syncdata);
		assertTrue(button.isEnabled());
		for (int i = 0; i < 2; i++) { // the second sync finds no new words
			button.performClick();
			settle();
		}
		// The progress dialog ends at 100 once the words are stored.
		assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
		assertEquals("Successfully update dictionary database", ShadowToast.getTextOfLatestToast());

		// A new helper opens the same database file to read back what sync stored.
		Cursor cursor = new DatabaseUtil(sync).getReadableDatabase().rawQuery("SELECT dword, dmessage FROM words ORDER BY _id", null);
		List<String> words = new ArrayList<>();
		while (cursor.moveToNext()) {
			words.add(cursor.getString(0) + "\t" + cursor.getString(1));
		}
		// Stored rows, in key order, must match the server's word file line for line, with word
		// and meaning joined by a tab.
		assertEquals(Files.readAllLines(Path.of("stubs/words.txt")), words);

		// Reopening sync now finds no newer words, so the button is disabled.
		assertFalse(open(Sync.class).findViewById(R.id.syncdata).isEnabled());
		assertEquals("Dictionary database is up to date", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backOnSyncStartsHome() {
		Activity sync = open(Sync.class);
		// Back on the sync screen must start home.
		sync.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(MainActivity.class.getName(), shadowOf(sync).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bookmarksAndAboutOpen() {
		for (Activity screen : List.of(open(Bookmarks.class), open(About.class))) {
			ViewGroup content = screen.findViewById(android.R.id.content);
			// Each layout's first view must be text with something in it.
			assertTrue(((TextView) content.getChildAt(0)).getText().length() > 0);
		}
	}
}
