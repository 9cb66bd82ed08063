/*
 * Lists DayInfo entries as rows with a title and an image read from the app's assets, and opens
 * DayDetailHtmlActivity when a row is tapped. The tap passes the row's title, the folder name
 * "html" and the row's HTML file name to that screen through static fields on Consts. The Intent
 * itself carries no extras.
 */
package com.sollemex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollemex.commonclass.Consts;
import com.sollemex.info.DayInfo;
import com.sollemex.thaipray.DayDetailHtmlActivity;
import com.sollemex.thaipray.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DayAdapter extends BaseAdapter {

    ViewHolder holder;
    Context context;
    LayoutInflater mInflater;
    private int PoinRank;
    private ArrayList<DayInfo> listData = new ArrayList<>();

    public DayAdapter(Context Context, ArrayList<DayInfo> alInfo) {
        this.context = Context;
        this.listData = alInfo;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return listData.size();
    }

    /**
     * Returns the position itself rather than the DayInfo at that position; getItemId does the
     * same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates list_item_relate and caches its two views in a ViewHolder kept as the
        // view's tag. A recycled row reuses that tag, so the title and image below are rebound in
        // both cases.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_relate, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView
                    .findViewById(R.id.tvTitle);
            holder.imgDay = (ImageView) convertView.findViewById(R.id.imgDay);
            holder.imgDay.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind, so a recycled row opens the item at its current
        // position and not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Consts.strTitle = listData.get(position).strTiTle;
                Consts.strfolder = "html";
                Consts.strFileName_html = listData.get(position).strFileHtml;

                Intent i = new Intent(context, DayDetailHtmlActivity.class);

                context.startActivity(i);

            }
        });
        holder.txtTitle.setText(listData.get(position).strTiTle);

        try {

            // For strImage "monday" this opens assets/html/monday.jpg. If the file is missing, the
            // IOException is swallowed and the ImageView keeps whatever drawable it already held.
            String DrawableIcon  = "html/" +  listData.get(position).strImage + ".jpg";

            InputStream inputStream = context.getAssets().open(DrawableIcon);

            Drawable drawable = Drawable.createFromStream(inputStream, null);
            holder.imgDay.setImageDrawable(drawable);

        } catch (IOException ex) {

        }


        return convertView;

    }

    public class ViewHolder {
        public TextView txtTitle;
        public ImageView imgDay;

    }


}
