/*
 * Lists SansanapitiInfo entries as rows with a title and an asset image, and opens
 * DayDetailHtmlActivity when a row is tapped. It binds rows the same way DayAdapter does, but
 * reads images from, and points Consts.strfolder at, the "sansanapiti" asset folder. The tap
 * passes the title, the folder name and the HTML file name through static Consts fields, not
 * Intent extras.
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
import com.sollemex.info.SansanapitiInfo;
import com.sollemex.thaipray.DayDetailHtmlActivity;
import com.sollemex.thaipray.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class SansnapitiAdapter extends BaseAdapter {

    ViewHolder holder;
    Context context;
    LayoutInflater mInflater;
    private int PoinRank;
    private ArrayList<SansanapitiInfo> listData = new ArrayList<>();

    public SansnapitiAdapter(Context Context, ArrayList<SansanapitiInfo> alInfo) {
        this.context = Context;
        this.listData = alInfo;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return listData.size();
    }

    /**
     * Returns the position itself rather than the SansanapitiInfo at that position; getItemId does
     * the same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row inflates list_item_relate and caches its views in a ViewHolder tag. A recycled
        // row reuses that tag and is rebound below.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_relate, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView
                    .findViewById(R.id.tvTitle);
            holder.imgDay = (ImageView) convertView.findViewById(R.id.imgDay);
            // FIT_XY stretches the image to fill the view's bounds without keeping its aspect
            // ratio.
            holder.imgDay.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is set on every bind, so a recycled row opens the entry at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Consts.strTitle = listData.get(position).strTiTle;
                Consts.strfolder = "sansanapiti";
                Consts.strFileName_html = listData.get(position).strFileHtml;

                Intent i = new Intent(context, DayDetailHtmlActivity.class);

                context.startActivity(i);

            }
        });
        holder.txtTitle.setText(listData.get(position).strTiTle);

        try {

            // For strImage "rite1" this opens assets/sansanapiti/rite1.jpg. If the file is
            // missing, the IOException is swallowed and the ImageView keeps its previous drawable.
            String DrawableIcon  = "sansanapiti/" +  listData.get(position).strImage + ".jpg";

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
