/*
 * Builds the home screen as two panes, a side menu and the main content, set side by side in a
 * horizontal scroll view that opens scrolled to the content. Tapping a menu row starts the screen
 * named by that row's label. The slide button gets a listener that is given the scroll view and
 * the menu pane.
 */
package com.valnovia.PlanetDictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

// Home: the screen the app starts on, with the side menu
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater inflater = LayoutInflater.from(this);

		MyHorizontalScrollView scrollView = (MyHorizontalScrollView) inflater
				.inflate(R.layout.horz_scroll_with_list_menu, null);
		setContentView(scrollView);

		View menu = inflater.inflate(R.layout.horz_scroll_menu, null);
		View app = inflater.inflate(R.layout.main, null);
		ViewGroup tabBar = (ViewGroup) app.findViewById(R.id.tabBar_ref);

		final ListView lv = (ListView) menu.findViewById(R.id.list);
		lv.setAdapter(new ItemListBaseAdapter(this, common.GetSearchResults()));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {
				String name = ((common) lv.getItemAtPosition(position)).getName();
				// Matches on the row's label: "Home" starts this activity again, and any label
				// other than the first three, such as "About", falls back to About.
				Class<?> screen = name.equals("Home") ? MainActivity.class
						: name.equals("Bookmarks") ? Bookmarks.class
						: name.equals("Sync") ? Sync.class : About.class;
				startActivity(new Intent(MainActivity.this, screen));
			}
		});

		ImageView btnSlide = (ImageView) tabBar.findViewById(R.id.BtnSlide);
		btnSlide.setOnClickListener(new Sync.ClickListenerForScrolling(
				scrollView, menu));

		// Index 1 makes the content pane the one shown first, so the scroll offset equals the menu
		// pane's width.
		scrollView.initViews(new View[] { menu, app }, 1,
				new Sync.SizeCallbackForMenu(btnSlide));
	}
}
