package com.sollemex.calendar

import android.cenlender.CaldroidFragment
import android.cenlender.CaldroidGridAdapter
import android.util.Log

class CaldroidCustomFragment : CaldroidFragment() {

    private var caldroidCustomAdapter: CaldroidCustomAdapter? = null
    /**
     * Keeps the newest adapter so refreshNotifyDataSetChanged can reach it; earlier months'
     * adapters are dropped.
     */
    override fun getNewDatesGridAdapter(month: Int, year: Int): CaldroidGridAdapter {
        // Create your custom adapter. Must extend CaldroidGridAdapter
        caldroidCustomAdapter = CaldroidCustomAdapter(activity, month, year, caldroidData, extraData)
        return caldroidCustomAdapter!!
    }

    fun refreshNotifyDataSetChanged(){
        // Throws if called before any grid adapter has been created.
        caldroidCustomAdapter!!.notifyDataSetChanged()
        Log.e("TAG","is refreshNotifyDataSetChanged")
    }

}
