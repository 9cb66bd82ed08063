/*
 * Shows FableInfo entries as rows with a title, a view count and an image that Glide loads from
 * each item's strImage. Tapping a row stores its title and id in static Consts fields and builds
 * the web view URL from the id. It then starts NewsWebviewActivity and runs CallClick, which
 * raises that row's displayed count by one and refreshes the list. CallClick only edits listData
 * in memory and sends no request.
 */
package com.sollemex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.info.FableInfo;
import com.sollemex.thaipray.NewsWebviewActivity;
import com.sollemex.thaipray.R;

import java.util.ArrayList;

public class FableAdapter extends BaseAdapter {

    private final String TAG = "NewsActivity";
    private ViewHolder viewHolder;
    private Context context;
    private LayoutInflater mInflater;
    private Bitmap mIcon_val;
    private ArrayList<FableInfo> listData = new ArrayList<>();

    String textView, textTotalview;
    int totalClick;

    ChkInternet chkInternet;

    /**
     * Keeps the caller's list reference rather than a copy, so CallClick's count updates change
     * that same list.
     */
    public FableAdapter(Context context, ArrayList<FableInfo> listData) {
        this.context = context;

        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listData = listData;
        chkInternet = new ChkInternet(context);
    }

    public int getCount() {
        return listData.size();
    }

    /**
     * Returns the position itself rather than the FableInfo at that position; getItemId does the
     * same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with the parent but attachToRoot false keeps the layout params the parent
            // supplies without adding the view to it; the ListView adds it.
            convertView = mInflater.inflate(R.layout.item_list, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.mTvTitle = (TextView) convertView
                    .findViewById(R.id.txtTitle);
            viewHolder.mTvView = (TextView) convertView
                    .findViewById(R.id.txtTotal_View);
            viewHolder.mIvImage = (ImageView) convertView
                    .findViewById(R.id.imageView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The listener is set on every bind, so a recycled row acts on the item at its current
        // position.
        convertView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                Consts.strTitle = listData.get(position).strTitle;

                Consts.strID = listData.get(position).strId;

                Log.e(TAG, "Consts.strID : " + Consts.strID);

                // The item's id is appended as the last query value, so for strId "12" the URL
                // ends with &id=12.
                Consts.urlWebView = "https://www.content-site.example/mobileweb/webview_worship/webview.php?OS=Android&p=fable_webview&id=" + listData.get(position).strId;

                Intent i = new Intent(context, NewsWebviewActivity.class);

                context.startActivity(i);

                // Passes the position and the current count string. The count must parse as an int
                // for the increment to use it.
                new CallClick().execute(String.valueOf(position),
                        listData.get(position).getStrTotal_view());

            }
        });
        try {
            viewHolder.mTvTitle.setText(listData.get(position).strTitle);
            viewHolder.mTvView.setText(listData.get(position).strTotal_view);
            // Glide shows fable_default_new while loading, and again if the load fails, then
            // cross-fades to the fetched image.
            Glide.with(context).load(listData.get(position).strImage).
                    placeholder(R.drawable.fable_default_new)
                    .error(R.drawable.fable_default_new)
                    .transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.mIvImage);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    public class ViewHolder {

        ImageView mIvImage;
        TextView mTvTitle, mTvDes, mTvView, mTvDate;
    }

    // Bumps the shown view count of the clicked item by one.
    public class CallClick extends AsyncTask<String, Void, String> {

        /**
         * Set in doInBackground and read in onPostExecute. AsyncTask makes the background result
         * visible on the UI thread, where the list is changed.
         */
        int index;
        int totalClick;

        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {

            try {

                // For params ("3", "41") this gives index 3 and totalClick 41. A field whose parse
                // throws keeps its default of 0.
                index = Integer.parseInt(params[0]);

                totalClick = Integer.parseInt(params[1]);

            } catch (Exception e) {

                e.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            try {
                // With index 3 and totalClick 41, the item at position 3 now shows "42", and
                // notifyDataSetChanged redraws the visible rows. An index outside the list throws,
                // and the exception is caught here.
                listData.get(index).setStrTotal_view(String.valueOf(totalClick + 1));
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
