/*
 * Lists one row per answer model in item_office, filling a name and three number fields from a
 * single suggestion chosen by the row's own index.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.centersdk.R
import com.sollemex.view.center.sub.models.SvSubLottothaiModels

/** The Thai-lotto suggestions of one date: row n shows the n-th suggestion of the n-th answer model. */
class LottoThaiAdapter(private val list: ArrayList<SvSubLottothaiModels>) : RecyclerView.Adapter<LottoThaiAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_office, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Model n must hold at least n+1 suggestions. Row 2 reads list[2].datarow[2], and a
         * shorter datarow throws IndexOutOfBoundsException.
         */
        val lot = list[position].datarow[position]
        /**
         * The holder caches no views, so each bind looks up the four TextViews again.
         */
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_name).text = lot.suggest_name
        view.findViewById<TextView>(R.id.item_three).text = lot.top_third
        view.findViewById<TextView>(R.id.item_two_up).text = lot.top_second
        view.findViewById<TextView>(R.id.item_two_down).text = lot.bottom_second
    }

    override fun getItemCount() = list.size
}
