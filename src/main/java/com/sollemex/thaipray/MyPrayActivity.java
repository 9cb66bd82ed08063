/*
 * Shows the user's saved prayers, read from a local database, as a list grouped under type
 * headers, and switches between a viewing mode and an editing mode. onCreate binds the views,
 * builds the fixed chapter list and then calls Set_Referash_Data. That method reloads the rows
 * into the static listdata, rebuilds the static headcheck header list and creates a new
 * MyPrayRecycleAdapter with the current edit flag. Saving calls Delete_TABLE and then Add_MyPray
 * once for each row of listdata, in list order. The adapter's delete callback either reloads from
 * the database or recomputes the headers from the list it hands back and installs a new adapter
 * through setAdapter.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.adapter.MyPrayRecycleAdapter;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.ChkInternet;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.DatabaseHandler;
import com.sollemex.commonclass.GifMovieView;
import com.sollemex.data.SvConst;
import com.sollemex.info.CategoryInfo;
import com.sollemex.info.ChapterInfo;
import com.sollemex.info.MyPrayInfo;
import com.sollemex.utils.Utils;

import java.util.ArrayList;
import java.util.Random;

public class MyPrayActivity extends Activity implements View.OnClickListener{
    protected static final String TAG = "MyPrayActivity";
    private final ChkInternet chkInternet= new ChkInternet(this);
    private Context mContext=this;
    /**
     * Static list of loaded rows; Set_Referash_Data replaces it with a new list on each call, so a
     * reference taken earlier keeps pointing at the old rows.
     */
    public static ArrayList<CategoryInfo> listdata= new ArrayList<CategoryInfo>();
    /**
     * Static list of type headers, cleared and refilled before each adapter is built; the adapter
     * receives a de-duplicated copy from removeDuplicates, not this list itself.
     */
    public static ArrayList<String> headcheck= new ArrayList<String>();

    private String strId,strCategory,strType,strTitle,strDetailPrayers,strTranslate,strSound,strStatus;
    private CMTextView textView1;
    private TextView tv_edit;
    private ImageView imgBack;
    private GifMovieView imgGif;
    private ListView mListView;
    private RecyclerView mRecycleView;
    private MyPrayRecycleAdapter mMyPrayRecycleAdapter;
    private RelativeLayout RLNotAddMyPray;
    /**
     * Holds the ID of the row being read in Set_Referash_Data and carries over between loop
     * iterations.
     */
    int ID =0;
    /**
     * Passed to each adapter only when it is built, so a change of mode shows only after a new
     * adapter is created, which Set_Referash_Data does.
     */
    private Boolean booEdit=false;
    private RelativeLayout mRlBanner;
    BannerShow bannerShow;
    /**
     * Rebuilt by setDataChapter in onCreate and handed to every adapter together with the rows.
     */
    public static ArrayList<ChapterInfo> listdataChapter;
    private DatabaseHandler db;
    /**
     * Holds the type of the previous row while headers are grouped, and must be reset to an empty
     * string before each pass.
     */
    String typer = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypray);
        Utils.setHideStatusBar(this);

        mRlBanner = (RelativeLayout) findViewById(R.id.mRlBanner);
        // The small banner is loaded and shown only while the app is not unlocked; otherwise its
        // container is removed from the layout.
        if (!SvConst.INSTANCE.isUnlock()) {
            bannerShow = new BannerShow(this,Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);
            mRlBanner.setVisibility(View.VISIBLE);
        }else{
            mRlBanner.setVisibility(View.GONE);
        }
        Random r = new Random();
        // The first time this screen is created after MainActivity set firstOpenApp, the flag is
        // cleared here.
        if (MainActivity.firstOpenApp) {
            MainActivity.firstOpenApp=false;
        }else {
            r.nextInt(100);
        }
        // setObject must run before Set_Referash_Data, which changes the visibility of
        // RLNotAddMyPray and mRecycleView, and setDataChapter must run first too, because the
        // adapter is built with listdataChapter.
        setObject();
        setDataChapter();

        Set_Referash_Data();
    }

    /**
     * Builds the 22 chapter entries; each pairs a title string, a menu drawable and a key. Their
     * positions follow the order of the add calls, not the resource numbers: index 0 is
     * cantillate11 with pray_menu11 and key "goodlock", and index 21 is cantillate12 with
     * pray_menu12.
     */
    private void setDataChapter() {
        listdataChapter = new ArrayList<ChapterInfo>();

        String cantillate01 = getResources().getString(R.string.txtCantillate01);
        String cantillate02 = getResources().getString(R.string.txtCantillate02);
        String cantillate03 = getResources().getString(R.string.txtCantillate03);
        String cantillate04 = getResources().getString(R.string.txtCantillate04);
        String cantillate05 = getResources().getString(R.string.txtCantillate05);
        String cantillate06 = getResources().getString(R.string.txtCantillate06);
        String cantillate07 = getResources().getString(R.string.txtCantillate07);
        String cantillate08 = getResources().getString(R.string.txtCantillate08);
        String cantillate09 = getResources().getString(R.string.txtCantillate09);
        String cantillate10 = getResources().getString(R.string.txtCantillate10);
        String cantillate11 = getResources().getString(R.string.txtCantillate11);
        String cantillate12 = getResources().getString(R.string.txtCantillate12);
        String cantillate13 = getResources().getString(R.string.txtCantillate13);
        String cantillate14 = getResources().getString(R.string.txtCantillate14);
        String cantillate15 = getResources().getString(R.string.txtCantillate15);
        String cantillate16 = getResources().getString(R.string.txtCantillate16);
        String cantillate17 = getResources().getString(R.string.txtCantillate17);
        String cantillate18 = getResources().getString(R.string.txtCantillate18);
        String cantillate19 = getResources().getString(R.string.txtCantillate19);
        String cantillate20 = getResources().getString(R.string.txtCantillate20);
        String cantillate21 = getResources().getString(R.string.txtCantillate21);
        String cantillate22 = getResources().getString(R.string.txtCantillate22);
// ==============category==============
        listdataChapter.clear();
        listdataChapter.add(0, new ChapterInfo(cantillate11, (R.drawable.pray_menu11), "goodlock"));
        listdataChapter.add(1, new ChapterInfo(cantillate15, (R.drawable.pray_menu15), "protection"));
        listdataChapter.add(2, new ChapterInfo(cantillate17, (R.drawable.pray_menu17), "protection10tid"));
        listdataChapter.add(3, new ChapterInfo(cantillate10, (R.drawable.pray_menu10), "merciful"));
        listdataChapter.add(4, new ChapterInfo(cantillate18, (R.drawable.pray_menu18), "asahang"));
        listdataChapter.add(5, new ChapterInfo(cantillate02, (R.drawable.pray_menu02), "morningchant"));
        listdataChapter.add(6, new ChapterInfo(cantillate03, (R.drawable.pray_menu03), "eveningchant"));
        listdataChapter.add(7, new ChapterInfo(cantillate08, (R.drawable.pray_menu08), "prasoot"));
        listdataChapter.add(8, new ChapterInfo(cantillate21, (R.drawable.pray_menu21), "felicitate"));
        listdataChapter.add(9, new ChapterInfo(cantillate01, (R.drawable.pray_menu01), "general"));
        listdataChapter.add(10, new ChapterInfo(cantillate20, (R.drawable.pray_menu20), "praputtamon"));
        listdataChapter.add(11, new ChapterInfo(cantillate09, (R.drawable.pray_menu09), "praybirthday"));
        listdataChapter.add(12, new ChapterInfo(cantillate22, (R.drawable.pray_menu22), "mhapatipatan"));
        listdataChapter.add(13, new ChapterInfo(cantillate13, (R.drawable.pray_menu13), "bodhisattva"));
        listdataChapter.add(14, new ChapterInfo(cantillate14, (R.drawable.pray_menu14), "ganeshao"));
        listdataChapter.add(15, new ChapterInfo(cantillate04, (R.drawable.pray_menu04), "chinnabanchorn"));
        listdataChapter.add(16, new ChapterInfo(cantillate16, (R.drawable.pray_menu16), "funeral"));
        listdataChapter.add(17, new ChapterInfo(cantillate05, (R.drawable.pray_menu05), "bahum"));
        listdataChapter.add(18, new ChapterInfo(cantillate19, (R.drawable.pray_menu19), "madtamahayai"));
        listdataChapter.add(19, new ChapterInfo(cantillate07, (R.drawable.pray_menu07), "praybeforesleep"));
        listdataChapter.add(20, new ChapterInfo(cantillate06, (R.drawable.pray_menu06), "prayersovertheyears"));
        listdataChapter.add(21, new ChapterInfo(cantillate12, (R.drawable.pray_menu12), "itipiso"));
    }

    private void setObject() {
        // Binds the views, registers the click handlers and fills the empty-state message; the
        // fields set here are read later by Set_Referash_Data and onResume.
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        textView1 = (CMTextView) findViewById(R.id.textView1);
        textView1.setGravity(Gravity.CENTER_HORIZONTAL);
        mListView=(ListView)findViewById(R.id.mListView);
        mRecycleView= (RecyclerView) findViewById(R.id.mRecycleView) ;
        imgGif= (GifMovieView) findViewById(R.id.imgGif);
        RLNotAddMyPray=(RelativeLayout)findViewById(R.id.RLNotAddMyPray);
        imgGif.setMovieResource(R.drawable.wallpaper);
        imgBack= (ImageView) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        // Toggles the mode. In edit mode a tap saves the in-memory order to the database, switches
        // back to view mode and reloads. In view mode it only switches to edit mode and reloads,
        // so the new adapter gets booEdit true.
        tv_edit.setOnClickListener( view -> {
            if (booEdit) {
                Log.e(TAG, "click tv_edit booEdit : "+booEdit);
                booEdit = false;
                db = new DatabaseHandler(MyPrayActivity.this);
                // The table is rewritten in full, so the stored order becomes the current order of
                // listdata: rows in the order C, A, B are stored as C, A, B.
                db.Delete_TABLE();
                for (int i = 0; i < listdata.size(); i++) {
                    db.Add_MyPray(new MyPrayInfo(listdata.get(i).strId, listdata.get(i).strCategory,
                            listdata.get(i).strType, listdata.get(i).strTitle, listdata.get(i).strDetailPrayers,
                            listdata.get(i).strTranslate, listdata.get(i).strSound, listdata.get(i).strStatus));
                }
                tv_edit.setText(R.string.text_for_edit);
                Set_Referash_Data();
            } else {
                Log.e(TAG, "click tv_edit booEdit : "+booEdit);
                booEdit = true;
                tv_edit.setText(R.string.text_for_save);
                Set_Referash_Data();
            }
            // Refers to the adapter that the Set_Referash_Data call just above created.
            mMyPrayRecycleAdapter.notifyDataSetChanged();
        });
        // The HTML message holds an img tag, which ImageGetter resolves to the candle drawable; it
        // is shown in textView1 inside RLNotAddMyPray, which is visible only when there are no
        // rows.
        textView1.setText(Html.fromHtml(
                "<body><center><font size='10'><h3>" + "ยังไม่มีบทสวดของฉัน" + "</h3></font></center>"
                        + "คุณสามารถ เพิ่ม บทสวดของฉันโดยการกดปุ่ม &nbsp;<img src=\"img_candle_bg.png\">&nbsp;จากชื่อบทสวด</body>", new ImageGetter(), null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                // In edit mode, back leaves edit mode without saving: Set_Referash_Data reloads
                // from the database, so any change that was only in memory is lost.
                if (booEdit){
                    booEdit = false;
                    typer = "";
                    Set_Referash_Data();
                    tv_edit.setText(R.string.text_for_edit); 
                    mMyPrayRecycleAdapter.notifyDataSetChanged();
                }else{
                    finish();
                }
                break;
            // Writes listdata back the same way the tv_edit save does, but stays in the current
            // mode and does not reload the list.
            case R.id.btnSave:
                Toast.makeText(mContext, "บันทึก", Toast.LENGTH_SHORT).show();
                db = new DatabaseHandler(MyPrayActivity.this);
                db.Delete_TABLE();
                for (int i = 0; i < listdata.size(); i++) {
                    db.Add_MyPray(new MyPrayInfo(listdata.get(i).strId , listdata.get(i).strCategory,
                            listdata.get(i).strType, listdata.get(i).strTitle, listdata.get(i).strDetailPrayers,
                            listdata.get(i).strTranslate, listdata.get(i).strSound, listdata.get(i).strStatus));
                }
                break;
        }
    }

    /**
     * Reads every stored row, turns each into a CategoryInfo, groups the headers by type, sets
     * which of the list and the empty message is visible, and then installs a new adapter. Each
     * call opens its own DatabaseHandler and closes it after reading.
     */
    public void Set_Referash_Data() {
        listdata = new ArrayList<>();
        db = new DatabaseHandler(MyPrayActivity.this);
        ArrayList<MyPrayInfo> ArrayINFO = db.Get_MyPrayInfo();
        for (int i = 0; i < ArrayINFO.size(); i++) {
            try {
                ID = ArrayINFO.get(i).getID();
                strId = ArrayINFO.get(i).getStrId();
                strCategory = ArrayINFO.get(i).getStrCategory();
                strType = ArrayINFO.get(i).getStrType();
                strTitle = ArrayINFO.get(i).getStrTitle();
                strDetailPrayers = ArrayINFO.get(i).getStrDetailPrayers();
                strTranslate = ArrayINFO.get(i).getStrTranslate();
                strSound = ArrayINFO.get(i).getStrSound();
                strStatus = ArrayINFO.get(i).getStrStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Built after the try block, so it uses whatever values the fields hold, including the
            // database ID.
            CategoryInfo cateInfo = new CategoryInfo(ID , strId, strCategory, strType, strTitle, strDetailPrayers, strTranslate, strSound, strStatus);
            listdata.add(cateInfo);
        }
        db.close();
        
        // Worked example: row types A, A, B give headers [A, B]; types A, B, A give [A, B, A],
        // which removeDuplicates turns into [A, B].
        if (!listdata.isEmpty()) {
            headcheck.clear();
            typer = "";
            for (int i = 0; i < listdata.size(); i++) {
                // A new header is recorded each time the type differs from the previous row, so
                // headers come out right only when rows of one type sit next to each other.
                if (!listdata.get(i).strType.equals(typer)) {
                    typer = listdata.get(i).strType;
                    headcheck.add(typer);
                } else if (listdata.size()==1) {
                    typer = listdata.get(i).strType;
                    headcheck.add(typer);
                }
            }
            RLNotAddMyPray.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            Log.e(TAG, "listdata.isNotEmpty()");
        }else{
            // With no rows the header list is emptied and the empty-state message replaces the
            // list view.
            headcheck.clear();
            RLNotAddMyPray.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);            
            Log.e(TAG, "listdata.isEmpty()");            
        }
        // headcheck can hold the same type more than once when rows of one type are not next to
        // each other; removeDuplicates keeps the first of each, in order, before the adapter sees
        // it.
        mMyPrayRecycleAdapter = new MyPrayRecycleAdapter(mContext, listdata, removeDuplicates(headcheck),listdataChapter,booEdit);
        // If ISDELETE is true, the callback discards the in-memory lists and reloads everything
        // from the database. Otherwise it regroups the headers from the list the adapter passes
        // and installs a new adapter for that list through setAdapter, without reading the
        // database.
        mMyPrayRecycleAdapter.setClickListener(new MyPrayRecycleAdapter.ClickListener() {
            @Override
            public void onClickDelete(final int id, final boolean ISDELETE, final ArrayList<CategoryInfo> listdataS) {
                if (ISDELETE) {
                    listdata.clear();
                    headcheck.clear();
                    Set_Referash_Data();
                } else {
                    headcheck.clear();
                    typer = "";
                    if (!listdataS.isEmpty()) {
                        for (int i = 0; i < listdataS.size(); i++) {
                            if (!listdataS.get(i).strType.equals(typer)) {
                                typer = listdataS.get(i).strType;
                                headcheck.add(typer);
                            } else if (listdataS.size()==1) {
                                typer = listdataS.get(i).strType;
                                headcheck.add(typer);
                            }
                        }
                        RLNotAddMyPray.setVisibility(View.GONE);
                        mRecycleView.setVisibility(View.VISIBLE);
                    }else{
                        RLNotAddMyPray.setVisibility(View.VISIBLE);
                        mRecycleView.setVisibility(View.GONE);            
                    }
                    setAdapter(listdataS);
                }
            }
        });
        // A new layout manager and a new adapter are attached on every refresh, so scroll position
        // is not carried over by this code.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(mMyPrayRecycleAdapter);

        mMyPrayRecycleAdapter.notifyDataSetChanged();

    }

    /**
     * Builds an adapter for the given list with the current headcheck and edit flag, without
     * reading the database. Its callback follows the same rules as the one in Set_Referash_Data,
     * so further deletes keep going through here until one reports ISDELETE.
     */
    public void setAdapter(ArrayList<CategoryInfo> listdataS) {
        mMyPrayRecycleAdapter = new MyPrayRecycleAdapter(mContext, listdataS, removeDuplicates(headcheck),listdataChapter,booEdit);
        mMyPrayRecycleAdapter.setClickListener(new MyPrayRecycleAdapter.ClickListener() {
            @Override
            public void onClickDelete(int id, final boolean ISDELETE, final ArrayList<CategoryInfo> listdataS) {
                if (ISDELETE) {
                    // Empties the list the adapter passed before the full reload rebuilds listdata
                    // from the database.
                    listdataS.clear();
                    headcheck.clear();
                    Set_Referash_Data();
                } else {
                    headcheck.clear();
                    typer = "";
                    if (!listdataS.isEmpty()) {
                        for (int i = 0; i < listdataS.size(); i++) {
                            if (!listdataS.get(i).strType.equals(typer)) {
                                typer = listdataS.get(i).strType;
                                headcheck.add(typer);
                            } else if (listdataS.size()==1) {
                                typer = listdataS.get(i).strType;
                                headcheck.add(typer);
                            }
                        }
                        RLNotAddMyPray.setVisibility(View.GONE);
                        mRecycleView.setVisibility(View.VISIBLE);
                    }else{
                        RLNotAddMyPray.setVisibility(View.VISIBLE);
                        mRecycleView.setVisibility(View.GONE);            
                    }
                    setAdapter(listdataS);
                }
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(mMyPrayRecycleAdapter);
        mMyPrayRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * Returns a new list with the first copy of each element, kept in the original order and
     * compared with equals; the input is left unchanged. For example, [A, B, A, C, B] gives [A, B,
     * C], and an empty list gives an empty list. Each contains call scans the new list, so the
     * cost grows with the square of the size.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {

        ArrayList<T> newList = new ArrayList<T>();

        for (T element : list) {

            if (!newList.contains(element)) {
                newList.add(element);
            }
        }

        return newList;

    }
      
    /**
     * Resolves only the source name img_candle_bg.png, to the candle drawable bounded to 140 by
     * 140 pixels; any other source name gets null.
     */
    private class ImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String src) {
            Drawable drawable = null;

            if (src.equals("img_candle_bg.png")) {
                drawable =getResources().getDrawable(R.drawable.img_candle_bg);
                drawable.setBounds(0, 0, 140, 140);
            }

            return drawable;
        }
    };
    
    /**
     * Matches visibility to the current static listdata when the screen returns, since the static
     * list can change outside this screen; on first start it repeats what Set_Referash_Data
     * already set.
     */
    @Override
    public void onResume() {
        if(listdata.isEmpty()){
            RLNotAddMyPray.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        }else{
            RLNotAddMyPray.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
        }
        super.onResume();    	    
    }
    

    @Override
    public void onBackPressed() {
        // Follows the same rule as the imgBack button: in edit mode, back reloads from the
        // database and returns to view mode without saving.
        if (booEdit){
            booEdit = false;
            typer = "";
            Set_Referash_Data();
            tv_edit.setText(R.string.text_for_edit);
            mMyPrayRecycleAdapter.notifyDataSetChanged();
        }else{
            finish();
        }
        super.onBackPressed();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        headcheck.clear();
        listdataChapter.clear();
        listdata.clear();
    }
}
