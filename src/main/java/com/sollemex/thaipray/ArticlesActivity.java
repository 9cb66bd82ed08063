/*
 * Shows a grid of four fixed prayer chapters, each a title string, a drawable and a key, through
 * ChapterAdapter. onCreate must run setData and setColumnGridView before it builds the adapter.
 * The adapter receives listdata and the half-screen width when it is constructed.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollemex.adapter.ChapterAdapter;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.info.ChapterInfo;
import com.sollemex.utils.Utils;

import java.util.ArrayList;

public class ArticlesActivity extends Activity implements OnClickListener {
	/**
	 * Half the screen width in pixels, passed to ChapterAdapter. It stays 0 until
	 * setColumnGridView runs.
	 */
	private int screenWight;
	public ArrayList<ChapterInfo> listdata = new ArrayList<ChapterInfo>();
	Context mContext = this;
	private ChkInternet chkInternet = new ChkInternet(this);
	private GridView mGridView;
	private RelativeLayout mRlBanner;
	private ChapterAdapter mChapterAdapter;
	private CMTextView mTvTitle;
	private ImageView btnBack;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spell);

		Utils.setHideStatusBar(this);

		setData();
		// Both calls must come before the adapter is created below, or it gets an empty list and a
		// width of 0.
		setColumnGridView();

		mTvTitle = (CMTextView) findViewById(R.id.mTvTitle);
		mTvTitle.setText(getResources().getString(R.string.txtTitle));

		mGridView = (GridView) findViewById(R.id.mGridView);
		mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);
		btnBack = (ImageView) findViewById(R.id.mBack);
		btnBack.setOnClickListener(this);

		mChapterAdapter = new ChapterAdapter(mContext, listdata, screenWight);
		mGridView.setAdapter(mChapterAdapter);
		// The data is already in place when the adapter is set, so this refresh only redraws what
		// is shown.
		mChapterAdapter.notifyDataSetChanged();
	}


	public void setColumnGridView() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		// Integer division: a 1080-pixel-wide screen gives 540, and a width of 1081 also gives
		// 540.
		screenWight = screenWidth / 2;
	}


	private void setData() {
		String strProverb1 = getResources().getString(R.string.txtArticles_menu1);
		String strProverb2 = getResources().getString(R.string.txtArticles_menu2);
		String strProverb3 = getResources().getString(R.string.txtArticles_menu3);
		String strProverb4 = getResources().getString(R.string.txtArticles_menu4);

		// Clearing first keeps the list at exactly four entries if setData runs again.
		listdata.clear();
		listdata.add(new ChapterInfo(strProverb1, R.drawable.pray_menu01, "general"));
		listdata.add(new ChapterInfo(strProverb2, R.drawable.pray_menu02, "morningchant"));
		listdata.add(new ChapterInfo(strProverb3, R.drawable.pray_menu03, "eveningchant"));
		listdata.add(new ChapterInfo(strProverb4, R.drawable.pray_menu04, "chinnabanchorn"));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mBack) {
			finish();
		}
	}
}
