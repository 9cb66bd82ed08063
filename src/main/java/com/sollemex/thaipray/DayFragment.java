/*
 * Builds a fixed list of seven observance-day entries from string resources and shows them in a
 * ListView through a DayAdapter. onCreateView inflates the layout, refills listdata through
 * setDataDay, and only then builds the adapter over that list, so the rows are present on first
 * display.
 */
package com.sollemex.thaipray;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sollemex.adapter.DayAdapter;
import com.sollemex.info.DayInfo;

import java.util.ArrayList;

public class DayFragment extends Fragment {
    ListView mListView;

    private DayAdapter mAdvanceAdapter;

    /**
     * The list is a field that outlives one view, so setDataDay clears it before adding and a
     * recreated view does not show doubled entries.
     */
    public ArrayList<DayInfo> listdata = new ArrayList<>();

    @Override
    public View onCreateView(  LayoutInflater inflater,   ViewGroup container,  Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.day_fragment, container, false);

        // Filling the list before the adapter is created means the adapter starts with all seven
        // entries.
        setDataDay();

        mListView = (ListView)mView.findViewById(R.id.mlistview);
        mAdvanceAdapter = new DayAdapter(getActivity(), listdata);

        mListView.setAdapter(mAdvanceAdapter);
        mAdvanceAdapter.notifyDataSetChanged();

        return mView;
    }



    /**
     * Each DayInfo pairs a localized title with a fixed key and an HTML file name. The order of
     * the adds is the order of the rows, Visakha day first and Pra day last.
     */
    private void setDataDay(){
        // Without this clear, a second onCreateView would grow the list from seven entries to
        // fourteen.
        listdata.clear();
        String mVisakha = getResources().getString(R.string.Visakhaday);
        String mMaka = getResources().getString(R.string.Makaday);
        String mBuddhistLent = getResources().getString(R.string.BuddhistLentday);
        String mBuddhistLentday = getResources().getString(R.string.EndofBuddhistLentDay);
        String mAsarnha = getResources().getString(R.string.Asarnhaday);
        String mAstami = getResources().getString(R.string.Astamibucha);
        String mPraDay = getResources().getString(R.string.Praday);

        listdata.add(new DayInfo(mVisakha,"visakhaday", "Visakhaday.html"));
        listdata.add(new DayInfo(mMaka, "makabucha","Makaday.html"));
        listdata.add(new DayInfo(mBuddhistLent,"buddhistLentday","BuddhistLentday.html"));
        listdata.add(new DayInfo(mBuddhistLentday,"endofBuddhistLentDay", "EndofBuddhistLentDay.html"));
        listdata.add(new DayInfo(mAsarnha, "asarnhaday","Asarnhaday.html"));
        listdata.add(new DayInfo(mAstami,"astamibucha", "Astamibucha.html"));
        listdata.add(new DayInfo(mPraDay,"praday","praday.html"));

    }


}
