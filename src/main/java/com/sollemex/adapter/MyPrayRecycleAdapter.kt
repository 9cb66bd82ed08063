/*
 * Shows one row per key in headcheck, each with a header title and its own nested list of prayer
 * items. For each row the header text comes from the ChapterInfo whose strDataNameTxT equals that
 * key, and the header height depends on whether the title spans several lines. A
 * MyPrayAdapterKotlin built from the shared listdata and the row's key fills the nested list. When
 * a nested item is deleted, it is removed from listdata, the outer ClickListener is told, and that
 * row's nested adapter is rebuilt. setClickListener has to be called before any delete happens.
 */
package com.sollemex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.info.CategoryInfo
import com.sollemex.info.ChapterInfo
import com.sollemex.thaipray.databinding.ItemRecycleviewMyprayBinding

class MyPrayRecycleAdapter(
    private val mContext: Context,
    private val listdata: ArrayList<CategoryInfo>,
    private var headcheck: ArrayList<String>,
    private val listdataChapter: ArrayList<ChapterInfo>,
    private val booEdit: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives deletions from every row; it is dereferenced with !!, so a delete before
     * setClickListener throws.
     */
    private var mClickListener: ClickListener? = null
    /**
     * Each bind or rebuild overwrites this field, so it only ever holds the most recently created
     * nested adapter.
     */
    private var myPrayAdapterKotlin: MyPrayAdapterKotlin? = null

    /**
     * Called after the item is already removed, so listdatas is the shortened shared list.
     */
    interface ClickListener {
        fun onClickDelete(position: Int, booDel: Boolean, listdatas: ArrayList<CategoryInfo>)
    }

    fun setClickListener(listener: ClickListener) {
        mClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemRecycleviewMyprayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Row count follows the header keys only; the size of listdata has no effect here.
     */
    override fun getItemCount(): Int {
        return headcheck.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Every chapter is checked, so if several share the key the last match wins; with no
            // match, the title keeps whatever text the recycled view already held.
            for (i in listdataChapter.indices) {
                if (listdataChapter[i].strDataNameTxT == headcheck[position]) {
                    holder.itemBinding.txtTitleHead.text = listdataChapter[i].strTiTle
                }
            }
            val text: String = holder.itemBinding.txtTitleHead.text.toString()
            // The height is set in pixels: a title with a line break gets 200 and a single line
            // gets 120.
            if (text.contains("\n")) {
                holder.itemBinding.txtTitleHead.layoutParams.height = 200
            } else {
                holder.itemBinding.txtTitleHead.layoutParams.height = 120
            }

            // Every row is given the same listdata instance, so a removal through any row changes
            // the data behind all rows.
            myPrayAdapterKotlin = MyPrayAdapterKotlin(mContext, listdata, booEdit, headcheck[position], holder.itemBinding.recyclerView)
            myPrayAdapterKotlin?.setClickPosition(object : MyPrayAdapterKotlin.ClickPosition {
                override fun onDelete(pos: Int, booDel: Boolean) {
                    // pos is an index into listdata as reported by the nested adapter; removing
                    // before the callback means the listener sees the list without the item.
                    listdata.removeAt(pos)
                    mClickListener!!.onClickDelete(pos, booDel, listdata)
                    // The row gets a new nested adapter instead of only a notify call.
                    setRecycleView(holder, position)
                }
            })
            holder.itemBinding.recyclerView.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            holder.itemBinding.recyclerView.adapter = myPrayAdapterKotlin

        }
    }

    /**
     * Rebuilds one row's nested list with a fresh adapter and registers the same delete handler
     * again, so later deletions in that row also go through removal, callback and rebuild.
     */
    private fun setRecycleView(holder: ViewHolder, position: Int) {
        myPrayAdapterKotlin = MyPrayAdapterKotlin(
            mContext,
            listdata,
            booEdit,
            headcheck[position],
            holder.itemBinding.recyclerView
        )
        myPrayAdapterKotlin?.setClickPosition(object : MyPrayAdapterKotlin.ClickPosition {
            override fun onDelete(pos: Int, booDel: Boolean) {
                listdata.removeAt(pos)
                mClickListener!!.onClickDelete(pos, booDel, listdata)
                setRecycleView(holder, position)
            }
        })
        holder.itemBinding.recyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        holder.itemBinding.recyclerView.adapter = myPrayAdapterKotlin
        myPrayAdapterKotlin!!.notifyDataSetChanged()
    }

    inner class ViewHolder(val itemBinding: ItemRecycleviewMyprayBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
