/*
 * Lists prayer entries read from a text asset of key=value lines and marks the entries that match
 * saved database rows. setData reads the asset named by Consts.strDataNameTxT. At each Status=
 * line it compares the current record's ID, Category and Type with every row from
 * DatabaseHandler.Get_MyPrayInfo. On a match the status becomes "True" and position takes the
 * row's ID. Each completed record goes into the static listdata, which CategoryAdapter shows,
 * onResume redraws and onDestroy clears.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.sollemex.adapter.CategoryAdapter;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.DatabaseHandler;
import com.sollemex.data.SvConst;
import com.sollemex.info.CategoryInfo;
import com.sollemex.info.MyPrayInfo;
import com.sollemex.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class CategoryActivity extends Activity implements View.OnClickListener {
	Context mContext = this;
	private ImageView imgBack, imgHome;
	ListView mListView;
	DatabaseHandler db;
	private RelativeLayout mRlBanner;
	/**
	 * Static, so it is shared by every instance; onCreate replaces it and onDestroy empties it.
	 */
	public static ArrayList<CategoryInfo> listdata = new ArrayList<CategoryInfo>();
	private CategoryAdapter mCategoryAdapter;
	ArrayList<MyPrayInfo> mypray_array_from_db = new ArrayList<MyPrayInfo>();
	private ChkInternet chkInternet = new ChkInternet(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category);
		Utils.setHideStatusBar(this);
		listdata = new ArrayList<CategoryInfo>();

		// Runs before the adapter is built, so the adapter receives the already filled list.
		setData();
		mListView = (ListView) findViewById(R.id.mListView);
		mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);

		imgBack = (ImageView) findViewById(R.id.imgBack);
		imgHome = (ImageView) findViewById(R.id.imgHome);

		imgBack.setOnClickListener(this);
		imgHome.setOnClickListener(this);

		mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);

		mCategoryAdapter = new CategoryAdapter(mContext, listdata);
		mListView.setAdapter(mCategoryAdapter);
		mCategoryAdapter.notifyDataSetChanged();

		// The banner is shown only when online and SvConst is not unlocked; when unlocked, its
		// area is hidden.
		if (chkInternet.isOnline()) {
			if (!SvConst.INSTANCE.isUnlock()) {
				BannerShow mBanner = new BannerShow(this,
						Consts.getUUID(this));
				mBanner.getShowBannerSmall(0);
			} else
				mRlBanner.setVisibility(View.GONE);
		}
	}

	/**
	 * Field lines may come in any order, and a Status= line closes a record. The field variables
	 * are not reset between records, so a record that lacks a field reuses the previous record's
	 * value.
	 */
	private void setData() {

		String readString;
		// Any exception inside this block ends reading quietly, leaving listdata with the records
		// added so far.
		try {
			BufferedReader myInput = new BufferedReader(new InputStreamReader(
					getAssets().open(Consts.strDataNameTxT + ".txt")));
			boolean files_contain_text = false;
			String strID = null, strCategory = null, strType = null, strTitle = null, strDetailPrayers = null, strTranslate = null, strSound = null, strStatus = null;

			db = new DatabaseHandler(this);
			mypray_array_from_db = db.Get_MyPrayInfo();

			// Not reset per record, so it holds the row ID of the last match (0 before any match).
			int position = 0;
			while ((readString = myInput.readLine()) != null) {

				files_contain_text = false;
				// Blank lines are skipped.
				if (!readString.equals("")) {

					// Keys are found with contains, checked in this order, and replace removes
					// every occurrence. A line is therefore taken by the first key it contains
					// anywhere, even inside its value.
					if (readString.contains("ID=")) {
						strID = readString.replace("ID=", "");

					} else if (readString.contains("Category=")) {
						strCategory = readString.replace("Category=", "");

					} else if (readString.contains("Type=")) {
						strType = readString.replace("Type=", "");

					} else if (readString.contains("Title=")) {
						strTitle = readString.replace("Title=", "");

					} else if (readString.contains("DetailPrayers=")) {
						strDetailPrayers = readString
								.replace("DetailPrayers=", "");

					} else if (readString.contains("Translate=")) {
						strTranslate = readString.replace("Translate=", "");

					} else if (readString.contains("Sound=")) {
						strSound = readString.replace("Sound=", "");

					} else if (readString.contains("Status=")) {
						strStatus = readString.replace("Status=", "");
						// Marks the record as complete so it is added below, after the database
						// comparison.
						files_contain_text = true;

						for (int j = 0; j < mypray_array_from_db.size(); j++) // ดูจาก
																				// db
																				// ว่ามี
																				// query
																				// อะไรไหม
						{
							try {
								String idPray = String
										.valueOf(mypray_array_from_db.get(j)
												.getID());
								String query_strID = mypray_array_from_db
										.get(j).getStrId();
								String query_strCategory = mypray_array_from_db
										.get(j).getStrCategory();
								String query_strType = mypray_array_from_db
										.get(j).getStrType();

								// a non-numeric ID has a one-character prefix
								String idText = strID;
								// For example, "A12" is not an integer, so the first character is
								// dropped and "12" is parsed.
								if (!isInteger(strID)) {
									int length = strID.length();
									idText = strID.substring(1, length);

								}

								// A parse failure is caught per row, so a bad ID only skips the
								// comparison with that one row.
								int id = Integer.parseInt(idText);
								int idValue = Integer.parseInt(query_strID);
								
								Log.e("int", ""+id + "-"+idValue);
								if (id == idValue) {
									if (strCategory.equals(query_strCategory)) // ดูจาก
																				// Text
																				// ว่าเหมือน
																				// category
																				// ไหม
									{
										if (strType.equals(query_strType)) // ดูจาก
																			// Text
																			// ว่าเหมือน
																			// Type
																			// ไหม
										{
											// A match on ID, category and type overrides the
											// file's Status value.
											strStatus = "True";
											position = Integer.parseInt(idPray);
										}

									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					if (files_contain_text == true) {

						CategoryInfo pinfo = new CategoryInfo(position, strID,
								strCategory, strType, strTitle,
								strDetailPrayers, strTranslate, strSound,
								strStatus);
						listdata.add(pinfo);

					}

				}

			}

			// close the file
			myInput.close();

		} catch (Exception ex) {
		}
	}

	/**
	 * Returns true only when Integer.parseInt accepts the whole string; null, "" and values
	 * outside the int range all give false.
	 */
	boolean isInteger(String str) {
		try {
			Integer.parseInt(str);
			return true; // The string is an integer
		} catch (NumberFormatException e) {
			return false; // The string is not an integer
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.imgBack) {
			finish();

		} else if (v.getId() == R.id.imgHome) {
			// Starts MainActivity by class name as a new task without finishing this activity.
			Intent intent = new Intent();
			intent.setClassName(getPackageName(),
					"com.sollemex.thaipray.MainActivity");
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}

	}

	@Override
	protected void onResume() {

		// The adapter is only refreshed when there are entries to show.
		if (listdata.size() != 0)
			mCategoryAdapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Empties the static list, so another instance starts from an empty list unless it
		// reloads.
		listdata.clear();
	}
}
