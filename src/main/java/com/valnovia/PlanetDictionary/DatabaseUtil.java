package com.valnovia.PlanetDictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// The local dictionary: the words that were synced from the server
public class DatabaseUtil extends SQLiteOpenHelper {
	private SQLiteDatabase db;

	public DatabaseUtil(Context context) {
		super(context, "dictionary.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The INTEGER PRIMARY KEY takes the next rowid on insert, so insertion order sets the keys
		// that getlastRecord reports.
		db.execSQL("CREATE TABLE words (_id INTEGER PRIMARY KEY, dword TEXT, dmessage TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		// Must run before insertRecord or getlastRecord, which use db as is.
		db = getWritableDatabase();
	}

	public void insertRecord(String dword, String dmessage) {
		ContentValues values = new ContentValues();
		values.put("dword", dword);
		values.put("dmessage", dmessage);
		db.insert("words", null, values);
	}

	// The key of the newest local word, 0 when there is none
	public Cursor getlastRecord() {
		// max(_id) alone gives null on an empty table; this always yields one row, and the cursor
		// is left open for the caller to close.
		Cursor cursor = db.rawQuery("SELECT ifnull(max(_id), 0) FROM words", null);
		cursor.moveToFirst();
		return cursor;
	}
}
