/*
 * Shows a list of event entries in a RecyclerView and turns a tap on a row into an activity
 * launch. onCreateViewHolder inflates a binding-backed holder, and onBindViewHolder fills it with
 * the banner, name and description and sets its click listener. The listener disables the row,
 * posts reenableItem to the main looper one second later, and picks the login or web view screen
 * from the item's type string and the login flag.
 */
package adapters

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemSubEventBinding

import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.lgsdk.models.SvEventModels
import com.sollemex.view.login.SvLoginActivity
import app.config.AppPrefs

class EventAdapter(arrayData: ArrayList<SvEventModels.DataEvent.ArrayEvent>, mContext: FragmentActivity) :
RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val events = arrayData
    val activity = mContext
    val tag = "e"

    /**
     * Keeps the generated binding so onBindViewHolder reaches the row's views without looking them
     * up.
     */
    inner class EventViewHolder(itemBinding: ItemSubEventBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EventViewHolder(ItemSubEventBinding.inflate(LayoutInflater.from(parent.context),  parent, false))

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EventViewHolder) {
            // Glide ties the image load to the activity's lifecycle.
            Glide.with(activity).load(events[position].eventBannerImg).into(holder.binding.imgPin)
            holder.binding.tvTitle.text = events[position].eventName
            holder.binding.tvDetail.text = events[position].eventDescription

            holder.binding.root.setOnClickListener{
                //disable multiple clicks
                holder.binding.root.isEnabled = false
                // After 1000 ms the same row is enabled again, so a tap is accepted at most once
                // per second.
                Handler(Looper.getMainLooper()).postDelayed({
                    reenableItem(holder)
                }, 1000)

                var intent: Intent
                // A null type skips the type checks and opens the web view with title and link,
                // the same as NEWS.
                if (events[position].type != null) {
                    if (events[position].type == "EVENT"){
                        SvConst.loge(tag, "EVENT : ")
                        // For EVENT while logged out, the login screen opens with no extras.
                        if(!AppPrefs.isLoggedIn){
                            intent = Intent(activity, SvLoginActivity::class.java)
                        } else {
                            intent = Intent(activity, SvWebViewActivity::class.java)
                            intent.putExtra("title", events[position].eventName)
                            intent.putExtra("link", events[position].eventLink)
                        }

                    } else if( events[position].type == "NEWS"){
                        SvConst.loge(tag, "NEWS : ")
                        intent = Intent(activity, SvWebViewActivity::class.java)
                        intent.putExtra("title", events[position].eventName)
                        intent.putExtra("link", events[position].eventLink)
                    } else  if( events[position].type == "LG"){
                        SvConst.loge(tag, "LG : ")
                        if(!AppPrefs.isLoggedIn){
                            intent = Intent(activity, SvLoginActivity::class.java)
                            intent.putExtra("fromMain", "true")
                            intent.putExtra("fromEvent", "true")
                        } else {
                            intent = Intent(activity, SvWebViewActivity::class.java)
                        }
                        intent.putExtra("title", events[position].eventName)
                        intent.putExtra("link", events[position].eventLink)
                    } else{
                        // Any other non-null type, such as "PROMO", starts nothing, though the row
                        // still re-enables after the delay.
                        return@setOnClickListener
                    }
                } else{
                    SvConst.loge(tag, "else : ")
                    intent = Intent(activity, SvWebViewActivity::class.java)
                    intent.putExtra("title", events[position].eventName)
                    intent.putExtra("link", events[position].eventLink)
                }

                activity.startActivity(intent)
            }
        }

    }

    /**
     * One row for each entry in the list.
     */
    override fun getItemCount(): Int {
        return events.size
    }

    companion object {
        /**
         * The cast holds because onCreateViewHolder only creates EventViewHolder instances.
         */
        fun reenableItem(holder: RecyclerView.ViewHolder) {
            (holder as EventViewHolder).binding.root.isEnabled = true
        }
    }
}
