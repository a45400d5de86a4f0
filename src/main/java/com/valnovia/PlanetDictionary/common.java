package com.valnovia.PlanetDictionary;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONObject;

// A side menu item, and the helpers that the screens share
public class common {
	private String name;
	private int imageNumber;

	public common(String name, int imageNumber) {
		this.name = name;
		this.imageNumber = imageNumber;
	}

	public String getName() {
		return name;
	}

	public int getImageNumber() {
		return imageNumber;
	}

	/**
	 * The order is the menu's order, and MainActivity matches these names literally.
	 */
	public static ArrayList<common> GetSearchResults() {
		ArrayList<common> results = new ArrayList<common>();
		results.add(new common("Home", R.drawable.home));
		results.add(new common("Bookmarks", R.drawable.bookmarks));
		results.add(new common("Sync", R.drawable.sync));
		results.add(new common("About", R.drawable.about));
		return results;
	}

	public static boolean isNetAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives null; connecting is not enough, it must be connected.
		return info != null && info.isConnected();
	}

	// Sends the newest local word's key to the url and parses the reply;
	// an empty object when there is none
	public static JSONObject getJSONfromURL(String url, String lastrecord) {
		try (Scanner reply = new Scanner(new URL(url + "?lastrecord="
				+ lastrecord).openStream(), "UTF-8")) {
			// \A matches only at the input's start, so next() returns the whole reply; an empty
			// reply throws and so yields the empty object.
			return new JSONObject(reply.useDelimiter("\\A").next());
		} catch (Exception e) {
			e.printStackTrace();
			return new JSONObject();
		}
	}
}
