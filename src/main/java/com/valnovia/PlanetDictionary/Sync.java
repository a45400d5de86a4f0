/*
 * Lets the user check whether the local dictionary lags behind the server and download the newer
 * words. onCreate builds a side-menu layout, reads the last local record and, when a network is
 * available, starts IsComparedWord, whose reply enables or dims the sync button. A click on that
 * button calls showDialog first and then runs InstallData, which shows that same progress dialog,
 * inserts each received word and stores the new last record for the next request.
 * lastrecordfromlocal and mProgressDialog are shared between the activity and its tasks.
 */
package com.valnovia.PlanetDictionary;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sync extends Activity {
	private MyHorizontalScrollView scrollView;
	private View menu;
	private View app;
	private ImageView btnSlide;
	boolean menuOut = false;
	Handler handler = new Handler();
	int btnWidth;
	/**
	 * Created at field initialization with this activity; each user opens it and closes it again
	 * around its own reads or inserts.
	 */
	DatabaseUtil dbUtil = new DatabaseUtil(this);
	private ImageButton synbut;
	/**
	 * Taken from column 0 of getlastRecord and sent to the server as the only argument of both
	 * tasks.
	 */
	private String lastrecordfromlocal;
	private ProgressDialog mProgressDialog;
	/**
	 * Passed to showDialog so that onCreateDialog builds the install progress dialog.
	 */
	protected static final int DIALOG_KEY = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = LayoutInflater.from(this);

		// The scroll view holds two side-by-side children, the menu and the app view, and
		// initViews attaches them below.
		scrollView = (MyHorizontalScrollView) inflater.inflate(
				R.layout.horz_scroll_with_list_menu, null);
		setContentView(scrollView);

		menu = inflater.inflate(R.layout.horz_scroll_menu, null);
		app = inflater.inflate(R.layout.sync, null);
		final ViewGroup tabBar = (ViewGroup) app.findViewById(R.id.tabBar_ref);

		final ArrayList<common> image_details = common.GetSearchResults();
		final ListView lv = (ListView) menu.findViewById(R.id.list);
		lv.setAdapter(new ItemListBaseAdapter(this, image_details));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {
				common obj_itemDetails = (common) lv.getItemAtPosition(position);
				// Item names must match exactly, and an unmatched name starts nothing.
				if (obj_itemDetails.getName().equals("Home")) {
					Intent intent = new Intent();
					intent.setClass(Sync.this, MainActivity.class);
					startActivity(intent);
				} else if (obj_itemDetails.getName().equals("Bookmarks")) {
					Intent intent = new Intent();
					intent.setClass(Sync.this, Bookmarks.class);
					startActivity(intent);
				} else if (obj_itemDetails.getName().equals("Sync")) {
					Intent intent = new Intent();
					intent.setClass(Sync.this, Sync.class);
					startActivity(intent);
				} else if (obj_itemDetails.getName().equals("About")) {
					Intent intent = new Intent();
					intent.setClass(Sync.this, About.class);
					startActivity(intent);
				}
			}
		});

		synbut = (ImageButton) app.findViewById(R.id.syncdata);
		dbUtil.open();
		Cursor cursor = dbUtil.getlastRecord();
		// Reads the cursor's current position without moving it, so getlastRecord must return a
		// cursor that already sits on a row.
		lastrecordfromlocal = cursor.getString(0);
		cursor.close();
		dbUtil.close();
		// If online, ask the server whether the local database is up to date
		if (common.isNetAvailable(this)) {
			new IsComparedWord().execute(lastrecordfromlocal);
		} else {
			Toast toast = Toast.makeText(this,
					"You need to turn on Mobile or Wifi network",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// With no network the button is disabled and drawn at alpha 50 out of 255, and no
			// comparison is made.
			synbut.setEnabled(false);
			synbut.setAlpha(50);
		}
		synbut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// showDialog must run first: onCreateDialog creates mProgressDialog, and
				// InstallData.onPreExecute calls show on that field.
				showDialog(DIALOG_KEY);
				new InstallData().execute(lastrecordfromlocal);
			}
		});

		btnSlide = (ImageView) tabBar.findViewById(R.id.BtnSlide);
		btnSlide.setOnClickListener(new ClickListenerForScrolling(scrollView,
				menu));

		final View[] children = new View[] { menu, app };

		// Index 1 is the app view, so the screen opens with the menu scrolled out of sight.
		int scrollToViewIdx = 1;
		scrollView.initViews(children, scrollToViewIdx,
				new SizeCallbackForMenu(btnSlide));

	}

	static class ClickListenerForScrolling implements View.OnClickListener {
		HorizontalScrollView scrollView;
		View menu;

		boolean menuOut = false;

		public ClickListenerForScrolling(HorizontalScrollView scrollView,
				View menu) {
			super();
			this.scrollView = scrollView;
			this.menu = menu;
		}

		/*
		 * Toggles the side menu by scrolling it into or out of view.
		 */
		@Override
		public void onClick(View v) {

			int menuWidth = menu.getMeasuredWidth();

			java.util.Date date_now = new java.util.Date();
			System.out.println("Slide " + date_now);
			// Ensure menu is visible
			menu.setVisibility(View.VISIBLE);

			// This flag belongs to the listener, not to the activity field of the same name, and
			// is flipped after each scroll.
			if (!menuOut) {
				// Scroll to 0 to reveal menu
				int left = 0;
				scrollView.smoothScrollTo(left, 0);

			} else {
				// Scroll to menuWidth so menu isn't on screen.
				int left = menuWidth;
				scrollView.smoothScrollTo(left, 0);
			}
			menuOut = !menuOut;
		}
	}

	static class SizeCallbackForMenu implements
			MyHorizontalScrollView.SizeCallback {
		int btnWidth;
		View btnSlide;

		public SizeCallbackForMenu(View btnSlide) {
			super();
			this.btnSlide = btnSlide;

		}

		@Override
		public void onGlobalLayout() {
			// The button's width is known only after layout, and getViewSize uses it to size the
			// menu.
			btnWidth = btnSlide.getMeasuredWidth();
			System.out.println("btnWidth=" + btnWidth);
		}

		@Override
		public void getViewSize(int idx, int w, int h, int[] dims) {
			dims[0] = w;
			dims[1] = h;
			// Only the menu child is narrowed by the button width; for example w=480 and
			// btnWidth=60 give a 420-wide menu, and the app view stays 480.
			if (idx == 0) {
				dims[0] = w - btnWidth;
			}
		}

	}

	// Back key implementation
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens MainActivity, and every key, back included, is reported as not
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(Sync.this, MainActivity.class);
			startActivity(intent);
		}
		return false;
	}

	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DIALOG_KEY:
			// The bar uses the 0 to 100 percentages sent by InstallData, and the dialog cannot be
			// cancelled while records are being inserted.
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setMessage("Installation data...");
			mProgressDialog.setCancelable(false);

			return mProgressDialog;
		default:
			return null;
		}
	}

	protected class InstallData extends AsyncTask<String, Integer, String> {

		@Override
		protected void onPreExecute() {
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {

			String url = "http://www.wordsync.example/dictionary/get.cfm";
			// Remains DONE unless JSON parsing throws, and onPostExecute picks the toast text from
			// it.
			String result = "DONE";
			try {
				// Get datas from URL
				JSONObject json = common.getJSONfromURL(url, args[0]);

				// Use this for parser data from URL
				JSONArray newsjson = json.getJSONArray("dictionary");
				// Insert datas into SQLite
				dbUtil.open();

				for (int i = 0; i < newsjson.length(); i++) {
					JSONObject e = newsjson.getJSONObject(i);
					dbUtil.insertRecord(e.getString("dword"),
							e.getString("dmessage"));

					// Update data for progress dialog
					publishProgress((int) (((float) (i + 1) / newsjson.length()) * 100));

				}
				// The next sync asks for the words after these
				Cursor cursor = dbUtil.getlastRecord();
				// Stores the new last record so that later requests start after the words just
				// inserted.
				lastrecordfromlocal = cursor.getString(0);
				cursor.close();
			} catch (JSONException e) {
				e.printStackTrace();
				result = "FAILED";
			}
			// Runs after the try on both success and JSONException, so the database opened above
			// is closed in either case.
			dbUtil.close();
			return result;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			mProgressDialog.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			mProgressDialog.dismiss();

			Toast toast = Toast.makeText(Sync.this,
					result.equals("DONE") ? "Successfully update dictionary database"
							: "Failed to update dictionary database",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
	}

	// Asks the server how many words are newer than the last local record
	private class IsComparedWord extends AsyncTask<String, Void, String> {
		private ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			// This spinner belongs to the comparison alone and is separate from the install
			// dialog.
			progressDialog = ProgressDialog.show(Sync.this, "", "Loading...");
		}

		@Override
		protected String doInBackground(String... args) {
			/* Define the URL we want to load data from. */
			String url = "http://www.wordsync.example/dictionary/IsCompared.cfm";
			// If parsing fails the result stays empty rather than "0", so onPostExecute treats the
			// database as out of date.
			String resultMessage = "";

			// get json data url
			JSONObject json = common.getJSONfromURL(url, args[0]);
			try {

				JSONArray newsjson = json.getJSONArray("dictionary");
				// When the array has several entries, only the last entry's newwords value is
				// kept.
				for (int i = 0; i < newsjson.length(); i++) {
					JSONObject e = newsjson.getJSONObject(i);

					resultMessage = e.getString("newwords");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return resultMessage;
		}

		@Override
		protected void onPostExecute(String result) {
			progressDialog.dismiss();

			// Only the exact string "0" counts as up to date; any other reply enables the button
			// at full alpha.
			if (result.equals("0")) {
				Toast toast = Toast.makeText(Sync.this,
						"Dictionary database is up to date", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				synbut.setAlpha(50);
				synbut.setEnabled(false);
			} else {
				Toast toast = Toast
						.makeText(
								Sync.this,
								"Dictionary database is out of date. Click below button to update database.",
								Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				synbut.setAlpha(255);
				synbut.setEnabled(true);
			}

		}

	}
}
