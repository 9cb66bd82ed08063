/*
 * Feeds a ViewPager2 from a prebuilt list of highlight fragments; createFragment returns the
 * stored instance at each position instead of building a new one.
 */
package com.sollemex.view.news

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.sollemex.view.news.SvListAppNewsLayout.HighlightNewsFragment

class ListHighlightAppNewsAdapter (
        val listFragment: ArrayList<HighlightNewsFragment>,
        fa: FragmentActivity
): FragmentStateAdapter(fa) {

    override fun getItemCount(): Int = listFragment.size

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }
}
