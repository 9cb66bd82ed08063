/*
 * Feeds a ViewPager2 the prebuilt fragments of a list, hosted by an activity; each page position
 * indexes the list and the count is its size.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentStateCollectionAdapter(val fragments: ArrayList<Fragment>, fm : FragmentActivity): FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]  }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
