/*
 * Shows a fixed list of five Sansanapiti entries in a ListView. Each time the view is created it
 * rebuilds the list from string resources and hands it to a SansnapitiAdapter.
 */
package com.sollemex.thaipray;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sollemex.adapter.SansnapitiAdapter;
import com.sollemex.info.SansanapitiInfo;

import java.util.ArrayList;

public class SansanapitiFragment extends Fragment {

    View rootView;
    ListView mListView;
    public ArrayList<SansanapitiInfo> listdata = new ArrayList<SansanapitiInfo>();
    private SansnapitiAdapter mSansnapitiAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.sansanapiti_fragment,container,false);
        // The list is filled before setObject builds the adapter, so the adapter already has all
        // entries when it is attached.
        setData();
        setObject();
        return rootView;
    }

    private void setObject() {
        mListView = (ListView) rootView.findViewById(R.id.mlistview);
        mSansnapitiAdapter =  new SansnapitiAdapter(getActivity(), listdata);
        mListView.setAdapter(mSansnapitiAdapter);
        mSansnapitiAdapter.notifyDataSetChanged();
    }

    private void setData() {

        // onCreateView can run again for the same fragment instance when its view is recreated, so
        // clearing here prevents duplicate entries.
        listdata.clear();
        String txtsansan_1 = getResources().getString(R.string.txtSansanapiti_01);
        String txtsansan_2 = getResources().getString(R.string.txtSansanapiti_02);
        String txtsansan_3 = getResources().getString(R.string.txtSansanapiti_03);
        String txtsansan_4 = getResources().getString(R.string.txtSansanapiti_04);
        String txtsansan_5 = getResources().getString(R.string.txtSansanapiti_05);

        // Each entry pairs a title string resource with two fixed strings, the second naming an
        // .html file. The order of the adds is the order shown in the list.
        listdata.add(new SansanapitiInfo(txtsansan_1, "sangkatarn", "sangkatarn.html"));
        listdata.add(new SansanapitiInfo(txtsansan_2, "marry", "marry.html"));
        listdata.add(new SansanapitiInfo(txtsansan_3, "pakan", "pakan.html"));
        listdata.add(new SansanapitiInfo(txtsansan_4, "Arwa3", "awamongkol.html"));
        listdata.add(new SansanapitiInfo(txtsansan_5, "candle", "spiralcandle.html"));
    }
}
