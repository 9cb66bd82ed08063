/*
 * Shows a paged list of articles fetched as JSON from a web service, with a small banner when the
 * app is not unlocked. onCreate first wires the views in setObject. If online, it then hooks
 * pull-to-refresh and load-more on the list view and starts a CallData task; offline, it shows a
 * blocking dialog instead. One listData list backs both the RefreshAndLoadListView adapter and the
 * RecyclerView adapter, so each change to it is followed by notifyDataSetChanged or a new adapter.
 * CallData parses each response on the main thread, appends rows, inserts an ad placeholder after
 * every six articles unless unlocked, and clears the refresh and load-more flags.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvirel.android.RefreshAndLoadListView;
import com.evvirel.android.RefreshableListView;
import com.sollemex.adapter.NewsAdapter;
import com.sollemex.adapter.NewsAdapterKotlin;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.data.SvConst;
import com.sollemex.info.NewsInfo;
import com.sollemex.utils.Utils;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity extends Activity {

    private RecyclerView recyclerView;
    private Context mContext;
    private AppPreference mAppPreference;

    BannerShow bannerShow;

    private ProgressBar proBarLoading;
    private TextView mTitle;
    /**
     * Shared by mNewsAdapter and newsAdapterKotlin; CallData appends to it and the refresh
     * handlers clear or replace it, so the adapters must be notified or rebuilt after each change.
     */
    private ArrayList<NewsInfo> listData = new ArrayList<>();

    private NewsAdapter mNewsAdapter;
    private SwipeRefreshLayout swipeRefresh;
    private RefreshAndLoadListView mListView;

    private RelativeLayout RLNonet;
    private ImageView imgBack;

    private ChkInternet chkInternet = new ChkInternet(this);

    /**
     * Suffix for a first-page or refresh request; pulldown below is the suffix for load-more
     * requests from both the list view's load-more listener and the RecyclerView scroll listener.
     */
    private String pullup = "&pullup=false";
    private String pulldown = "&pullup=true";
    private String url_data = "data_return_json.php?OS=Android&request=artide&imeinumber=";
    /**
     * Set once in onCreate to the service base, url_data and the advertising ID; each request
     * appends pullup or pulldown to it.
     */
    private String Url = "";
    private String text_title;

    /**
     * Set true only by the list view's pull-to-refresh; tells onPostExecute to stop both refresh
     * indicators, and is reset there after each response.
     */
    private boolean refreshlistview = false;
    /**
     * Guards the RecyclerView scroll listener so only one load-more task runs at a time;
     * onPostExecute clears it whether or not the response parsed.
     */
    private boolean loadingMore = false;

    NewsAdapterKotlin newsAdapterKotlin;

    /**
     * Counts articles added since the last ad row; reset to 0 on refresh and to 1 when an ad row
     * is inserted, so the spacing carries over between load-more pages.
     */
    int adCounter = 0;

    private RelativeLayout include;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Utils.setHideStatusBar(this);


        mAppPreference = new AppPreference(this);

        Random ran = new Random();


        include = findViewById(R.id.include);
        // The banner container is shown only when the app is not unlocked; otherwise GONE
        // collapses it so it takes no space.
        if (!SvConst.INSTANCE.isUnlock()) {
            bannerShow = new BannerShow(this, Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);
            include.setVisibility(View.VISIBLE);
        } else {
            include.setVisibility(View.GONE);
        }

        // Clears the shared first-open flag, so only the first visit after launch takes this
        // branch.
        if (MainActivity.firstOpenApp) {
            MainActivity.firstOpenApp = false;
        } else {
            ran.nextInt(100);
        }

        //set Url data
        Url = "https://www.newsapp.example/mobileweb/appsmartdirect/worship/serverweb/services/" + url_data + mAppPreference.getAdvertisingIdClient();

        //set Object
        setObject();

        //CallData
        if (chkInternet.isOnline()) {

            // setObject must already have run, since these listeners use mListView and
            // mNewsAdapter. Offline they are never attached, because the dialog's only button
            // finishes the activity.
            setRefreshListView();//Listview Refresh, LoadMore

            // The initial page uses the pullup suffix; executeOnExecutor on the thread pool lets
            // this task run alongside other AsyncTasks instead of queueing on the serial executor.
            new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Url + pullup);
        } else {
            try {
                // The dialog is not cancelable and its only button finishes the activity. The
                // message text is centered with a minimum height of 120 pixels. Any failure here,
                // such as a missing message view, is only printed, so RLNonet is still shown
                // below.
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AppTheme));
                builder.setMessage("กรุณาเชื่อมต่ออินเตอร์เน็ต");
                builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.setCancelable(false);
                builder.create();
                AlertDialog alert = null;
                alert = builder.show();
                TextView messageText = (TextView) alert.findViewById(android.R.id.message);
                messageText.setGravity(Gravity.CENTER);
                messageText.setMinHeight(120);
                alert.show();

            } catch (Exception e) {
                e.printStackTrace();
            } // catch

            // No-connection state shown behind the dialog; it runs even when building the dialog
            // threw.
            RLNonet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pull-to-refresh clears listData in place so both adapters see the empty list, resets the ad
     * spacing and reloads the first page; load-more appends the next page. Offline, each handler
     * stops its own indicator at once, because no task will run to do it.
     */
    private void setRefreshListView() {

        mListView.setOnRefreshListener(new RefreshableListView.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshableListView listView) {
                if (chkInternet.isOnline()) {

                    listData.clear();
                    mNewsAdapter.notifyDataSetChanged();
                    adCounter = 0;
                    // Makes onPostExecute call completeRefreshing once the response arrives.
                    refreshlistview = true;
                    new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Url + pullup);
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
                if (chkInternet.isOnline()) {

                    refreshlistview = false;
                    new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Url + pulldown);
                } else {

                    Toast.makeText(mContext, "No Internet", Toast.LENGTH_SHORT).show();
                    mListView.onLoadMoreComplete();
                }
            }
        });
    }

    /**
     * Must run before setRefreshListView and any CallData, since it assigns mContext, mListView,
     * mNewsAdapter and RLNonet, which they use. setSelection restores the row saved in
     * Consts.chkListView by the scroll listener below.
     */
    private void setObject() {
        mContext = this;

        proBarLoading = (ProgressBar) findViewById(R.id.proBarLoading);
        mListView = (RefreshAndLoadListView) findViewById(R.id.mListview);//ListView
        mListView.setSelection(Consts.chkListView);
        RLNonet = (RelativeLayout) findViewById(R.id.RLNonet);

        mNewsAdapter = new NewsAdapter(mContext, listData);
        mListView.setAdapter(mNewsAdapter);


        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Unlike the list view refresh, this replaces listData with a new list and a new
                // NewsAdapter, and nulls newsAdapterKotlin so the next successful response builds
                // a fresh RecyclerView adapter over the new list. The old list is cleared first,
                // so the RecyclerView shows nothing until then.
                listData.clear();

                adCounter = 0;

                listData = new ArrayList<>();
                mNewsAdapter = new NewsAdapter(mContext, listData);
                mListView.setAdapter(mNewsAdapter);
                newsAdapterKotlin = null;
                // The spinner is stopped by a fixed 2000 ms delay rather than by the response,
                // since refreshlistview stays false on this path; offline, no request is sent and
                // the list stays empty.
                if (chkInternet.isOnline()) {
                    new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Url + pullup);
                }
                (new Handler(Looper.getMainLooper())).postDelayed(
                        () -> swipeRefresh.setRefreshing(false),
                        2000);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Matches when the last completely visible row is the last item of listData. With
                // an empty list both sides are -1 (NO_POSITION), so a load is also requested then.
                // loadingMore keeps repeated scroll callbacks from starting duplicate requests.
                if (Objects.requireNonNull(linearLayoutManager).findLastCompletelyVisibleItemPosition() == listData.size() - 1) {

                    //LOAD DATA TO LIST ITEM
                    if (chkInternet.isOnline() && !loadingMore) {
                        loadingMore = true;
                        new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Url + pulldown);
                    }
                    NewsActivity.this.recyclerView.scrollToPosition(listData.size() - 1);
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Saved in Consts.chkListView so setSelection in setObject can restore the first
                // visible row the next time this activity is created.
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
     * One request per instance: doInBackground fetches and parses on a worker thread into
     * jsonObject, and onPostExecute reads that field on the main thread. The String result is
     * always null and is not used.
     */
    public class CallData extends AsyncTask<String, Void, String> {

        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String dataStr;
            try {
                String url = params[0];

                // Any network or parse exception is only printed and leaves jsonObject null;
                // onPostExecute then adds nothing but still completes the refresh and load-more
                // indicators.
                dataStr = Utils.doHttpUrlConnectionAction(url);

                jsonObject = new JSONObject(dataStr);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        @Override
        protected void onPostExecute(String result) {

            // Cleared before parsing, so a failed or empty response still lets the next scroll
            // request more.
            loadingMore = false;

            try {
                if (jsonObject != null) {

                    // Rows are read only when Status, after trimming, is exactly True; otherwise
                    // the list is left unchanged.
                    if (jsonObject.getString("Status").trim().equals("True")) {

                        //for get id, title, image to Array
                        jsonArray = jsonObject.getJSONArray("Datarow");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            // Counting before the check puts an ad ahead of every seventh counted
                            // article. Articles 1 to 6 take the counter to 6, and article 7 takes
                            // it to 7, so an AD row goes in, the counter becomes 1 and article 7
                            // follows. Articles 8 to 12 take it to 6 and article 13 triggers the
                            // next ad, so ads fall after every six articles.
                            adCounter++;

                            JSONObject object = jsonArray.getJSONObject(i);
                            // Each getString throws JSONException if its key is missing; that
                            // leaves the loop and skips the rest of this try block, including the
                            // indicator resets below.
                            String artide_id = object.getString("artide_id").trim();
                            String title = object.getString("title").trim();
                            String image = object.getString("image").trim();
                            String total_view = object.getString("total_view").trim();
                            String artide_date = object.getString("artide_date").trim();
                            String link_title = object.getString("link_title").trim();
                            String link_vdo = object.getString("link_vdo").trim();
                            // Boolean.valueOf gives true only for the text true in any letter
                            // case; any other value, including an empty one, gives false.
                            Boolean pin = Boolean.valueOf(object.getString("pin").trim());

                            NewsInfo info = new NewsInfo(artide_id, title, image, "", total_view, artide_date, link_title, link_vdo, pin);


                            // insert an ad placeholder row at regular intervals
                            if (!SvConst.INSTANCE.isUnlock()) {
                                // The counter still advances when unlocked, but ad rows are
                                // inserted only when not unlocked.
                                if (adCounter == 7) {

                                    adCounter = 1;


                                    // Placeholder row marked by its AD title and empty fields; it
                                    // takes a list position like any article.
                                    NewsInfo adInfo = new NewsInfo("", "AD", "", "", "", "", "", "", false);
                                    listData.add(adInfo);
                                }
                            }

                            listData.add(info);
                        }


                        //close pro bar
                        proBarLoading.setVisibility(View.GONE);

                        mNewsAdapter.notifyDataSetChanged();

                        // Built lazily on the first successful response, and again after the swipe
                        // refresh nulls it, so it wraps the list that listData refers to at that
                        // time.
                        if (newsAdapterKotlin == null) {
                            newsAdapterKotlin = new NewsAdapterKotlin(mContext, listData);
                            recyclerView.setAdapter(newsAdapterKotlin);
                        }
                        newsAdapterKotlin.notifyDataSetChanged();

                    }

                } //if (jsonObject != null)


                // Only the list view's pull-to-refresh sets this flag; load-more needs only
                // onLoadMoreComplete, which is called for every response that reaches this point.
                if (refreshlistview) {
                    swipeRefresh.setRefreshing(false);
                    mListView.completeRefreshing();
                }

                mListView.onLoadMoreComplete();//load more ready

                refreshlistview = false;


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPostExecute(result);
        }
    }
}
