/*
 * Keeps one TextView per adapter page in a horizontal LinearLayout inside the scroll view.
 * setViewPager hooks a page-change listener and builds the tabs. onPageScrolled stores the pager's
 * position and offset in currentPosition and currentPositionOffset, and onDraw reads those two
 * fields to place the underline. notifyDataSetChanged reads the pager and its adapter, so it works
 * only after setViewPager and once the pager has an adapter.
 */
package com.sollemex.pageslide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager, titled with the adapter's page titles. Tapping a
 * tab shows its page; the current tab is drawn in full white and underlined in the indicator
 * colour, and the underline follows the pager while it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	/**
	 * Null until setViewPager runs; notifyDataSetChanged dereferences it.
	 */
	private ViewPager pager;
	private int currentPosition;
	/**
	 * The fraction, from 0 up to 1, of the way from currentPosition to the next page, as ViewPager
	 * reports it.
	 */
	private float currentPositionOffset;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// When the tabs are fewer than the strip can hold, the container is stretched to the
		// strip's width so the weighted tabs share it.
		setFillViewport(true);
		// HorizontalScrollView skips onDraw by default, and the underline is painted there.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
				getResources().getDisplayMetrics());
		// White until setIndicatorColor replaces it.
		indicatorPaint.setColor(Color.WHITE);
	}

	public void setIndicatorColor(int indicatorColor) {
		indicatorPaint.setColor(indicatorColor);
		invalidate();
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// ViewPager reports the left page of the two on screen, so position plus offset
				// gives the exact scroll point.
				currentPosition = position;
				currentPositionOffset = positionOffset;
				View tab = tabsContainer.getChildAt(position);
				if (tab != null) {
					// Example: a tab at left 200 with width 100 and an offset of 0.5 scrolls to x
					// 250. HorizontalScrollView clamps the target to its scroll range.
					smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
				}
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				updateTabStyles(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Builds the tabs at once, so a pager that already has its adapter shows its titles
		// without a further call.
		notifyDataSetChanged();
	}

	/**
	 * Rebuilds the tabs from the pager's adapter.
	 */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				getResources().getDisplayMetrics());
		// getAdapter() is queried on every pass; a pager without an adapter throws here.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setSingleLine();
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tab.setPadding(padding, 0, padding, 0);
			tab.setFocusable(true);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 gives each tab an equal share of the container, which the fill
			// viewport makes at least as wide as the strip.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		}
		// Restores the selection after a rebuild, because onPageSelected fires only when the page
		// changes.
		currentPosition = pager.getCurrentItem();
		updateTabStyles(currentPosition);
	}

	private void updateTabStyles(int selected) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// Unselected tabs are white with 0xB3 alpha, about 70% opacity.
			tab.setTextColor(i == selected ? Color.WHITE : 0xB3FFFFFF);
			tab.setSelected(i == selected);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		// On the last tab there is no next child, so the underline stays under the current tab
		// alone.
		View next = tabsContainer.getChildAt(currentPosition + 1);
		// While the pager moves between two pages the underline slides between their tabs.
		if (next != null && currentPositionOffset > 0f) {
			// Example: a tab spanning 0 to 100, a next tab spanning 100 to 220 and an offset of
			// 0.25 give left 25 and right 130.
			left += currentPositionOffset * (next.getLeft() - left);
			right += currentPositionOffset * (next.getRight() - right);
		}
		int height = getHeight();
		// The bar sits flush with the strip's bottom edge and is indicatorHeight tall.
		canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
	}
}
