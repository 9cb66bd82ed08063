/*
 * Shows three tabbed pages in a pager under a sliding tab strip: day, story and Sansanapiti, built
 * on demand by TipspagerAdapter. A small banner is loaded unless SvConst reports the app as
 * unlocked, in which case the banner container is hidden. The back button simply closes the
 * screen.
 */
package com.sollemex.thaipray;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.pageslide.PagerSlidingTabStrip;
import com.sollemex.utils.Utils;

public class RelateActivity extends FragmentActivity {

    private TipspagerAdapter adapter;
    private Typeface typeface;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private Context mContext = this;
    private RelativeLayout mRlBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_relate_tab);
        Utils.setHideStatusBar(this);
        setObject();
        mRlBanner = findViewById(R.id.mRlBanner);
        if (!SvConst.INSTANCE.isUnlock()) {
            BannerShow bannerShow = new BannerShow(this, Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);
        } else {
            mRlBanner.setVisibility(View.GONE);
        }
    }

    private void setObject() {
        tabs = findViewById(R.id.tabs);
        pager = findViewById(R.id.pager);
        adapter = new TipspagerAdapter(getSupportFragmentManager());
        // A transparent indicator colour hides the strip's underline for the selected tab.
        tabs.setIndicatorColor(getResources().getColor(R.color.transparent));
        pager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e("RelateActivity","onScrollChange pager.getCurrentItem : "+pager.getCurrentItem());
                tabs.getChildAt(pager.getCurrentItem());
            }
        });
        pager.setAdapter(adapter);
        // Converts 4 dp to pixels for the current screen density. For example, a density of 2.0
        // gives an 8 px gap between pages.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Must come after setAdapter, because the tab strip builds its tabs from the pager's
        // adapter and page titles.
        tabs.setViewPager(pager);

        ImageView mBack = (ImageView) findViewById(R.id.mBack);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Supplies the three pages. Position 0 is the day page, 1 the story page and 2 the Sansanapiti
     * page, and TITLES follows the same order.
     */
    public class TipspagerAdapter extends FragmentPagerAdapter {
        private final String[] TITLES = {getResources().getString(R.string.strday),
                getResources().getString(R.string.strstory),
                getResources().getString(R.string.strSansanapiti)
        };

        public TipspagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DayFragment();
                case 1:
                    return new TalesFragment();

                case 2:
                    return new SansanapitiFragment();

                default:
                    // getCount is 3, so the pager never asks for a position that reaches this
                    // branch.
                    return null;
            }
        }
    }
}
