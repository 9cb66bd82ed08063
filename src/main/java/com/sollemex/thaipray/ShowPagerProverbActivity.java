/*
 * Pages through the proverb list shared by SuprasitActivity, starting at the intent's "current"
 * index, and keeps the selected page in mPosition. A share tap fills the square RlShare layout
 * with that proverb's text, color and background image. After 2000 ms it captures the layout as a
 * bitmap, stores it as a PNG through MediaStore and opens a share chooser. The check flag ignores
 * further taps until that delayed capture has run, and onDestroy drops a capture still pending.
 * ShareImageTask holds a second path that writes a JPEG file under external storage and shares its
 * file Uri.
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
import android.net.Uri;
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
import com.sollemex.adapter.ViewPagerAdapter;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.Font;
import com.sollemex.info.ProverbInfo;
import com.sollemex.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class ShowPagerProverbActivity extends Activity implements View.OnClickListener {

    /**
     * The field initializer runs when the instance is built, so the context is the activity
     * itself.
     */
    private Context mContext = ShowPagerProverbActivity.this;

    private PagerAdapter adapter;
    /**
     * Replaced in onCreate by the shared static list, so the adapter and the share code read the
     * same list object.
     */
    private ArrayList<ProverbInfo> listData = new ArrayList<ProverbInfo>();
    private ImageView imgBack, btnShare;
    private ViewPager viewPager;
    int current;
    /**
     * Starts equal to current and then follows onPageSelected. The share code uses it to index
     * listData.
     */
    int mPosition = 0;
    private RelativeLayout RlShare;
    private TextView mTvTitle, mTvTitleRead, mTvTranslate;
    private ImageView mIvBG;
    private int width, height;

    private Handler mHandler = new Handler();
    Uri urlImage;
    /**
     * True from a share tap until the delayed capture finishes; while true, further share taps do
     * nothing.
     */
    Boolean check = false;
    private TextView textShare;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager_proverb);
        Utils.setHideStatusBar(this);

        // Defaults to page 0 when the extra is missing.
        current = getIntent().getIntExtra("current", 0);
        mPosition = current;

        // Must be assigned before setObject, because the adapter is built there from this list.
        listData = SuprasitActivity.listData;

        setObject();

        BannerShow bannerShow = new BannerShow(ShowPagerProverbActivity.this, Consts.getUUID(ShowPagerProverbActivity.this));
        // Small banner loaded on every create of this screen.
        bannerShow.getShowBannerSmall(0);

    }

    @Override
    protected void onDestroy() {
        // A share still waiting for its capture ends with the screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setObject() {
        imgBack = (ImageView) findViewById(R.id.imgBack);
        viewPager = (ViewPager) findViewById(R.id.pager);
        btnShare = (ImageView) findViewById(R.id.btnShare);

        RlShare = (RelativeLayout) findViewById(R.id.RlShare);
        mTvTitle = (TextView) findViewById(R.id.mTvTitle);
        mTvTitleRead = (TextView) findViewById(R.id.mTvTitleRead);
        mTvTranslate = (TextView) findViewById(R.id.mTvTranslate);
        mIvBG = (ImageView) findViewById(R.id.IvBG);
        textShare = (TextView) findViewById(R.id.textShare);

        Font.styleText_RSU_BOLD_Proverb_pager(mContext, textShare, 24, "#FFFFFF");

        // Sizes RlShare before the pager is set up.
        setLayout();

        adapter = new ViewPagerAdapter(this, listData);
        viewPager.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // The page listener is attached only after this call, so the initial position never
        // reaches onPageSelected. mPosition was already set to current in onCreate.
        viewPager.setCurrentItem(current);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

        imgBack.setOnClickListener(this);
        btnShare.setOnClickListener(this);

    }

