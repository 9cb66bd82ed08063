/*
 * Builds each day cell of the month grid. getView reuses or inflates a cell and takes its date
 * from datetimeList by position. It colours weekends, highlights today, then calls getEventDate to
 * find the date's entry in eventDates. getEventDate stores the match in the shared field intEvent,
 * which the holiday text and the full-moon icon then read. Because each call overwrites intEvent,
 * eventDates[intEvent] is read only right after a call that returned true. Days from the
 * neighbouring months are hidden with GONE.
 */
package com.sollemex.calendar

import android.cenlender.CaldroidGridAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.sollemex.commonclass.AppPreference
import com.sollemex.thaipray.R

import hirondelle.date4j.DateTime

class CaldroidCustomAdapter(context: Context?, month: Int, year: Int, caldroidData: Map<String, Any>?, extraData: Map<String, Any>?) : CaldroidGridAdapter(context, month, year, caldroidData, extraData) {
    val TAG = "CaldroidCustomAdapter"
    /**
     * The !! throws if the adapter is built with a null context.
     */
    var appPreferents = AppPreference(context!!)
    /**
     * Index into eventDates of the last entry matched by getEventDate. It stays 0 when nothing
     * matched, so it only means something after a true return.
     */
    var intEvent = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cellView = convertView

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


        if (convertView == null) {
            cellView = inflater.inflate(R.layout.item_date_calender, parent, false)
        }

        if (null == convertView) {
            if (null == convertView) {
                cellView = inflater.inflate(R.layout.item_date_calender, null)
            }
        }

        val topPadding: Int = cellView!!.paddingTop
        val leftPadding: Int = cellView.paddingLeft
        val bottomPadding: Int = cellView.paddingBottom
        val rightPadding: Int = cellView.paddingRight
        val layout: ConstraintLayout = cellView.findViewById(R.id.conLayout)
        val imgMonk: ImageView = cellView.findViewById(R.id.img_monk)
        val tvDate: TextView = cellView.findViewById(R.id.mTvDate)
        val tvDes: TextView = cellView.findViewById(R.id.mTvdes)
        val layoutDay: LinearLayout = cellView.findViewById(R.id.layout_day)
        val params: ViewGroup.LayoutParams = tvDes.layoutParams

        // The value is in raw pixels, not dp, so the description row keeps this pixel height on
        // every screen density.
        params.height = 80;

        tvDes.layoutParams = params

        // Get date at this position
        val dateTime: DateTime = datetimeList.get(position)
        val resources = context.resources
        val dayOfWeek: Int? = dateTime.getWeekDay()

        // Sundays (1) and Saturdays (7) are shown in red
        if (dayOfWeek == 1) {
            tvDate.setTextColor(Color.RED)
        } else if (dayOfWeek == 7) {
            tvDate.setTextColor(Color.RED)
        } else {
            tvDate.setTextColor(Color.BLACK)
        }
        // Set color of the dates in previous / next month
        if (dateTime.month != month) {
            layoutDay.setBackgroundResource(android.cenlender.R.color.caldroid_transparent)
            tvDes.visibility = View.INVISIBLE

        } else if (dateTime == getToday()) {
            layoutDay.setBackgroundResource(R.color.calendar_select)
            tvDate.setTextColor(Color.WHITE)
        } else {
            layoutDay.setBackgroundResource(android.cenlender.R.color.caldroid_transparent)
            tvDes.visibility = View.INVISIBLE
        }

        tvDate.text = "" + dateTime.day

        // The eventDates null check comes first, so getEventDate never runs on a null list.
        if (dateTime.month == month && eventDates != null) {
            if (getEventDate(dateTime)) {


                tvDes.setTextColor(Color.BLACK)
                if (eventDates[intEvent].dayHoliday != "") {
                    tvDes.visibility = View.VISIBLE
                    tvDes.text = eventDates[intEvent].dayHoliday
                    tvDate.setTextColor(Color.RED)
                } else {
                    tvDes.visibility = View.INVISIBLE
                }


            } else {
                tvDes.visibility = View.INVISIBLE
            }


        } else {
            tvDes.visibility = View.INVISIBLE
        }

        // img monk
        if (dateTime.month == month && monkDates != null && monkDates.indexOf(dateTime) != -1) {

            // The full-moon image is used only when this date has its own matching event; a
            // reused cell gets the plain mark back otherwise.
            if (eventDates != null && getEventDate(dateTime) && eventDates[intEvent].dayImportant.equals("fullmoon_1")){
                imgMonk.setImageResource(R.drawable.fullmoon_m)
            } else {
                imgMonk.setImageResource(R.drawable.ic_monk_day)
            }
            imgMonk.visibility = View.VISIBLE
        } else {
            imgMonk.visibility = View.INVISIBLE
        }

        // The saved padding is restored first; then the cell background is set.
        cellView!!.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        cellView.setBackgroundResource(android.cenlender.R.drawable.cell_bg);

        // This check repeats the earlier month test. Out-of-month cells are removed with GONE, and
        // their description text is made transparent, so a reused cell shows nothing.
        if (dateTime.month != month) {
            cellView.visibility = View.GONE
            cellView.setBackgroundResource(android.cenlender.R.color.caldroid_transparent)
            tvDes.setTextColor(context.getColor(android.cenlender.R.color.caldroid_transparent))
        } else {
            cellView.visibility = View.VISIBLE
        }

        // This call runs after all the styling above, on the final cell and date views.
        setCustomResources(dateTime, cellView, tvDate)

        return cellView
    }

    // Finds the event for the given date and stores its index in intEvent
    fun getEventDate(dateTime: DateTime): Boolean {
        // This is a linear scan where the first equal dateTime wins, so with duplicate dates only
        // the earliest index is used. An empty list returns false and leaves intEvent at 0.
        var check = false
        intEvent = 0
        for (i in 0 until eventDates.size) {
            if (dateTime == eventDates[i].dateTime) {
                check = true
                intEvent = i
                break
            }
        }
        return check
    }
}
