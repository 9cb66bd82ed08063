/*
 * Binds the saved prayer list, with a view mode and an edit mode chosen by booEdit. In view mode,
 * tapping a row opens ReadPrayActivity. Tapping the candle asks for confirmation, then deletes the
 * record from the database and reports the deletion through ClickPosition with true. In edit mode,
 * the delete icon also asks for confirmation but only reports the deletion with false. The drag
 * handle starts a drag through SimpleCallback, which reorders listdata in memory. Rows of another
 * group type are collapsed when bound.
 */
package com.sollemex.adapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.commonclass.DatabaseHandler
import com.sollemex.info.CategoryInfo
import com.sollemex.thaipray.R
import com.sollemex.thaipray.ReadPrayActivity
import com.sollemex.thaipray.databinding.ItemMyprayBinding
import java.util.ArrayList
import java.util.Collections

/**
 * Adapter for the saved prayer list. When booEdit is true it shows delete and drag controls,
 * otherwise sound and candle icons. Rows whose strType differs from groupType stay in listdata but are
 * collapsed when bound.
 */
class MyPrayAdapterKotlin(private val mContext: Context, private val listdata: ArrayList<CategoryInfo>, private val booEdit: Boolean, private val groupType: String, private val recyclerView: RecyclerView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set through setClickPosition before any delete dialog is confirmed, because both OK handlers
     * dereference it with !!.
     */
    private var mClickPosition: ClickPosition? = null
    fun setClickPosition(listener: ClickPosition) {
        mClickPosition = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemMyprayBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return listdata.size
    }

    /**
     * Matching rows get type 0 and other rows type 1, so collapsed holders are pooled apart from
     * normal ones. For example, with groupType "A", a row whose strType is "B" gets type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listdata[position].strType != groupType) 1 else 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {
            if (booEdit) {
                val viewHolder: ViewHolder = holder as ViewHolder
                viewHolder.itemBinding.imgSound.visibility = View.GONE
                viewHolder.itemBinding.imgCandle.visibility = View.GONE
                viewHolder.itemBinding.imgDelete.visibility = View.VISIBLE
                viewHolder.itemBinding.dragHandle.visibility = View.VISIBLE
                viewHolder.itemBinding.txtTitle.isEnabled = false
            } else {
                // The sound icon is shown only when strSound is non-empty.
                if (listdata[position].strSound == "") {
                    (holder as ViewHolder).itemBinding.imgSound.visibility = View.GONE
                } else {
                    (holder as ViewHolder).itemBinding.imgSound.visibility = View.VISIBLE
                }
                val viewHolder: ViewHolder = holder as ViewHolder
                viewHolder.itemBinding.imgCandle.visibility = View.VISIBLE
                viewHolder.itemBinding.imgDelete.visibility = View.GONE
                viewHolder.itemBinding.dragHandle.visibility = View.GONE
                viewHolder.itemBinding.txtTitle.isEnabled = true
            }
            val viewHolder: ViewHolder = holder as ViewHolder
            viewHolder.itemBinding.txtTitle.isLongClickable = false
            viewHolder.itemBinding.imgDelete.isLongClickable = false
            // The root listener is set in both modes but acts only when booEdit is false. It sends
            // the position captured at bind time with the "position" extra and "MyPray" with the
            // "page" extra. The title is disabled and re-enabled 1 * 1000 = 1000 ms later through
            // a main-looper handler.
            viewHolder.itemBinding.root.setOnClickListener {
                if (!booEdit) {
                    val handler = Handler(Looper.getMainLooper())
                    (holder as ViewHolder).itemBinding.txtTitle.isEnabled = false
                    handler.postDelayed({ (holder as ViewHolder).itemBinding.txtTitle.isEnabled = true }, (1 * 1000).toLong())
                    val intent: Intent = Intent(mContext, ReadPrayActivity::class.java)
                    intent.putExtra("position", position)
                    intent.putExtra("page", "MyPray")
                    mContext.startActivity(intent)
                }
            }
            // On OK, the record is deleted from the database by strId and strType, the listener
            // gets onDelete(position, true) and the whole list is rebound. The adapter never
            // removes the entry from listdata itself.
            viewHolder.itemBinding.imgCandle.setOnClickListener {
                val bld: AlertDialog.Builder = AlertDialog.Builder(mContext)
                bld.setTitle(mContext.getString(R.string.txtTitleDelete))
                bld.setNegativeButton(mContext.getString(R.string.cancle), null)
                bld.setPositiveButton(
                    mContext.getString(R.string.ok)
                ) { dialog, which ->
                    val dbHandler: DatabaseHandler = DatabaseHandler(mContext.applicationContext)
                    dbHandler.Delete_MyPray(listdata.get(position).strId, listdata.get(position).strType)
                    mClickPosition!!.onDelete(position, true)
                    notifyDataSetChanged()
                }
                bld.show()
            }
            // Unlike the candle path, OK here makes no database call. It only reports
            // onDelete(position, false) and rebinds everything.
            viewHolder.itemBinding.imgDelete.setOnClickListener {
                val bld: AlertDialog.Builder = AlertDialog.Builder(mContext)
                bld.setTitle(mContext.getString(R.string.txtTitleDelete))
                bld.setNegativeButton(mContext.getString(R.string.cancle), null)
                bld.setPositiveButton(
                    mContext.getString(R.string.ok)
                ) { dialog, which ->

                    mClickPosition!!.onDelete(position, false)
                    notifyDataSetChanged()
                }
                bld.show()
            }
            // Each bind builds its own callback and helper. A touch on the handle attaches the
            // helper to recyclerView and starts dragging this holder. Returning false leaves the
            // touch event unconsumed.
            val callback = SimpleCallback()
            val touchHelper = ItemTouchHelper(callback)
            viewHolder.itemBinding.dragHandle.setOnTouchListener { v, event ->
                touchHelper.attachToRecyclerView(recyclerView)
                touchHelper.startDrag(holder)
                false
            }
            viewHolder.itemBinding.txtTitle.text = listdata[position].strTitle
            // Items of another type are collapsed to an empty, zero-sized row
            if (listdata[position].strType != groupType) {
                // The removed children are never re-added; such holders have their own view type,
                // so they are not reused for a matching row.
                viewHolder.itemBinding.root.removeAllViews()
                // Zero width and height together with GONE make the row take no space.
                viewHolder.itemBinding.LinearRoot.layoutParams = LinearLayout.LayoutParams(0, 0)
                viewHolder.itemBinding.LinearRoot.visibility = View.GONE
                viewHolder.itemBinding.LinearRoot.isEnabled = false
            }
        }
    }

    /**
     * The Boolean is true when the candle path has already deleted the database record, and false
     * from the edit-mode delete icon.
     */
    interface ClickPosition {
        fun onDelete(position: Int, b: Boolean)
    }

    inner class SimpleCallback : ItemTouchHelper.Callback() {
        /**
         * Long-press dragging is off, so a drag starts only through startDrag from the drag
         * handle.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        /**
         * Swiping is off, which is why onSwiped does nothing.
         */
        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Drag is allowed in all four directions, and the swipe flags are 0.
            val drag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
            return makeMovementFlags(drag, 0)
        }

        /**
         * Only listdata is reordered here. For example, dragging the row at 2 over the row at 3
         * swaps listdata[2] and listdata[3] and reports a move from 2 to 3. Nothing is written to
         * the database.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            Collections.swap(listdata, fromPosition, toPosition)
            recyclerView.adapter!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    }

    /**
     * Keeps the generated binding, so onBindViewHolder reaches the row's views without lookups.
     */
    inner class ViewHolder(val itemBinding: ItemMyprayBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
