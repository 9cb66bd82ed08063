/*
 * Shows the app version and a back button. On every resume it either loads a small banner into the
 * "include" container or hides that container when SvConst reports the app unlocked.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.utils.Utils;

public class AboutActivity extends Activity implements View.OnClickListener {
	
	private TextView tvVersion;
	private ImageView btnBack;

	BannerShow bannerShow;
	private RelativeLayout include;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		Utils.setHideStatusBar(this);


		btnBack = (ImageView) findViewById(R.id.mBack);
		include = (RelativeLayout) findViewById(R.id.include);
		btnBack.setOnClickListener(this);
		
		tvVersion = (TextView) findViewById(R.id.tvVersion);
		// The label reads "Version " followed by whatever Utils.getAppVersion returns.
		tvVersion.setText("Version " + Utils.getAppVersion(this));
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();

		if (id == R.id.mBack) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		// Checked on every resume, so an unlock made elsewhere hides the banner when the user
		// returns. A new BannerShow is created on each resume while the app is locked.
		if (!SvConst.INSTANCE.isUnlock()) {

			bannerShow = new BannerShow(AboutActivity.this, Consts.getUUID(AboutActivity.this));
			bannerShow.getShowBannerSmall(0);

			include.setVisibility(View.VISIBLE);
		} else {
			include.setVisibility(View.GONE);
		}

		super.onResume();
	}
}
