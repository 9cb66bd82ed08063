/*
 * Feeds NewsInfo entries to a list view, mixing article rows with native ad rows. An entry whose
 * strTitle equals "AD" marks an ad slot. Article rows show a date, title, view count and a Glide
 * image, and pinned entries get a blue title and a highlighted background. Tapping an article
 * stores its title and a URL built from strArtide_id in Consts, starts NewsWebviewActivity, and
 * runs CallClick to raise the shown view count by one. Ad rows are filled through BannerShow and
 * are replaced by empty views once SvConst reports the app as unlocked.
 */
package com.sollemex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.info.NewsInfo;
import com.sollemex.thaipray.CMTextView;
import com.sollemex.thaipray.NewsWebviewActivity;
import com.sollemex.thaipray.R;

import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

    private final String TAG = "NewsActivity";
    private AdViewHolder adViewHolder;
    private ViewHolder viewHolder;
    private Context context;
    private LayoutInflater mInflater;
    private Bitmap mIcon_val;
    BannerShow bannerShow;
    private ArrayList<NewsInfo> listData = new ArrayList<>();

    String textView, textTotalview;
    int totalClick;

    ChkInternet chkInternet;

    /**
     * Keeps the caller's list reference, so CallClick's count updates land in that same list.
     */
    public NewsAdapter(Context context, ArrayList<NewsInfo> listData) {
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
     * Returns the position itself rather than the NewsInfo at that position; getItemId does the
     * same.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    // Ad rows and article rows have their own layouts, so the ListView recycles each only for its own kind.
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for ad entries and 1 for articles, which stays within the 0 to
        // getViewTypeCount()-1 range ListView needs. A null strTitle throws a NullPointerException
        // here and in getView.
        return listData.get(position).strTitle.equals("AD") ? 0 : 1;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if(listData.get(position).strTitle.equals("AD")) {
            // A native ad is shown only while SvConst reports the app as not unlocked; when it is
            // unlocked, ad rows return an empty view.
            if(!SvConst.INSTANCE.isUnlock()){
                // An ad is requested only when a fresh ad view is inflated. A recycled ad row is
                // returned unchanged, still holding the ad it already showed.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.ads_native, null);
                    adViewHolder = new AdViewHolder();
                    convertView.setTag(adViewHolder);

                    // The cast requires the adapter's context to be an Activity; any other Context
                    // throws ClassCastException on the first ad row.
                    bannerShow = new BannerShow((Activity) context, Consts.getUUID(context),context.getString(R.string.admob_ad_unit_native));
                    bannerShow.showNativeList("11",1,convertView);
                }
                return convertView;
            }else{
                return new View(context);
            }
        }else{
            // Article rows inflate item_list_news and cache their views in a ViewHolder tag. A
            // recycled article row reuses the holder and is fully rebound below.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_list_news, null);

                viewHolder = new ViewHolder();

                viewHolder.linearLayout1 = (LinearLayout) convertView
                        .findViewById(R.id.linearLayout1);

                viewHolder.mTvTitle = (CMTextView) convertView
                        .findViewById(R.id.txtTitle);
                viewHolder.mTvDate = (TextView) convertView
                        .findViewById(R.id.txtDate);
                viewHolder.mTvView = (TextView) convertView
                        .findViewById(R.id.txtTotal_View);
                viewHolder.mIvImage = (ImageView) convertView
                        .findViewById(R.id.imageView);
                viewHolder.mIvImage.setScaleType(ImageView.ScaleType.FIT_XY);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Both branches set the title color and the background, because a recycled row may
            // still carry the styling of the pinned or unpinned item it showed before.
            if (listData.get(position).booPin) {
                viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.blue));
                viewHolder.linearLayout1.setBackgroundResource(R.drawable.click_item_news_hightlight);
            } else {
                viewHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.Brown));
                viewHolder.linearLayout1.setBackgroundResource(R.drawable.click_item_news);
            }

            // The listener is set on every bind, so a recycled row opens the article at its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                    Consts.strTitle = listData.get(position).strTitle;

                    // For strArtide_id "57" the URL ends with &id=57. The Intent carries no
                    // extras, so the URL reaches the next screen only through Consts.
                    Consts.urlWebView = "https://www.content-site.example/mobileweb/webview_worship/webview.php?OS=Android&p=artide_webview&id=" + listData.get(position).strArtide_id;

                    Intent i = new Intent(context, NewsWebviewActivity.class);

                    context.startActivity(i);

                    // Passes the position and the current count string. The count must parse as an
                    // int for the increment to use it.
                    new CallClick().execute(String.valueOf(position),
                            listData.get(position).getStroTotal_view());

                }
            });
            try {
                viewHolder.mTvDate.setText(listData.get(position).strCreationdate);
                viewHolder.mTvTitle.setText(listData.get(position).strTitle);
                viewHolder.mTvView.setText(listData.get(position).strTotal_view);
                // Glide shows no_picture while loading and on failure, then cross-fades to the
                // fetched image. Any exception while binding is printed and the row is still
                // returned.
                Glide.with(context).load(listData.get(position).strImage).
                        placeholder(R.drawable.no_picture)
                        .error(R.drawable.no_picture)
                        .transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.mIvImage);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

    }

    /**
     * Tag for ad rows. It holds no views because ad rows are not rebound after they are inflated.
     */
    public static class AdViewHolder{

    }

    public static class ViewHolder {
        public LinearLayout linearLayout1;
        ImageView mIvImage;
        TextView  mTvDes, mTvView, mTvDate;
        CMTextView mTvTitle;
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

                // For params ("4", "99") this gives index 4 and totalClick 99. A field whose parse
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
                // With index 4 and totalClick 99, the entry at position 4 now shows "100". An
                // index outside the list throws, and the exception is caught here.
                listData.get(index).setStrTotal_view(String.valueOf(totalClick + 1));
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
