/*
 * Shows the bookmarks layout as a plain screen, adding no behaviour of its own.
 */
package com.valnovia.PlanetDictionary;

import android.app.Activity;
import android.os.Bundle;

public class Bookmarks extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bookmarks);
	}
}
