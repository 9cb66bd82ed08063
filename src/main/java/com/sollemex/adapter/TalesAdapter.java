/*
 * Backs a ListView. getView inflates list_item_relate once per recycled view, keeps its title and
 * image in a ViewHolder stored as the view's tag, and refills them for the row at each call. The
 * click handler hands the chosen row to DayDetailHtmlActivity through static fields of Consts
 * rather than Intent extras, so those fields are set before startActivity. getItem and getItemId
 * both return the position itself rather than a row.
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
import com.sollemex.info.TalesInfo;
import com.sollemex.thaipray.DayDetailHtmlActivity;
import com.sollemex.thaipray.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Lists TalesInfo rows with a title and an image bundled in assets; a click opens the HTML detail
 * screen from the "tales" folder.
 */
public class TalesAdapter extends BaseAdapter {

    /**
     * Shared across getView calls and reassigned on each, so it only holds the last row's holder.
     */
    ViewHolder holder;
    Context context;
    LayoutInflater mInflater;
    private ArrayList<TalesInfo> listData = new ArrayList<>();

    public TalesAdapter(Context Context, ArrayList<TalesInfo> alInfo) {
        this.context = Context;
        // The caller's list is kept, not copied; getCount and getView read it at each call.
        this.listData = alInfo;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return listData.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_relate, null);
            holder = new ViewHolder();
            holder.txtTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.imgDay = (ImageView) convertView.findViewById(R.id.imgDay);
            // FIT_XY stretches each picture to the view's bounds. It is set only once because the
            // holder's view is reused.
            holder.imgDay.setScaleType(ImageView.ScaleType.FIT_XY);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A new listener is set at every call, so a recycled view opens the row it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Consts.strTitle = listData.get(position).strTiTle;
                Consts.strfolder = "tales";
                Consts.strFileName_html = listData.get(position).strFileHtml;

                Intent i = new Intent(context, DayDetailHtmlActivity.class);

                context.startActivity(i);
            }
        });
        holder.txtTitle.setText(listData.get(position).strTiTle);

        // The image path is "tales/<strImage>.jpg", for example tales/Tales03.jpg.
        try {
            InputStream inputStream = context.getAssets().open("tales/" + listData.get(position).strImage + ".jpg");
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
