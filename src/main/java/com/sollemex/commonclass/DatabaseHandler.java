/*
 * Wraps SQLite storage for one table of saved prayer entries mapped to MyPrayInfo. Each method
 * gets the database from the helper and runs a single insert, query or delete. Rows are read by
 * their generated id or as a whole table, and are removed either by the strId and strType pair or
 * all at once. Get_MyPrayInfo refills and returns one shared list field, so every call overwrites
 * the previous result. Raising the schema version drops every saved row.
 */
package com.sollemex.commonclass;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.sollemex.info.MyPrayInfo;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "dbmypray";

	// Table name
	private static final String TABLE_MYPRAY = "tbmypray";

	// Table column names
	private static final String KEY_ID = "id";
	private static final String KEY_STR_ID = "strId";
	private static final String KEY_STR_CATEGORY = "strCategory";
	private static final String KEY_STR_TYPE = "strType";
	private static final String KEY_STR_TITLE = "strTitle";
	private static final String KEY_DETAILPRAYERS = "strDetailPrayers";
	private static final String KEY_STR_TRANSLATE = "strTranslate";
	private static final String KEY_STR_SOUND = "strSound";
	private static final String KEY_STR_STATUS = "strStatus";

	/**
	 * Returned by Get_MyPrayInfo itself, not copied, so a caller holding an earlier result sees it
	 * cleared and refilled by the next call.
	 */
	private final ArrayList<MyPrayInfo> listdata_mypray = new ArrayList<>();


	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// An INTEGER PRIMARY KEY aliases SQLite's rowid, so the database assigns the id when
		// Add_MyPray leaves it out.
		String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_MYPRAY + "("
				+ KEY_ID + " INTEGER PRIMARY KEY,"
				+ KEY_STR_ID + " TEXT," 
				+ KEY_STR_CATEGORY + " TEXT," 
				+ KEY_STR_TYPE + " TEXT,"
				+ KEY_STR_TITLE + " TEXT,"
				+ KEY_DETAILPRAYERS + " TEXT,"
				+ KEY_STR_TRANSLATE + " TEXT," 
				+ KEY_STR_SOUND + " TEXT," 
				+ KEY_STR_STATUS + " TEXT" 
				+ ")";
		db.execSQL(CREATE_CONTACTS_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MYPRAY);
		// Create tables again
		onCreate(db);
	}

	/**
	 * There is no unique constraint, so the same strId and strType can be inserted twice, and
	 * Delete_MyPray then removes every copy.
	 */
	public void Add_MyPray(MyPrayInfo myprayinfo) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_STR_ID, myprayinfo.getStrId());
		values.put(KEY_STR_CATEGORY, myprayinfo.getStrCategory());
		values.put(KEY_STR_TYPE, myprayinfo.getStrType());
		values.put(KEY_STR_TITLE, myprayinfo.getStrTitle());
		values.put(KEY_DETAILPRAYERS, myprayinfo.getStrDetailPrayers());
		values.put(KEY_STR_TRANSLATE, myprayinfo.getStrTranslate());
		values.put(KEY_STR_SOUND, myprayinfo.getStrSound());
		values.put(KEY_STR_STATUS, myprayinfo.getStrStatus());
		db.insert(TABLE_MYPRAY, null, values);
		db.close();
	}

	/**
	 * Returns null for an id with no row. The id column is read back as text and parsed to an int.
	 */
	MyPrayInfo Get_Contact(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_MYPRAY, new String[] { KEY_ID, KEY_STR_ID, KEY_STR_CATEGORY, KEY_STR_TYPE, KEY_STR_TITLE,
				KEY_DETAILPRAYERS, KEY_STR_TRANSLATE, KEY_STR_SOUND, KEY_STR_STATUS }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null);
		if (cursor == null || !cursor.moveToFirst()) {
			if (cursor != null)
				cursor.close();
			db.close();
			return null;
		}

		// Column positions follow the projection order above; an unknown id returns null
		// without reading the cursor.
		MyPrayInfo contact = new MyPrayInfo(Integer.parseInt(cursor.getString(0)),
				cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4),
				cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
		cursor.close();
		db.close();
		return contact;
	}

	/**
	 * SELECT * returns columns in CREATE TABLE order, which the fixed indexes below rely on. No
	 * ORDER BY is given, so row order is left to SQLite. If a failure is logged, the list keeps
	 * whatever rows were added before it.
	 */
	public ArrayList<MyPrayInfo> Get_MyPrayInfo() {
		try {
			listdata_mypray.clear();
			SQLiteDatabase db = this.getWritableDatabase();
			String selectQuery = "SELECT  * FROM " + TABLE_MYPRAY;
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					MyPrayInfo data_ = new MyPrayInfo();
					data_.setID(Integer.parseInt(cursor.getString(0)));
					data_.setStrId(cursor.getString(1));
					data_.setStrCategory(cursor.getString(2));
					data_.setStrType(cursor.getString(3));
					data_.setStrTitle(cursor.getString(4));
					data_.setStrDetailPrayers(cursor.getString(5));
					data_.setStrTranslate(cursor.getString(6));
					data_.setStrSound(cursor.getString(7));
					data_.setStrStatus(cursor.getString(8));
					listdata_mypray.add(data_);
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			Log.e("all_contact", "" + e);
		}
		return listdata_mypray;
	}

	public void Delete_MyPray(String strId, String strType) {
		SQLiteDatabase db = this.getWritableDatabase();
		// A row is deleted only when both values match. They are bound as arguments, so quotes in
		// them need no escaping.
		db.delete(TABLE_MYPRAY, KEY_STR_ID + " = ? and " + KEY_STR_TYPE + " = ?", new String[] { strId, strType });
		db.close();
	}

	/**
	 * Empties the table but keeps it. Without AUTOINCREMENT, new ids start again from one more
	 * than the largest remaining id, so 1 for an empty table.
	 */
	public void Delete_TABLE() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + TABLE_MYPRAY);
		db.close();
	}
	
	/**
	 * The count is the number of rows in the cursor, so 0 for an empty table.
	 */
	public int Get_Total_Contacts() {
		String countQuery = "SELECT  * FROM " + TABLE_MYPRAY;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		// Read the count before the cursor is closed
		int count = cursor.getCount();
        cursor.close();
        return count;
	}
	
}
