package com.sollemex.calendar

import android.cenlender.CaldroidFragment
import android.cenlender.CaldroidGridAdapter
import android.util.Log

class CaldroidCustomFragment : CaldroidFragment() {

    private var caldroidCustomAdapter: CaldroidCustomAdapter? = null
    private val caldroidCustomAdapters = mutableListOf<CaldroidCustomAdapter>()
    /**
     * Keeps every created adapter so refreshNotifyDataSetChanged can reach each month's page.
     */
    override fun getNewDatesGridAdapter(month: Int, year: Int): CaldroidGridAdapter {
        // Create your custom adapter. Must extend CaldroidGridAdapter
        caldroidCustomAdapter = CaldroidCustomAdapter(activity, month, year, caldroidData, extraData)
        caldroidCustomAdapters.add(caldroidCustomAdapter!!)
        return caldroidCustomAdapter!!
    }

    fun refreshNotifyDataSetChanged(){
        // Does nothing if called before any grid adapter has been created.
        caldroidCustomAdapters.forEach { it.notifyDataSetChanged() }
        Log.e("TAG","is refreshNotifyDataSetChanged")
    }

}
