/*
 * Fills a ten-row list of tales and shows it in the layout's ListView. onCreateView inflates the
 * layout, calls setDataClip to rebuild listdata from string resources, and then builds a
 * TalesAdapter over that same list. The list is filled before the adapter is created, so the
 * adapter is constructed over the complete data.
 */
package com.sollemex.thaipray;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sollemex.adapter.TalesAdapter;
import com.sollemex.info.TalesInfo;

import java.util.ArrayList;

public class TalesFragment extends Fragment {

    ListView mListView;

    /**
     * Public, and it lives as long as the fragment instance rather than its view, so setDataClip
     * replaces its contents instead of adding to them.
     */
    public ArrayList<TalesInfo> listdata = new ArrayList<>();
    private TalesAdapter mTalesAdapter;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing true would add it a second time.
        View rootView = inflater.inflate(R.layout.story_fragment, container, false);

        setDataClip();

        mListView = rootView.findViewById(R.id.mlistview);
        mTalesAdapter = new TalesAdapter(getActivity(), listdata);
        mListView.setAdapter(mTalesAdapter);
        mTalesAdapter.notifyDataSetChanged();
        return rootView;
    }

    /**
     * Each title is read from a string resource, so the visible text follows the device locale.
     * The other two TalesInfo arguments are fixed literals numbered to match: strTales_03 pairs
     * with "Tales03" and "Tales03.html".
     */
    private void setDataClip(){
        // onCreateView can run more than once on one fragment instance, for example when it
        // returns from the back stack. Clearing first keeps the list at ten entries instead of
        // growing to twenty.
        listdata.clear();
        String tales01= getResources().getString(R.string.strTales_01);
        String tales02= getResources().getString(R.string.strTales_02);
        String tales03= getResources().getString(R.string.strTales_03);
        String tales04= getResources().getString(R.string.strTales_04);
        String tales05= getResources().getString(R.string.strTales_05);
        String tales06= getResources().getString(R.string.strTales_06);
        String tales07= getResources().getString(R.string.strTales_07);
        String tales08= getResources().getString(R.string.strTales_08);
        String tales09= getResources().getString(R.string.strTales_09);
        String tales10= getResources().getString(R.string.strTales_10);

        listdata.add(new TalesInfo(tales01, "Tales01", "Tales01.html"));
        listdata.add(new TalesInfo(tales02, "Tales02", "Tales02.html"));
        listdata.add(new TalesInfo(tales03, "Tales03", "Tales03.html"));
        listdata.add(new TalesInfo(tales04, "Tales04", "Tales04.html"));
        listdata.add(new TalesInfo(tales05, "Tales05", "Tales05.html"));
        listdata.add(new TalesInfo(tales06, "Tales06", "Tales06.html"));
        listdata.add(new TalesInfo(tales07, "Tales07", "Tales07.html"));
        listdata.add(new TalesInfo(tales08, "Tales08", "Tales08.html"));
        listdata.add(new TalesInfo(tales09, "Tales09", "Tales09.html"));
        listdata.add(new TalesInfo(tales10, "Tales10", "Tales10.html"));

    }



}
