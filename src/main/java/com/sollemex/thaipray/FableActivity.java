/*
 * Shows a list of fables fetched as JSON from a web service, on a list that supports
 * pull-to-refresh and load-more. onCreate hides or loads the banner, builds the request URL from
 * the advertising id and binds the views through setObject. Then it either wires the list
 * listeners and starts a CallData task, or shows a dialog that can't be cancelled when there is no
 * connection. Each CallData parses the "Datarow" array, appends FableInfo items to the shared
 * listData, and ends the list's refresh and load-more indicators. The refreshlistview flag tells
 * onPostExecute whether a pull-to-refresh is waiting to be completed.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvirel.android.RefreshAndLoadListView;
import com.evvirel.android.RefreshableListView;
import com.sollemex.adapter.FableAdapter;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.info.FableInfo;
import com.sollemex.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FableActivity extends Activity
{
    private ImageView img_View1, imgBack;
    private RefreshAndLoadListView mListView;

    private Context mContext;

    private FableAdapter mFableAdapter;

    /**
     * Shared by the adapter and every CallData task: responses append to it, and only the refresh
     * listener clears it.
     */
    private ArrayList<FableInfo> listData = new ArrayList<FableInfo>();

    private ProgressBar proBarLoading;

    private RelativeLayout RLNonet, include;

    private ChkInternet chkInternet = new ChkInternet(this);

    /**
     * Query suffix sent with the first load and with pull-to-refresh.
     */
    private String pullup = "&pullup=false";

    /**
     * Query suffix sent only when the list asks to load more rows.
     */
    private String pulldown = "&pullup=true";

    private String url_data = "data_return_json.php?OS=Android&request=fable&imeinumber=";

    private String Url;

    private String text_title;

    /**
     * True only while a pull-to-refresh request is running, so onPostExecute knows to call
     * completeRefreshing; it is reset to false after each handled response.
     */
    private boolean refreshlistview = false;

    BannerShow bannerShow;

    private View mRlBanner ;

    private AppPreference mAppPreference;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);

        Utils.setHideStatusBar(this);
        mAppPreference = new AppPreference(this);
        Random rand = new Random();
        int max = 100;
        int min = 0;

        mRlBanner = findViewById(R.id.mRlBanner);
        // When the app is unlocked, the banner area is hidden instead of loading a small banner.
        if (!SvConst.INSTANCE.isUnlock()) {
            bannerShow = new BannerShow(this, Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);
        }
        else
        {
            mRlBanner.setVisibility(View.GONE);
        }

        // The static flag on MainActivity is cleared on the first opening, so later openings take
        // the else branch.
        if (MainActivity.firstOpenApp){
            MainActivity.firstOpenApp = false;

        }else {
            rand.nextInt(max - min);
        }


        // The full address is the base path plus url_data plus the advertising id; each request
        // then appends a suffix, for example Url + pullup for the first page.
        Url = "https://www.app-host.example/mobileweb/appsmartdirect/worship/serverweb/services/" + url_data + mAppPreference.getAdvertisingIdClient();
        // This must run before setRefreshListView and before any CallData, because both use
        // mListView, mFableAdapter and proBarLoading, which setObject assigns.
        setObject();

        // The refresh and load-more listeners are only attached when the app is online at start,
        // so an offline start leaves the list without them.
        if (chkInternet.isOnline())
        {
            setRefreshListView();
            new CallData().execute(Url + pullup);

        }
        else
        {
            try
            {
                // The dialog's only button finishes the activity, and setCancelable(false) stops
                // the back key from dismissing it.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        new ContextThemeWrapper(this, R.style.AppTheme));
                builder.setMessage("กรุณาเชื่อมต่ออินเตอร์เน็ต");

                builder.setPositiveButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                finish();
                            }
                        });

                builder.setCancelable(false);

                // Create the alert dialog
                AlertDialog dialog = builder.create();
                // Display the alert dialog on app interface
                dialog = builder.show();

                // The message view is looked up after show(), once the dialog has built its views;
                // a failure here is caught by the catch below.
                TextView messageView = (TextView) dialog
                        .findViewById(android.R.id.message);
                messageView.setGravity(Gravity.CENTER);
                messageView.setMinHeight(120);


                dialog.show();
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }

            // This sits outside the try, so the no-connection layout is shown even if building the
            // dialog threw.
            RLNonet.setVisibility(View.VISIBLE);

        }


    }// END onCreate ============

    private void setRefreshListView()
    {
        mListView.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshableListView listView) {

                // The list is cleared and the adapter notified before the request, so the new
                // response replaces the old rows instead of being appended after them.
                if (chkInternet.isOnline()) {
                    listData.clear();
                    mFableAdapter.notifyDataSetChanged();
                    refreshlistview = true;
                    new CallData().execute(Url + pullup);
                } else {

                    refreshlistview = false;
                    Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT)
                            .show();
                    // The refresh indicator is stopped here too, otherwise the list would stay in
                    // its refreshing state with no request running.
                    mListView.completeRefreshing();
                }
            }
        });
        mListView
                .setOnLoadMoreListener(new RefreshAndLoadListView.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {

                        if (chkInternet.isOnline()) {
                            // With the flag false, onPostExecute skips completeRefreshing and only
                            // ends the load-more indicator.
                            refreshlistview = false;
                            new CallData().execute(Url + pulldown);
                        } else {
                            Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT)
                                    .show();
                            mListView.onLoadMoreComplete();
                        }
                    }
                });
    }

    private void setObject()
    {


        mContext = this;

        proBarLoading = (ProgressBar) findViewById(R.id.proBarLoading);

        mListView = (RefreshAndLoadListView) findViewById(R.id.mListview);

        img_View1 = (ImageView) findViewById(R.id.img_View1);

        img_View1.setImageResource(R.drawable.text_head_tales);


        // Consts.chkListView holds the first visible row recorded by the scroll listener below, so
        // reopening this screen returns to the last scroll position.
        mListView.setSelection(Consts.chkListView);


        RLNonet = (RelativeLayout) findViewById(R.id.RLNonet);

        mFableAdapter = new FableAdapter(mContext, listData);

        mListView.setAdapter(mFableAdapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The position is recorded on every scroll callback, so the stored value always
                // matches the latest top row.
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

    /**
     * The background step fetches and parses the response into the jsonObject field, and
     * onPostExecute reads that field on the UI thread; the parsed data travels through the field,
     * not through the return value.
     */
    public class CallData extends AsyncTask<String, Void, String>
    {
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url)
        {

            String result;

            try
            {
                result = Utils.doHttpUrlConnectionAction(url[0]);
                // If the fetch or the parse throws, jsonObject stays null, onPostExecute adds no
                // rows, and it still ends the indicators.
                jsonObject = new JSONObject(result);

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {

            try
            {
                String Status;

                // Parsing happens only when the trimmed "Status" equals "True" exactly; any other
                // value, or a null jsonObject, skips straight to the indicator handling.
                if ((jsonObject != null)&&((Status = jsonObject.getString("Status").trim()).equals("True")))
                {

                    jsonArray = jsonObject.getJSONArray("Datarow");

                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        JSONObject c = jsonArray.getJSONObject(i);

                        String fableId = c.getString("fable_id").trim();
                        String title = c.getString("title").trim();
                        String image = c.getString("image").trim();
                        String description = c.getString("description").trim();
                        String totalView = c.getString("total_view").trim();
                        String fableDate = c.getString("fable_date").trim();
                        String linktitle = c.getString("link_title").trim();
                        String linkvdo = c.getString("link_vdo").trim();
                        // Boolean.valueOf yields true only for "true" in any letter case; any
                        // other text becomes false.
                        Boolean pin = Boolean.valueOf(c.getString("pin").trim());

                        FableInfo fableInfo = new FableInfo(fableId, title,
                                image, "", totalView, fableDate, linktitle,
                                linkvdo, pin);

                        listData.add(fableInfo);
                    }

                    // The progress bar is hidden only after a successful response, so after a
                    // failed first load it stays visible.
                    proBarLoading.setVisibility(View.GONE);

                    mFableAdapter.notifyDataSetChanged();
                }


                // completeRefreshing is called only for a pull-to-refresh, while
                // onLoadMoreComplete runs for each response that reaches this point, which ends
                // any load-more indicator as well.
                if (refreshlistview) {
                    mListView.completeRefreshing();
                }

                mListView.onLoadMoreComplete();
                refreshlistview = false;

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }

}// END Class============
