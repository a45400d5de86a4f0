/*
 * Feeds a list of menu items to a ListView, one row per item. Each row comes from the side menu
 * layout and is filled with the item's name and icon resource.
 */
package com.valnovia.PlanetDictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemListBaseAdapter extends BaseAdapter {
	private ArrayList<common> items;
	private LayoutInflater inflater;

	public ItemListBaseAdapter(Context context, ArrayList<common> results) {
		items = results;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so the third row has id 2.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing row is inflated; a recycled row keeps its views and just gets new text
		// and a new icon.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sidemenu, null);
		}
		common item = items.get(position);
		((TextView) convertView.findViewById(R.id.txtName)).setText(item.getName());
		((ImageView) convertView.findViewById(R.id.img)).setImageResource(item.getImageNumber());
		return convertView;
	}
}
