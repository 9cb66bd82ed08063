/*
 * Moves the main ViewPager to the tapped tab position, jumping straight there without the smooth
 * scroll animation.
 */
package com.sollemex.view.center

import app.adapter.TabAdapter

class TabSelectListener(private val activity: SvMainActivity) : TabAdapter.TabSelectedCallback {
    override fun onTabSelected(position: Int) {
        activity.binding.viewPager.setCurrentItem(position, false)
    }
}
