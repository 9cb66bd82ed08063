/*
 * Draws one dot per banner page and marks the selected one through the banners' own boo flags,
 * which each bind resets and sets for the whole list before choosing the drawable at the bound
 * position. The flags live in the caller's list, so they are shared with anyone else holding it.
 * Once the list has two or more banners, the dot count is two less than its size.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.DotsItemBinding
import com.sollemex.centersdk.R
import com.sollemex.models.SvCheckVersionModels

/**
 * Draws page dots for the popup banners (the shape of app.center.adapters.DotsAdapter); selectedPosition counts from 1, so position 0 of the list is
 * never the selected dot unless the list has one item.
 */
class DotsAdapter(
    val selectedPosition: Int,
    val list: ArrayList<SvCheckVersionModels.DataRow.PopupBanner>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DotsViewHolder(val dotsBinding: DotsItemBinding) : RecyclerView.ViewHolder(dotsBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DotsViewHolder(
            DotsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DotsViewHolder)
        // Clearing every flag first leaves at most one banner flagged, even if another adapter
        // flagged a different one in the same list.
        for (i in 0 until list.size) {
            list[i].boo = false
        }
        // Example: with five banners and selectedPosition 3, list[2] is flagged. A
        // selectedPosition of 0 or 5 flags none.
        if (selectedPosition in 1..list.size - 1) {
            list[selectedPosition - 1].boo = true
        }
        // A lone banner is always flagged, whatever selectedPosition is.
        if (list.size == 1) {
            list[0].boo = true
        }
        if (list[position].boo == true) {
            holder.dotsBinding.dot.setImageResource(R.drawable.tab_indicator_selected)
        } else {
            holder.dotsBinding.dot.setImageResource(R.drawable.tab_indicator_default)
        }

    }

    override fun getItemCount(): Int {
        // Five banners give three dots, two give none and one gives one.
        return if (list.size >= 2) {
            list.size - 2
        } else {
            list.size
        }
    }
}
