/*
 * Shows the chant menu as a two-column grid. setData builds 22 chapter entries from string
 * resources, and setColumnGridView computes half the screen width; both run before the adapter is
 * built from them. When a certain other package is not installed, a header view is added that
 * opens its store page through openPlayStore. A banner is shown unless SvConst reports the app as
 * unlocked. Back finishes the screen, and search opens SearchActivity.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sollemex.adapter.ChapterAdapter;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.MemoryCache;
import com.sollemex.data.SvConst;
import com.sollemex.info.ChapterInfo;
import com.sollemex.utils.Utils;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.Random;

public class SpellActivity extends Activity implements View.OnClickListener {

	private ChapterAdapter mChapterAdapter;
	private GridViewWithHeaderAndFooter mGridView;
	private ImageView btnBack, imgSearch;
	/**
	 * Half the screen width in pixels, set by setColumnGridView and passed to ChapterAdapter.
	 */
	private int screenWight;
	/**
	 * Rebuilt by setData, which clears it first.
	 */
	public ArrayList<ChapterInfo> listdata = new ArrayList<ChapterInfo>();
	Context mContext = this;


	private ChkInternet chkInternet = new ChkInternet(this);
	private MemoryCache memoryCache = new MemoryCache();
	private AppPreference appPreference = null;

	private RelativeLayout mRlBanner;
	BannerShow bannerShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spell);
		Utils.setHideStatusBar(this);
		// Must exist before setData, which reads the new-year menu flag from it.
		appPreference = new AppPreference(SpellActivity.this);

		Random rr = new Random();

		mRlBanner = (RelativeLayout)findViewById(R.id.mRlBanner);

		if (!SvConst.INSTANCE.isUnlock()) {
			bannerShow = new BannerShow(SpellActivity.this, Consts.getUUID(this));
			bannerShow.getShowBannerSmall(0);

			mRlBanner.setVisibility(View.VISIBLE);
		} else {
			mRlBanner.setVisibility(View.GONE);
		}

		// The static flag on MainActivity is cleared on the first visit to this screen after
		// launch.
		if (MainActivity.firstOpenApp) {
			MainActivity.firstOpenApp = false;
		} else {
			int kk = rr.nextInt(100);
		}

		// Both must run before the adapter is built below, since it receives listdata and
		// screenWight.
		setData();
		setColumnGridView();

		mGridView = (GridViewWithHeaderAndFooter)findViewById(R.id.mGridView);
		btnBack = (ImageView)findViewById(R.id.mBack);

		imgSearch = (ImageView) findViewById(R.id.imgSearch);
		imgSearch.setOnClickListener(this);

		btnBack.setOnClickListener(this);

		mChapterAdapter = new ChapterAdapter(mContext, listdata, screenWight);

		// The header is added only when that package is absent; when it is installed the grid has
		// no header.
		boolean isAppInstalled = Utils.appInstalledOrNot(mContext, "com.sollemex.peace");
		if (isAppInstalled) {
			Log.e("Check", "Application is already installed.");
		} else {
			Log.e("Check", "Application is not currently installed.");
			View headView = LayoutInflater.from(this).inflate(R.layout.footer_app_guide, null);

			// Added before setAdapter below, so the header is in place when the grid gets its
			// adapter.
			mGridView.addHeaderView(headView);

			headView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					openPlayStore(SpellActivity.this, "com.sollemex.peace");
				}
			});
		}

		mGridView.setAdapter(mChapterAdapter);
		mChapterAdapter.notifyDataSetChanged();
	}

	public void setColumnGridView()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// For example, a 1080 px wide screen gives 540 per column.
		int ss = (dm.widthPixels) / 2;
		screenWight = ss;
	}

	private void setData() {
		String title01 = getResources().getString(R.string.txtCantillate01);
		String title02 = getResources().getString(R.string.txtCantillate02);
		String title03 = getResources().getString(R.string.txtCantillate03);
		String title04 = getResources().getString(R.string.txtCantillate04);
		String title05 = getResources().getString(R.string.txtCantillate05);
		String title06 = getResources().getString(R.string.txtCantillate06);
		String title07 = getResources().getString(R.string.txtCantillate07);
		String title08 = getResources().getString(R.string.txtCantillate08);
		String title09 = getResources().getString(R.string.txtCantillate09);
		String title10 = getResources().getString(R.string.txtCantillate10);
		String title11 = getResources().getString(R.string.txtCantillate11);
		String title12 = getResources().getString(R.string.txtCantillate12);
		String title13 = getResources().getString(R.string.txtCantillate13);
		String title14 = getResources().getString(R.string.txtCantillate14);
		String title15 = getResources().getString(R.string.txtCantillate15);
		String title16 = getResources().getString(R.string.txtCantillate16);
		String title17 = getResources().getString(R.string.txtCantillate17);
		String title18 = getResources().getString(R.string.txtCantillate18);
		String title19 = getResources().getString(R.string.txtCantillate19);
		String title20 = getResources().getString(R.string.txtCantillate20);
		String title21 = getResources().getString(R.string.txtCantillate21);
		String title22 = getResources().getString(R.string.txtCantillate22);

		// Cleared so a repeated call does not duplicate entries.
		listdata.clear();
		listdata.add(new ChapterInfo(title01, R.drawable.pray_menu01, "general"));

		// New-year chant goes second while the new-year menu is on, otherwise after "bahum"
		if (appPreference.getStatusMenu_new_year()) {
			listdata.add(new ChapterInfo(title06, R.drawable.pray_menu06, "prayersovertheyears"));
		}

		listdata.add(new ChapterInfo(title04, R.drawable.pray_menu04, "chinnabanchorn"));
		listdata.add(new ChapterInfo(title02, R.drawable.pray_menu02, "morningchant"));
		listdata.add(new ChapterInfo(title03, R.drawable.pray_menu03, "eveningchant"));
		listdata.add(new ChapterInfo(title05, R.drawable.pray_menu05, "bahum"));

		// Exactly one of the two new-year branches adds title06, so the list always holds 22
		// entries.
		if (!appPreference.getStatusMenu_new_year()) {
			listdata.add(new ChapterInfo(title06, R.drawable.pray_menu06, "prayersovertheyears"));
		}
		listdata.add(new ChapterInfo(title07, R.drawable.pray_menu07, "praybeforesleep"));
		listdata.add(new ChapterInfo(title08, R.drawable.pray_menu08, "prasoot"));
		listdata.add(new ChapterInfo(title09, R.drawable.pray_menu09, "praybirthday"));
		listdata.add(new ChapterInfo(title10, R.drawable.pray_menu10, "merciful"));
        listdata.add(new ChapterInfo(title11, R.drawable.pray_menu11, "goodlock"));

		listdata.add(new ChapterInfo(title12, R.drawable.pray_menu12, "itipiso"));
		listdata.add(new ChapterInfo(title13, R.drawable.pray_menu13, "bodhisattva"));
		listdata.add(new ChapterInfo(title14, R.drawable.pray_menu14, "ganeshao"));
		listdata.add(new ChapterInfo(title15, R.drawable.pray_menu15, "protection"));
		listdata.add(new ChapterInfo(title16, R.drawable.pray_menu16, "funeral"));

		listdata.add(new ChapterInfo(title17, R.drawable.pray_menu17, "protection10tid"));
		listdata.add(new ChapterInfo(title18, R.drawable.pray_menu18, "asahang"));

		listdata.add(new ChapterInfo(title19, R.drawable.pray_menu19, "madtamahayai"));

		listdata.add(new ChapterInfo(title20, R.drawable.pray_menu20, "praputtamon"));
		listdata.add(new ChapterInfo(title21, R.drawable.pray_menu21, "felicitate"));
		listdata.add(new ChapterInfo(title22, R.drawable.pray_menu22, "mhapatipatan"));
	}

	public static void openPlayStore(Context context, String packageApp) {
		try {
			boolean installed =
					Utils.appInstalledOrNot(context, "com.android.vending");
			if (installed) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("market://details?id=" + packageApp));
				// Explicit component in the store app. If the system can't resolve it, the
				// ActivityNotFoundException below falls back to the web page.
				i.setClassName("com.android.vending",
						"com.google.android.finsky.activities.LaunchUrlHandlerActivity");
				context.startActivity(i);
			} else {//Open url in web browser
				context.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + packageApp)));
			}
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageApp)));
			anfe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.mBack)
		{
			finish();
		} else if (v.getId() == R.id.imgSearch) {
			Intent i = new Intent(SpellActivity.this, SearchActivity.class);
			startActivity(i);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the cache created with this activity when the screen is destroyed.
		memoryCache.clear();
	}

}
