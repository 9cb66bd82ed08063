/*
 * Shows the proverbs that a server returns for the id in Consts.strId_proverb in a swipeable
 * pager, and lets the user turn the selected proverb into an image to save and share. onCreate
 * starts the CallData download and then binds the views, so the pager's adapter is attached to
 * listData while the list is still empty. CallData parses the JSON off the main thread, then
 * appends rows to listData on the main thread and notifies the adapter. The page listener keeps
 * mPosition on the visible page. The share button fills the square RlShare layout from that item,
 * waits one second, and captures the layout into the media store before opening a share chooser.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sollemex.adapter.ViewPagerAdapter;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.Font;
import com.sollemex.commonclass.HttpRequest;
import com.sollemex.info.ProverbInfo;
import com.sollemex.utils.Utils;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotifProverbActivity extends Activity implements View.OnClickListener {

    private ImageView imgBack,btnShare,btnSkip;
    private ViewPager viewPager;
    private Context mContext = this;
    private PagerAdapter adapter;
    /**
     * Starts empty and is filled only by CallData.onPostExecute, so any index into it must be
     * checked against its size first.
     */
    private ArrayList<ProverbInfo> listData = new ArrayList<ProverbInfo>();
    PageIndicator mIndicator;
    private RelativeLayout RLPager, RlShare;
    /**
     * Index of the selected page; stays 0 until the user swipes, so a share right after loading
     * uses the first proverb.
     */
    int mPosition = 0;
    private int width, height;
    private TextView mTvTitle, mTvTitleRead, mTvTranslate, textShare;

    /**
     * Created on the main thread, so the delayed share runnable also runs there and may touch
     * views.
     */
    private Handler mHandler = new Handler();

    private ImageView mIvBG;
    Uri urlImage;

    /**
     * Set while a share is pending, so taps on the share button during the one-second delay are
     * ignored.
     */
    Boolean check = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proverb);
        Utils.setHideStatusBar(this);
        // Starting the task before setObject is safe: onPostExecute runs on the main thread only
        // after onCreate returns, so the adapter already exists when rows arrive.
        new CallData().execute("https://www.app-server.example/mobileweb/appsmartdirect/worship/serverweb/services/data_return_json.php?request=proverb_push&OS=Android&id="+ Consts.strId_proverb);
        setObject();
        BannerShow bannerShow = new BannerShow(this, Consts.getUUID(this));
        bannerShow.getShowBannerSmall(0);
    }

    private void setObject() {
        imgBack = findViewById(R.id.imgBack);
        viewPager = findViewById(R.id.pager);
        btnShare = findViewById(R.id.btnShare);
        btnSkip = findViewById(R.id.btnSkip);
        RLPager = findViewById(R.id.RLPager);
        RlShare = findViewById(R.id.RlShare);
        mTvTitle = findViewById(R.id.mTvTitle);
        mTvTitleRead = findViewById(R.id.mTvTitleRead);
        mTvTranslate = findViewById(R.id.mTvTranslate);
        mIvBG = findViewById(R.id.IvBG);

        textShare = findViewById(R.id.textShare);

        Font.styleText_RSU_BOLD_Proverb_pager(mContext, (TextView) textShare, 24, "#FFFFFF");

        // Sizes must be set before the pager gets its adapter, so the pages are laid out in the
        // square area.
        setLayout();
        adapter = new ViewPagerAdapter(this,listData);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The indicator takes over the pager's page-change callbacks, so the listener is set on
        // the indicator and not on the pager.
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(viewPager);
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        imgBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
    }

    private void setLayout()
    {
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        RLPager.setLayoutParams(layoutParams);
        RlShare.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(id == R.id.imgBack){
            finish();
        }else if (id == R.id.btnShare){

            // Sharing is skipped when there is no item at mPosition, as when the download failed
            // or returned no rows.
            if (!check && mPosition < listData.size()){
                check = true;
                Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTitle, 32, listData.get(mPosition).strColor);
                Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTitleRead, 24, listData.get(mPosition).strColor);
                Font.styleText_RSU_BOLD_Translate(mContext, mTvTranslate, 26, listData.get(mPosition).strColor);
                // Every occurrence of the letters "br" becomes a line break, even inside words.
                // For example, "linebrnext" becomes "line\nnext".
                String title = listData.get(mPosition).title.replace("br","\n");
                String title_read = listData.get(mPosition).title_read.replace("br","\n");
                String detail = listData.get(mPosition).description.replace("br","\n");

                // Glide loads asynchronously and shows no_picture if the load fails; the
                // one-second delay below gives it time to finish before the capture.
                Glide.with(this)
                        .load(listData.get(mPosition).image)
                        .error(R.drawable.no_picture)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(mIvBG);
                mTvTitle.setText(title);
                mTvTitleRead.setText(title_read);
                mTvTranslate.setText(detail);

                // Give the share layout time to render before capturing it
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareImageView();
                        // Clearing the flag only after the chooser starts allows the next share
                        // tap once this one is done.
                        check = false;
                    }
                },1000);


            }
        } else if (id == R.id.btnSkip) {
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing SplashActivity in the back stack and
            // removes the activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            finish();
        }

    }

    /**
     * Captures RlShare, writes it as a JPEG at quality 90 to a fixed file under the package folder
     * in external storage, and asks the media scanner to index it. It then shares the file URI.
     * Any exception, including a failed write, is swallowed, so the user sees no error.
     */
    public void ShareImageTask(){
        String path = "/Android/data/" + getPackageName();
        try {
            Bitmap bitmap  = loadBitmapFromView(RlShare);
            String extr = Environment.getExternalStorageDirectory().getAbsolutePath() + path;
            File dir = new File(extr);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File nFile = new File(dir,"ThaiPray_share.jpg");
            try {
                FileOutputStream fos = new FileOutputStream(nFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {

            }
            Intent sendMediaScanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            sendMediaScanner.setData(Uri.fromFile(nFile));
            mContext.sendBroadcast(sendMediaScanner);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(nFile));
            share.putExtra(Intent.EXTRA_TEXT, "#" + getString(R.string.app_name));
            startActivity(Intent.createChooser(share, "Share Image"));
        }
        catch (Exception ex){}
    }

    public static Bitmap loadBitmapFromView(View v) {
        // Uses the view's current size, so the view must already be laid out. Bitmap.createBitmap
        // throws on a width or height of zero.
        Bitmap b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out again at its current bounds before drawing, so its children are in
        // place for the canvas.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    private void shareImageView(){
        // Does nothing when Utils.checkPermission returns false; the user then gets no chooser and
        // no message.
        Log.e("TEST TAG"," btn_share");
        boolean havePermission = Utils.checkPermission(this);
        if (havePermission){
            Log.e("TEST TAG"," CHECK 1");

            urlImage = insertImage();
            Intent share = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets the chooser start as a separate task from this delayed callback.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, urlImage);
            share.setType("image/jpeg");
            share.putExtra(Intent.EXTRA_TEXT, "#" + getString(R.string.app_name));
            startActivity(Intent.createChooser(share, "Share Image"));
        }

    }

    public Uri insertImage() {
        // Makes the share layout visible before capturing it, so the drawn bitmap contains the
        // filled-in proverb.
        RlShare.setVisibility(View.VISIBLE);
        final Bitmap saveImage = loadBitmapFromView(RlShare);

        ContentResolver resolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        // The millisecond timestamp gives each saved image a different display name, so repeated
        // shares do not collide.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "ThaiPray_share"+System.currentTimeMillis()+".png");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from Android 10 (API 29); there the image goes under
        // Pictures/<package name>, while older versions use the default images folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getPackageName());
        }
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        contentValues.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        // Returns a content URI for the new row, or null if the insert fails. That URI is returned
        // below even when writing the PNG fails.
        Uri mImInsertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream fos = resolver.openOutputStream(mImInsertUri);
            saveImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            Toast.makeText(this,"Save images success...",Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this,"Save images failed...",Toast.LENGTH_LONG).show();
        }
        return mImInsertUri;
    }

    /**
     * Downloads the proverb JSON in the background and turns each row into a ProverbInfo on the
     * main thread. The parsed object is passed in the jsonObject field, not through the task's
     * result.
     */
    public class CallData extends AsyncTask<String, Void, String> {
        JSONObject jsonObject;
        JSONArray jsonArray;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                // A network or parse failure leaves jsonObject null, which onPostExecute treats as
                // "no data".
                String result = HttpRequest.get(args[0]).body();
                jsonObject = new JSONObject(result);
                Log.e("Proverb", result);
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
                        if (jsonObject != null) {
                            // Rows are read only when Status, after trimming, is exactly "True";
                            // any other value leaves the list empty.
                            if (jsonObject.getString("Status").trim().equals("True")) {
                                jsonArray = jsonObject.getJSONArray("Datarow");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Each row must have all six keys. A missing key throws
                                    // JSONException, which keeps the rows added so far but skips
                                    // the adapter notify below.
                                    JSONObject jsonOBJ = jsonArray.getJSONObject(i);
                                    String proverb_id = jsonOBJ.getString("proverb_id").trim();
                                    String title = jsonOBJ.getString("title").trim();
                                    String title_read = jsonOBJ.getString("title_read").trim();
                                    String detail = jsonOBJ.getString("description").trim();
                                    String color = jsonOBJ.getString("color").trim();
                                    String img = jsonOBJ.getString("image").trim();
                                    ProverbInfo info = new ProverbInfo(proverb_id, title, title_read, detail, img, color);
                                    listData.add(info);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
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
}
