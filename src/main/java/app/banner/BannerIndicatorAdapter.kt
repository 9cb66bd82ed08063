/*
 * Draws the row of page-indicator dots under a banner carousel, picking the selected or default
 * drawable for each dot. The selection is kept as the `boo` flag on the shared banner models.
 * Every bind clears all flags and then sets one from selectedPosition, which stays fixed for the
 * adapter's lifetime.
 */
package app.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.DotsItemBinding
import com.sollemex.centersdk.R
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import java.util.ArrayList

class BannerIndicatorAdapter (
    private val selectedPosition: Int,
    bannerList: ArrayList<SvInAppDataModels.Data.BannerList>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class DotViewHolder(val binding: DotsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private val banners: ArrayList<SvInAppDataModels.Data.BannerList> = bannerList

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if(holder is DotViewHolder){
            for(i in 0 until banners.size)
                banners[i].boo = false

            // selectedPosition counts from 1, so 3 marks banners[2]; 0, or anything from
            // banners.size upward, marks nothing.
            if(selectedPosition in 1..< banners.size)
                banners[selectedPosition -1].boo = true
            // With a single banner the whole container is hidden and that banner still counts as
            // selected.
            if(banners.size == 1) {
                holder.binding.container.visibility = View.GONE
                banners[0].boo = true
            }

            if(banners[position].boo)
                holder.binding.indicator.setImageResource(R.drawable.tab_indicator_selected_black)
            else
                holder.binding.indicator.setImageResource(R.drawable.tab_indicator_default)
        }
    }

    override fun getItemCount(): Int {
        // Two or more banners give two fewer dots than banners, e.g. 5 banners give 3 dots; 0 or 1
        // banners give that many.
        return if (banners.size >= 2) {
            banners.size - 2
        }else{
            banners.size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DotsItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return DotViewHolder(binding)
    }
}
