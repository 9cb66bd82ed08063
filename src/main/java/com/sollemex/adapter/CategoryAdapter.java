/*
 * Shows a numbered list of CategoryInfo prayers; tapping a row opens ReadPrayActivity, and a
 * candle toggle adds the prayer to a saved list in the database or removes it. On a toggle, the
 * new status is written into the shared list item first, then the database is updated, then
 * notifyDataSetChanged rebinds the visible rows from the list.
 */
package com.sollemex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.sollemex.commonclass.DatabaseHandler;
import com.sollemex.info.CategoryInfo;
import com.sollemex.info.MyPrayInfo;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.R;
import com.sollemex.thaipray.ReadPrayActivity;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

    LayoutInflater mInflater;
    ViewHolder holder;
    Context context;
    private ArrayList<CategoryInfo> listData = new ArrayList<>();
    Boolean booStatusCandle = false;

    DatabaseHandler dbHandler;

    public CategoryAdapter(Context context, ArrayList<CategoryInfo> listData) {
        this.context = context;
        this.listData = listData;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        dbHandler = new DatabaseHandler(context);

    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_category, null);
            holder = new ViewHolder();

            holder.mRLitem = (RelativeLayout) convertView.findViewById(R.id.mRLitem);
            holder.txtTitle = (CMTextView) convertView.findViewById(R.id.txtTitle);
            holder.imgCandle = (ToggleButton) convertView.findViewById(R.id.imgCandle);
            holder.imgSound = (ImageView) convertView.findViewById(R.id.imgSound);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because each one captures the position it was made
        // for; without this, a reused row would open or toggle the item it showed before. The
        // intent names the item only by its index and the page label "Category".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReadPrayActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("page", "Category");
                context.startActivity(intent);
            }
        });

        // Only the exact text "False" unchecks the candle; any other status shows it checked. A
        // null strStatus would throw here.
        if (listData.get(position).strStatus.equals("False")){
            holder.imgCandle.setChecked(false);
        } else {
            holder.imgCandle.setChecked(true);
        }

        // The sound icon is hidden only when strSound is empty.
        if (listData.get(position).strSound.equals("")){
            holder.imgSound.setVisibility(View.GONE);
        } else {
            holder.imgSound.setVisibility(View.VISIBLE);
        }

        holder.imgCandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listData.get(position).strStatus.equals("False")){
                    // The status is changed before the MyPrayInfo is built, so the saved record
                    // carries "True".
                    listData.get(position).setStrStatus("True");

                    MyPrayInfo info = new MyPrayInfo(listData.get(position).strId,
                            listData.get(position).strCategory,
                            listData.get(position).strType,
                            listData.get(position).strTitle,
                            listData.get(position).strDetailPrayers,
                            listData.get(position).strTranslate,
                            listData.get(position).strSound,
                            listData.get(position).strStatus);
                    dbHandler.Add_MyPray(info);

                } else {
                    listData.get(position).setStrStatus("False");
                    DatabaseHandler db = new DatabaseHandler(context.getApplicationContext());
                    // The saved entry is removed by strId together with strType.
                    db.Delete_MyPray(listData.get(position).strId, listData.get(position).strType);
                }

                // Rebinding makes the toggle's checked state follow the status just written into
                // the list.
                notifyDataSetChanged();

            }
        });

        // Numbering is one-based: position 0 shows "1. " before its title.
        holder.txtTitle.setText((position + 1) + ". " + listData.get(position).strTitle);


        return convertView;
    }

    public class ViewHolder {

        public RelativeLayout mRLitem;
        public CMTextView txtTitle;
        public ToggleButton imgCandle;
        public ImageView imgSound;
        public ImageView mImage;
    }
}
