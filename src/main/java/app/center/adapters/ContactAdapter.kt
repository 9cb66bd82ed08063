/*
 * Shows contact icons that open a link when tapped. Each row needs only the shapeableIcon child,
 * which is looked up after inflating and wrapped in a binding. Binding loads the contact's image
 * with Glide, tied to the host activity, and sets a click listener that starts a view intent for
 * the contact's URL.
 */
package app.center.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemPageContactBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.view.center.models.SvCenterModels

class ContactAdapter(
    val contactList: ArrayList<SvCenterModels.CenterData.PageData.listIconApp.contactStar>,
    val mContext: FragmentActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ContactViewHolder(val binding: ItemPageContactBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_page_contact, parent, false)
        val shapeableIconId = R.id.shapeableIcon
        val shapeableIcon = ViewBindings.findChildViewById<ShapeableImageView>(view, shapeableIconId)
        /**
         * A missing icon view stops row creation with an exception that names its resource id.
         */
        if (shapeableIcon == null) {
            val resourceName = view.resources.getResourceName(shapeableIconId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ContactViewHolder(
            ItemPageContactBinding(view as ConstraintLayout, shapeableIcon)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder) {
            Glide.with(mContext).load(contactList[position].image).into(holder.binding.shapeableIcon)

            // The URL string is parsed as given. If no installed app can handle the resulting
            // intent, startActivity throws ActivityNotFoundException. The listener uses the
            // position captured at bind time.
            holder.binding.root.setOnClickListener {
                mContext.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(contactList[position].URL)
                    )
                )
            }
        }
    }


    override fun getItemCount(): Int {
        return contactList.size
    }


}
