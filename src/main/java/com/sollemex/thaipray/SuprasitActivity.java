/*
 * Lists proverbs fetched from a JSON endpoint and lets the user share any one of them as an image.
 * CallData downloads a page in the background and then, on the UI thread, appends each Datarow
 * entry to the static listData. SuprasitAdapter reads that same list, so adding to it or clearing
 * it, then calling notifyDataSetChanged, is how the screen updates. Pull-to-refresh clears the
 * list and reloads it, while load-more appends. Tapping a row opens ShowPagerProverbActivity at
 * that position; its share icon fills the RlShare layout with the row, waits two seconds, then
 * saves that layout as an image through MediaStore and offers it to a share chooser.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.evvirel.android.RefreshAndLoadListView;
import com.evvirel.android.RefreshableListView;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.Font;
import com.sollemex.commonclass.HttpRequest;
import com.sollemex.data.SvConst;
import com.sollemex.info.ProverbInfo;
import com.sollemex.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SuprasitActivity extends Activity {
    /**
     * Static, so entries outlive one screen until onDestroy clears them. The adapter is handed
     * this same list object, so changes here show up in it.
     */
    public static ArrayList<ProverbInfo> listData = new ArrayList<ProverbInfo>();
    private Context mContext;
    private AppPreference mAppPreference;

    /**
     * Built in a field initializer, before onCreate runs, with the activity itself as the context.
     */
    private ChkInternet chkInternet = new ChkInternet(this);

    private RefreshAndLoadListView mListView;
    private RelativeLayout RLNonet;
    private RelativeLayout RlShare, mRlBanner;
    private TextView mTvTitle, mTvTitleRead, mTvTranslate, textShare;
    private TextView mTitle;
    private ImageView imgBack;
    private SuprasitAdapter mSuprasitAdapter;
    private ProgressBar proBarLoading;
    private String text_title;
    private ImageView mIvBG;

    Uri urlImage;

    /**
     * One of these is appended to the request URL. The first load and refresh send pullup=false;
     * load-more sends pulldown's value, pullup=true.
     */
    private String pullup = "&pullup=false";
    private String pulldown = "&pullup=true";
    /**
     * True only while a pull-to-refresh request is in flight, so the result handler knows to end
     * the refresh animation.
     */
    private boolean refreshlistview = false;

    private int width;
    private int height;
    /**
     * Set while a share is pending; taps on a share icon during the two-second delay are ignored
     * until it is reset.
     */
    Boolean check = false;


    /**
     * Created on the main thread, so its posted runnables run on the UI thread; onDestroy removes
     * any still pending.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suprasit);
        Utils.setHideStatusBar(this);
        mAppPreference = new AppPreference(this);

        setObject();

        mRlBanner=findViewById(R.id.mRlBanner);
      // The small banner is shown only when not unlocked; otherwise its container is taken out of
      // the layout with GONE.
      if(!SvConst.INSTANCE.isUnlock()){
          BannerShow banner = new BannerShow(this, Consts.getUUID(this));
          banner.getShowBannerSmall(0);

      }else{
          mRlBanner.setVisibility(View.GONE);
      }


        // Refresh and load-more listeners are attached only when online. Offline, the list gets
        // neither and only the no-network panel is shown.
        if (chkInternet.isOnline()) {
            setRefreshListView();
            CallData task = new CallData();
            task.execute("https://www.appmaker.example/mobileweb/appsmartdirect/worship/serverweb/services/data_return_json.php?request=proverb&OS=Android&imeinumber=" + mAppPreference.getAdvertisingIdClient() + pullup);

        } else {
            RLNonet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * doInBackground only parses the response into jsonObject and always returns null, so
     * onPostExecute reads that field rather than its result. A network or parse failure leaves
     * jsonObject null.
     */
    public class CallData extends AsyncTask<String, Void, String> {
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... uri) {
            try {
                HttpRequest request = HttpRequest.get(uri[0]);
                String strJson = request.body();
                jsonObject = new JSONObject(strJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Rows are added only when Status, trimmed, equals "True" exactly.
                        // Otherwise the list is left as it is, but the refresh and load-more
                        // indicators below are still completed.
                        if ((jsonObject != null) && (jsonObject.getString("Status").trim().equals("True"))) {

                            jsonArray = jsonObject.getJSONArray("Datarow");

                            // Each entry must have all six keys. A missing key throws
                            // JSONException, caught below, which stops the loop with earlier
                            // entries kept and also skips completing the indicators. Entries are
                            // appended, so load-more grows the list, and refresh depends on the
                            // clear done before its request.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String proverbId = object.getString("proverb_id").trim();
                                String title = object.getString("title").trim();
                                String titleRead = object.getString("title_read").trim();
                                String description = object.getString("description").trim();
                                String image = object.getString("image").trim();
                                String color = object.getString("color").trim();

                                ProverbInfo pro = new ProverbInfo(proverbId, title, titleRead, description, image, color);
                                listData.add(pro);


                            }
                            proBarLoading.setVisibility(View.GONE);

                            mSuprasitAdapter.notifyDataSetChanged();
                        }

                        // The refresh animation is ended only after a pull-to-refresh; load-more
                        // completion is signalled after every response.
                        if (refreshlistview) {
                            mListView.completeRefreshing();
                        }
                        mListView.onLoadMoreComplete();

                        refreshlistview = false;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            super.onPostExecute(result);
        }

    }

    /**
     * Makes RlShare a square whose side is the display width; on a 1080-pixel-wide display it
     * becomes 1080 by 1080, so every shared image comes out square.
     */
    private void setLayout(){
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        RlShare.setLayoutParams(params);
    }
    private void setRefreshListView() {
        //*****  list refresh    ***
        mListView.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshableListView listView) {
                // Clearing and redrawing before the request keeps old rows from staying on screen.
                // Setting the flag tells the result handler to end the refresh animation.
                if (chkInternet.isOnline()) {
                    listData.clear();
                    mSuprasitAdapter.notifyDataSetChanged();
                    refreshlistview = true;
                    CallData task = new CallData();
                    task.execute("https://www.appmaker.example/mobileweb/appsmartdirect/worship/serverweb/services/data_return_json.php?request=proverb&OS=Android&imeinumber=" + mAppPreference.getAdvertisingIdClient() + pullup);
                } else {
                    refreshlistview = false;
                    Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show();
                    mListView.completeRefreshing();
                }
            }

        });

        mListView.setOnLoadMoreListener(new RefreshAndLoadListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Load-more keeps the current rows and appends whatever the next response holds.
                if (chkInternet.isOnline()) {
                    refreshlistview = false;
                    CallData task = new CallData();
                    task.execute("https://www.appmaker.example/mobileweb/appsmartdirect/worship/serverweb/services/data_return_json.php?request=proverb&OS=Android&imeinumber=" + mAppPreference.getAdvertisingIdClient() + pulldown);
                } else {
                    Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show();
                    mListView.onLoadMoreComplete();
                }
            }
        });
    }
    //*****     End List Refresh    ***

    //Object ListView
    private void setObject() {
        mContext = this;

        proBarLoading = (ProgressBar) findViewById(R.id.proBarLoading);
        mListView = (RefreshAndLoadListView) findViewById(R.id.mListview);
        // Restores the first visible row that the scroll listener saved in Consts.chkListView on
        // an earlier visit; it runs before the adapter is set.
        mListView.setSelection(Consts.chkListView);
        RLNonet = (RelativeLayout) findViewById(R.id.RLNonet);
        RlShare = (RelativeLayout) findViewById(R.id.RlShare);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvTitleRead = (TextView) findViewById(R.id.mTvTitleRead);
        mTvTranslate = (TextView) findViewById(R.id.mTvTranslate);
        mIvBG = (ImageView) findViewById(R.id.IvBG);
        textShare = (TextView) findViewById(R.id.textShare);
        // The share caption is styled once here, since it doesn't change between shares.
        Font.styleText_RSU_BOLD_Proverb_pager(mContext, textShare,24,"#FFFFFF");

        // Must come after RlShare is looked up, because setLayout sets its layout params.
        setLayout();

        // Adapter ListView
        mSuprasitAdapter = new SuprasitAdapter(mContext, listData);
        mListView.setAdapter(mSuprasitAdapter);
        //*****     Scrollview  ***
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Saves the first visible row on every scroll so setObject can restore the
                // position on the next open.
                Consts.chkListView = firstVisibleItem;
            }
        });


        imgBack = (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    //*****   End Scrollview  ***


    //--- adapter ListView
    public class SuprasitAdapter extends BaseAdapter {
        private final String TAG = "SuprasitAdapter";

        private ViewHolder viewHolder;
        private Context context;
        /**
         * Replaced in the constructor with the list passed in, so the adapter and activity share
         * one list object.
         */
        private ArrayList<ProverbInfo> listData = new ArrayList<ProverbInfo>();
        private LayoutInflater mInflater;
        ChkInternet chkInternet;

        public SuprasitAdapter(Context context, ArrayList<ProverbInfo> listData) {
            this.context = context;
            mInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.listData = listData;
            chkInternet = new ChkInternet(context);
        }


        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the ProverbInfo at it.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // New rows inflate the layout and look up their child views once, keeping them in the
            // tag; recycled rows reuse that holder. The viewHolder field always holds the holder
            // of the row bound most recently.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_proverb, null);
                viewHolder = new ViewHolder();

                //-- ประกาศ viewHolder
                viewHolder.mTvTitle = (TextView) convertView.findViewById(R.id.mTvTitle);
                viewHolder.mTvTitleRead = (TextView) convertView.findViewById(R.id.mTvTitleRead);
                viewHolder.mTvTranslate = (TextView) convertView.findViewById(R.id.mTvTranslate);
                viewHolder.TvShare = (TextView) convertView.findViewById(R.id.TvShare);
                viewHolder.imgShare = (ImageView) convertView.findViewById(R.id.imgShare);
                viewHolder.img_bg = (ImageView) convertView.findViewById(R.id.img_bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final int pos = position;

            try {
                //-- เมื่อข้อมูลมีการเปลี่ยนในแค่ละ position
                final String mListTitle = listData.get(position).title.replace("br", " ");
                final String mListTitleRead = listData.get(position).title_read.replace("br", " ");
                final String mListTranslate = listData.get(position).description.replace("br", " ");

                viewHolder.mTvTitle.setText(mListTitle);
                viewHolder.mTvTitleRead.setText(mListTitleRead);
                viewHolder.mTvTranslate.setText(mListTranslate);
                Glide.with(mContext).load(listData.get(position).image).into(viewHolder.img_bg);

                Font.styleText_RSU_BOLD(context, viewHolder.mTvTitle,33);
                Font.styleText_RSU_BOLD(context, viewHolder.mTvTitleRead,24);
                Font.styleText_Sarabunnew_BOLD(context, viewHolder.mTvTranslate,28);
                Font.styleText_RSU_BOLD(context, viewHolder.TvShare,26);

                // strColor must be a form Color.parseColor accepts, such as "#RRGGBB". An invalid
                // value throws IllegalArgumentException, caught below, before the row's click
                // listeners are set.
                viewHolder.mTvTitle.setTextColor(Color.parseColor(listData.get(position).strColor));
                viewHolder.mTvTitleRead.setTextColor(Color.parseColor(listData.get(position).strColor));
                viewHolder.mTvTranslate.setTextColor(Color.parseColor(listData.get(position).strColor));

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                            // The list is shared with the activity, so a refresh may have emptied
                            // it since this row was drawn.
                            if(listData.size()==0){
                                return;
                            }

                            Intent intent = new Intent(context, ShowPagerProverbActivity.class);
                            // Only the position is passed to the next screen.
                            intent.putExtra("current", pos);
                            context.startActivity(intent);

                        }catch (Exception e){

                        }



                    }
                });

                viewHolder.imgShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!check) {
                            check = true;
                            // These plain names resolve to the activity's share-layout views, not
                            // to the row's holder views, since the adapter has no fields by these
                            // names.
                            Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTitle, 32,listData.get(position).strColor);
                            Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTitleRead, 24,listData.get(position).strColor);
                            Font.styleText_RSU_BOLD_Translate(mContext, mTvTranslate, 26,listData.get(position).strColor);

                            final String mTitle = listData.get(position).title.replace("br", "\n");
                            final String mTitleRead = listData.get(position).title_read.replace("br", "\n");
                            final String mTranslate = listData.get(position).description.replace("br", "\n");

                            Log.e("TEST mImageLoader ", listData.get(position).image);

                        // Glide loads the image asynchronously, which is why the capture is
                        // delayed two seconds instead of running now.
                        Glide.with(mIvBG).load(listData.get(position).image).into(mIvBG);

                            mTvTitle.setText(mTitle);
                            mTvTitleRead.setText(mTitleRead);
                            mTvTranslate.setText(mTranslate);

                            // Share once the image has had time to load into the share view
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shareImageView();

                                    // Reset after the share attempt so the next tap is accepted,
                                    // whether or not a permission check blocked the share.
                                    check = false;
                                }
                            }, 2000);

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        //-- class holder
        public class ViewHolder {
            TextView mTvTitle, mTvTitleRead, mTvTranslate, TvShare;
            ImageView mIvImage, imgShare, img_bg;
        }
    }

    /**
     * Renders RlShare to a JPEG at quality 90 with a fixed name under /Android/data/<package> on
     * external storage, overwriting any earlier file. It asks the media scanner to index the file,
     * then shares it by file Uri. A failed write is ignored and the share still goes ahead; any
     * other exception ends the method quietly.
     */
    public void ShareImageTask() {


        String path = "/Android/data/" + getPackageName();
        try {
            Bitmap bitmap = SuprasitActivity.loadBitmapFromView(RlShare);
            String fullFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + path;
            File mFolder = new File(fullFolderPath);

            if (!mFolder.exists()) {
                mFolder.mkdirs();
            }
            File jpegFile = new File(mFolder, "ThaiPray_share.jpg");
            try {
                FileOutputStream out = new FileOutputStream(jpegFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            } catch (IOException e) {

            }
            Intent i = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            i.setData(Uri.fromFile(jpegFile));
            mContext.sendBroadcast(i);

            Intent share = new Intent("android.intent.action.SEND");
            share.setType("image/jpeg");
            share.putExtra("android.intent.extra.STREAM",
                    Uri.fromFile(jpegFile));
            share.putExtra("android.intent.extra.TEXT", "#"
                    + getString(R.string.app_name));
            startActivity(Intent.createChooser(share, "Share Image"));

        } catch (Exception e) {
        }
    }

    /**
     * The bitmap takes the view's current size, and the view is laid out again at its present
     * bounds before drawing. A view with zero width or height makes createBitmap throw. ARGB_8888
     * uses four bytes per pixel, so a 1080 by 1080 view needs 1080 × 1080 × 4 = 4,665,600 bytes.
     */
    public static Bitmap loadBitmapFromView(View v) {
        final int width = v.getWidth();
        final int height = v.getHeight();

        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;

    }

    private void shareImageView() {
        Log.e("TEST TAG", " btn_share");
        Log.e("TEST TAG", " Utils.checkPermission(this) " + Utils.checkPermission(this));

        // When this check fails nothing is shared and no dialog appears.
        if (Utils.checkPermission(this)) {

            final ProgressDialog pDialog = new ProgressDialog(mContext);
            pDialog.setMessage("Share loading Image ...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            Log.e("TEST TAG"," CHECK 1");

            // Uri for Image
            urlImage = insertImage();

            Intent intent = new Intent(Intent.ACTION_SEND);
            // Starting from a context outside an activity task would need this flag; here the
            // chooser wraps the intent, and the chooser is what is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, urlImage);
            intent.setType("image/jpeg");
            intent.putExtra("android.intent.extra.TEXT", "#"
                    + getString(R.string.app_name));
            startActivity(Intent.createChooser(intent, "Share Image"));

            // startActivity doesn't wait for the user's choice, so the dialog closes as soon as
            // the chooser is launched.
            pDialog.dismiss();
            // INVISIBLE rather than GONE keeps RlShare laid out at its square size, so the next
            // capture still has non-zero dimensions.
            RlShare.setVisibility(View.INVISIBLE);


        }

    }

    public Uri insertImage() {
        RlShare.setVisibility(View.VISIBLE);
        Bitmap bitmap = loadBitmapFromView(RlShare);
        ContentResolver contentResolver = getContentResolver();

        ContentValues contentValues = new ContentValues();
        // The current time in milliseconds in the name gives each share its own file instead of
        // reusing one.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "ThaiPray_share" + System.currentTimeMillis() + ".png");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

        // RELATIVE_PATH exists only from API 29 (Q); older versions leave the folder to
        // MediaStore.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getPackageName());
        }
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());

        Uri imgUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream output = contentResolver.openOutputStream(imgUri);

            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
            output.close();
            Toast.makeText(this, "Save images success...", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("SuprasitActivity", "e +" + e);

            Toast.makeText(this, "Save images failed...", Toast.LENGTH_LONG).show();
        }

        // The Uri is returned even when writing failed, so the caller still passes it to the share
        // chooser.
        return imgUri;

    }

    @Override
    protected void onDestroy() {
        // Pending share runnables are removed so none runs after the activity is gone. The static
        // list is cleared so the next open starts empty and fetches again.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        listData.clear();
    }
}
