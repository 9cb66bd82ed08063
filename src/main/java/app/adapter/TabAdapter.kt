/*
 * Binds a list of tab models to radio-button rows in a RecyclerView and styles the row whose boo
 * flag is set as the selected tab. A click on a row asks SvGetViews for an interstitial ad. The
 * selection change runs in a close callback that is registered before the ad is requested: it
 * clears every flag, sets the clicked one and reports the position to the callback. The tabs list
 * is shared state: binding reads its flags, and the close callback rewrites them.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import binding.TabItemBinding

import com.sollemex.centersdk.R
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.center.models.SvTabModels

class TabAdapter(
    context: SvMainActivity,
    listTab: ArrayList<SvTabModels>,
    onClickListener: TabSelectedCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val activity = context
    val tabs = listTab
    val listener : TabSelectedCallback? = onClickListener

    // The tab selection is applied only once the interstitial ad has been closed.
    private fun onTabClicked(mAdapter: TabAdapter, position: Int, view: View?) {
        val svGetViews = SvGetViews
        // The close listener is registered before setInterstitialAd is called, so it is already in
        // place when the ad is requested.
        svGetViews.setOnCloseInterstitialAd(object : SvGetViews.OnCloseInterstitialAd {
            override fun onClose() {
                val size = mAdapter.tabs.size
                for (i in 0 until size) {
                    mAdapter.tabs[i].boo = false
                    mAdapter.notifyDataSetChanged()
                }
                // For example, with three tabs and position 2 the flags become false, false, true.
                // The rebinds requested by the notifyDataSetChanged calls above run on a later
                // layout pass, so they see this flag.
                mAdapter.tabs[position].boo = true
                var cb = mAdapter.listener
                if (cb != null) {
                    cb.onTabSelected(position)
                }
            }
        })

        svGetViews.setInterstitialAd(activity)
    }

    interface TabSelectedCallback{
        fun onTabSelected(position : Int)
    }
    class TabViewHolder(val binding: TabItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_tabss, parent, false)
        /**
         * id always holds the most recent lookup, so the exception below names the first child
         * that was missing.
         */
        var id = R.id.textType
        val textType = ViewBindings.findChildViewById<AppCompatRadioButton>(view, id)
        if (textType != null) {
            id = R.id.underline
            val underline = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (underline != null) {
                id = R.id.undertext
                val undertext = ViewBindings.findChildViewById<CardView>(view, id)
                if (undertext != null) {
                    // The root is cast to ConstraintLayout, so a different root type in item_tabss
                    // would throw ClassCastException.
                    return TabViewHolder(TabItemBinding(view as ConstraintLayout, textType, underline, undertext))
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun getItemCount(): Int = tabs.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns TabViewHolder, so this branch handles every row.
        when(holder){
            is TabViewHolder ->{
                holder.binding.apply {
                    textType.setText(tabs[position].name)
                    textType.setOnClickListener {
                        // The handler uses the position captured when this row was last bound.
                        onTabClicked(this@TabAdapter,position,it)
                    }

                    textType.setChecked(tabs[position].boo)

                    // The selected tab is disabled so it cannot be clicked again, and it is drawn
                    // larger (34 against 30) in sv_white. Unselected tabs stay enabled in
                    // sv_white_triner.
                    if(tabs[position].boo){
                        textType.isEnabled = false
                        textType.setTextColor(ContextCompat.getColor(activity, R.color.sv_white))
                        underline.visibility = View.GONE
                        textType.setTextSize(34f)

                    }else{
                        textType.isEnabled = true
                        textType.setTextColor(ContextCompat.getColor(activity, R.color.sv_white_triner))
                        underline.visibility = View.GONE
                        textType.setTextSize(30f)
                    }
                    // INVISIBLE rather than GONE, so the hidden card still keeps its space in the
                    // layout.
                    undertext.visibility = View.INVISIBLE
                }

            }
        }

    }

}
