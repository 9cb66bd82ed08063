package app.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pager shows the given fragment instances by position, as children of the given fragment; the
 * list size must not change without notifying the adapter.
 */
class FragmentStateListAdapter(val fragments : ArrayList<Fragment>, fm : Fragment):FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
