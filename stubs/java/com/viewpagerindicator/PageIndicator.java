// Stands in for the ViewPagerIndicator library (com.viewpagerindicator), which is not served in a
// usable form: only the members this app calls.
package com.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/** A view that shows the pages of a ViewPager and passes its page changes on. */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /**
     * The library's interface also declares setCurrentItem and notifyDataSetChanged.
     */
    void setViewPager(ViewPager view);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
