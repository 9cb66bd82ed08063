package android.cenlender;

import android.view.View;

import java.util.Date;

/** Events of a CaldroidFragment: a tapped day, a long-pressed day and the month shown. */
public abstract class CaldroidListener {

    /** A day of the grid was tapped; view is its cell and position its index in the grid. */
    public abstract void onSelectDate(Date date, View view, int position);

    /** A day of the grid was long-pressed. */
    public void onLongClickDate(Date date, View view) {
    }

    /** The grid now shows month (1-12) of year; also called when the grid first shows. */
    public void onChangeMonth(int month, int year) {
    }
}