private void setLayout() {
    Display display = getWindowManager().getDefaultDisplay();
    // Pixel size of the default display, e.g. 1080 wide gives a 1080 x 1080 share area.
    width = display.getWidth();
    height = display.getHeight();

    // Square share area, as wide as the screen
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
    RlShare.setLayoutParams(params);
}


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.imgBack){
            finish();
        }else if(v.getId() == R.id.btnShare){
            // A second tap within the 2 s wait finds check true and is ignored.
            if(!check){
                check = true;

                Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTitle, 32, listData.get(mPosition).strColor);
                Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTitleRead, 24, listData.get(mPosition).strColor);
                Font.styleText_RSU_BOLD_Proverb_pager(mContext, mTvTranslate, 26, listData.get(mPosition).strColor);

                // Every literal "br" in the text becomes a line break, e.g. "AbrB" becomes "A" and
                // "B" on two lines.
                String title   = listData.get(mPosition).title.replace("br","\n");
                String title_read  = listData.get(mPosition).title_read.replace("br","\n");
                String description = listData.get(mPosition).description.replace("br","\n");

                mTvTitle.setText(title);
                mTvTitleRead.setText(title_read);
                mTvTranslate.setText(description);
                // Glide loads the image asynchronously; the 2000 ms delay below gives the text and
                // image time to land in RlShare before it is captured.
                Glide.with(mIvBG).load(listData.get(mPosition).image).into(mIvBG);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareImageView();
                        // Reset after the share attempt whether or not the permission check let it
                        // run.
                        check = false;
                    }
                }, 2000);

            }

        }
    }

    /**
     * Captures RlShare, writes it as a JPEG to a fixed file name that each call overwrites, asks
     * the media scanner to index it, then shares it. Any exception from the capture or the share
     * is caught and ignored.
     */
    public void ShareImageTask() {
        String APP_Folder = "/Android/data/" + this.getPackageName();

        try {
            Bitmap bitmap = loadBitmapFromView(RlShare);

            String file_path = Environment.getExternalStorageDirectory().getAbsolutePath() + APP_Folder;
            File dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            File file = new File(dir, "ThaiPray_share.jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                // JPEG at quality 90. An IOException while writing is swallowed, and the share
                // still goes ahead with whatever the file holds.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {

            }

            Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            broadcastIntent.setData(Uri.fromFile(file));
            mContext.sendBroadcast(broadcastIntent);

            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.putExtra(Intent.EXTRA_TEXT, "#" +getString(R.string.app_name));
            startActivity(Intent.createChooser(intent, "Share Image"));
        } catch (Exception e) {

        }
    }

    public static Bitmap loadBitmapFromView(View v) {
        // Sized from the view's current bounds; ARGB_8888 uses 4 bytes per pixel, so 1080 x 1080
        // takes about 4.7 MB. A view with zero width or height makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out at its existing bounds so draw renders it at its current size.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }


    private void shareImageView() {

        Log.e("TEST TAG", " btn_share");
        Log.e("TEST TAG", " Utils.checkPermission(this) " + Utils.checkPermission(ShowPagerProverbActivity.this));
        // When the permission check fails, nothing is saved or shared, but the caller's runnable
        // still clears check.
        if (Utils.checkPermission(ShowPagerProverbActivity.this))
        {
            final ProgressDialog pdialog = new ProgressDialog(mContext);
            pdialog.setMessage("Share loading Image ...");
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            pdialog.show();
            {
                Log.e("TEST TAG", " CHECK 1");
                // insertImage makes RlShare visible, captures it and writes the PNG. The Uri it
                // returns goes into EXTRA_STREAM even if the write failed.
                urlImage = insertImage();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, urlImage);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "#" +getString(R.string.app_name));
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
                pdialog.dismiss();
                // Hides the share layout again once the chooser has been started.
                RlShare.setVisibility(View.INVISIBLE);

            }
        }
    }

    public Uri insertImage() {

        // Shown before capture; shareImageView sets it back to INVISIBLE afterwards.
        RlShare.setVisibility(View.VISIBLE);
        Bitmap image3 = loadBitmapFromView(RlShare);

        OutputStream fos = null;
        ContentResolver resolver = getContentResolver();
        ContentValues contentValues = new ContentValues();
        // The millisecond timestamp gives each save a distinct display name.
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "ThaiPray_share" + System.currentTimeMillis() + ".png");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        // RELATIVE_PATH exists only from API 29; there the image goes under Pictures/<package
        // name>.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String path = Environment.DIRECTORY_PICTURES + File.separator + getPackageName();
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
        }
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        Uri imageUri = null;
        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        try {
            fos = resolver.openOutputStream(imageUri);
            // PNG is lossless, so the quality value 100 has no effect. Open or write failures land
            // in the catch and show the failure toast.
            image3.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            Toast.makeText(this, "Save images success...", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("SuprasitActivity", "e +" + e);
            Toast.makeText(this, "Save images failed...", Toast.LENGTH_LONG).show();
        }
        return imageUri;
    }

}
