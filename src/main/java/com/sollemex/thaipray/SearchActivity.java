/*
 * Shows a searchable list of prayers read from bundled text assets, one asset per chapter.
 * onCreate builds the fixed chapter list, wires the views and adapter, then starts CallData, whose
 * background pass calls setData for each chapter. setData parses key=value records, marks records
 * that match a saved entry in the local database, and inserts a header row whenever the Type
 * changes. The rows reach the static listdata, which the adapter shares, only in onPostExecute on
 * the main thread. Typing filters through the adapter's filter, and clearing the query recreates
 * the activity so the list is rebuilt.
 */
package com.sollemex.thaipray;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.adapter.SearchAdapter;
import com.sollemex.commonclass.BannerShow;
import com.sollemex.commonclass.Consts;
import com.sollemex.commonclass.DatabaseHandler;
import com.sollemex.data.SvConst;
import com.sollemex.info.CategoryInfo;
import com.sollemex.info.ChapterInfo;
import com.sollemex.info.MyPrayInfo;
import com.sollemex.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener{

    private RecyclerView recyclerView;
    private SearchAdapter searchAdapter;
    private ImageView imgBack;
    private RecyclerView.LayoutManager layoutManager;
    private SearchView mSearch;
    /**
     * Holds the Type of the last row setData appended. It starts empty, so the first record with a
     * non-empty Type gets a header. It is not reset between files, so consecutive files that share
     * a Type produce a single header.
     */
    private String typer = "";
    BannerShow bannerShow;
    private RelativeLayout RlBanner;
    /**
     * Reloaded from the database at the start of every setData call, which is once per asset file.
     */
    ArrayList<MyPrayInfo> mypray_array_from_db;
    DatabaseHandler db;

    /**
     * Static and shared with the adapter. setObject gives it a fresh list each time the activity
     * is created, and onDestroy clears it.
     */
    public static ArrayList<CategoryInfo> listdata;
    public ArrayList<ChapterInfo> listdataChapter;
    /**
     * Points to CallData's private rows list while its background pass runs, so that setData
     * appends there instead of to listdata; it is null otherwise. It is volatile so that a write
     * made on the pool thread is seen by reads on other threads.
     */
    private volatile ArrayList<CategoryInfo> loadRows;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Utils.setHideStatusBar(this);

        // Build the chapter list
        setDataChapter();
        setObject();
    }

    private void setObject() {
        //initial object
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);
        mSearch = findViewById(R.id.search);
        recyclerView = findViewById(R.id.recycleView);
        RlBanner = findViewById(R.id.RlBanner);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The list is created before the adapter and CallData are built, because both capture this
        // instance.
        listdata = new ArrayList<>();
        mypray_array_from_db = new ArrayList<>();

        // The small banner is requested only while the app is not unlocked; otherwise its
        // container is removed from the layout.
        if (!SvConst.INSTANCE.isUnlock()) {
            //Show Banner Online
            bannerShow = new BannerShow(SearchActivity.this, Consts.getUUID(this));
            bannerShow.getShowBannerSmall(0);
        } else {
            //Hide Banner
            RlBanner.setVisibility(View.GONE);
        }

        // Reaches into the SearchView's inner text field through the appcompat id, so the query
        // text and hint can be recoloured.
        EditText searchEditText = (EditText) mSearch.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getColor(R.color.white));
        searchEditText.setHintTextColor(getColor(R.color.text_light_brown));
        searchEditText.setHint(R.string.text_hint_search);

        // set adapter
        searchAdapter = new SearchAdapter(this, listdata,listdataChapter, new SearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ArrayList<CategoryInfo> list) {
                Intent intent = new Intent(SearchActivity.this, ReadPrayActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("page", "Search");
                startActivity(intent);
            }
        });
        //set data and list adapter
        recyclerView.setAdapter(searchAdapter);

        // Load the prayer data in the background
        new CallData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        mSearch.setActivated(true);
        mSearch.setQueryHint(getResources().getString(R.string.str_key_word));
        // These steps expand the field and drop focus, so the search box is open at start without
        // raising the keyboard.
        mSearch.onActionViewExpanded();
        mSearch.setIconified(false);
        mSearch.clearFocus();
        mSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query calls recreate(), which rebuilds the whole activity with a new
                // listdata and a fresh load. Consts.booCheckS is true only while the query is
                // non-empty. The filter call below still runs on the current adapter in both
                // cases.
                if (newText.isEmpty()) {
                    recreate();
                    Consts.booCheckS = false;

                } else {
                    Consts.booCheckS = true;

                }
                // The query is trimmed before filtering, so "  abc " filters with "abc". Returning
                // false leaves the SearchView's default handling in place.
                searchAdapter.getFilter().filter(newText.trim());
                return false;
            }
        });

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.imgBack) {
            finish();
        }
    }


    /**
     * Runs on the caller's thread. It rebuilds the chapter list and re-parses every asset. Rows go
     * to loadRows if a CallData pass is running, and straight into listdata otherwise. The adapter
     * is not notified, and typer is not cleared.
     */
    public void reset(){

        setDataChapter();

         for (int i=0 ; i< listdataChapter.size(); i++) {
            String nameTheme = listdataChapter.get(i).getStrDataNameTxT();
             setData(nameTheme);
         }

    }

    // set Title data
    private void setDataChapter(){

        // Holds 22 entries. Indices 0 through 21 are added in sequence, so each add appends. The
        // list order, not the resource number, sets the order in which asset files are read, and
        // so the order of rows and headers.
        listdataChapter = new ArrayList<>();

        String txtCantillate01 = getResources().getString(R.string.txtCantillate01);
        String txtCantillate02 = getResources().getString(R.string.txtCantillate02);
        String txtCantillate03 = getResources().getString(R.string.txtCantillate03);
        String txtCantillate04 = getResources().getString(R.string.txtCantillate04);
        String txtCantillate05 = getResources().getString(R.string.txtCantillate05);
        String txtCantillate06 = getResources().getString(R.string.txtCantillate06);
        String txtCantillate07 = getResources().getString(R.string.txtCantillate07);
        String txtCantillate08 = getResources().getString(R.string.txtCantillate08);
        String txtCantillate09 = getResources().getString(R.string.txtCantillate09);
        String txtCantillate10 = getResources().getString(R.string.txtCantillate10);
        String txtCantillate11 = getResources().getString(R.string.txtCantillate11);
        String txtCantillate12 = getResources().getString(R.string.txtCantillate12);
        String txtCantillate13 = getResources().getString(R.string.txtCantillate13);
        String txtCantillate14 = getResources().getString(R.string.txtCantillate14);
        String txtCantillate15 = getResources().getString(R.string.txtCantillate15);
        String txtCantillate16 = getResources().getString(R.string.txtCantillate16);
        String txtCantillate17 = getResources().getString(R.string.txtCantillate17);
        String txtCantillate18 = getResources().getString(R.string.txtCantillate18);
        String txtCantillate19 = getResources().getString(R.string.txtCantillate19);
        String txtCantillate20 = getResources().getString(R.string.txtCantillate20);
        String txtCantillate21 = getResources().getString(R.string.txtCantillate21);
        String txtCantillate22 = getResources().getString(R.string.txtCantillate22);

        listdataChapter.clear();


        listdataChapter.add(0, new ChapterInfo(txtCantillate11, R.drawable.pray_menu11,"goodlock"));
        listdataChapter.add(1, new ChapterInfo(txtCantillate15, R.drawable.pray_menu15,"protection"));
        listdataChapter.add(2, new ChapterInfo(txtCantillate17, R.drawable.pray_menu17,"protection10tid"));
        listdataChapter.add(3, new ChapterInfo(txtCantillate10, R.drawable.pray_menu10,"merciful"));
        listdataChapter.add(4, new ChapterInfo(txtCantillate18, R.drawable.pray_menu18,"asahang"));
        listdataChapter.add(5, new ChapterInfo(txtCantillate02, R.drawable.pray_menu02,"morningchant"));
        listdataChapter.add(6, new ChapterInfo(txtCantillate03, R.drawable.pray_menu03,"eveningchant"));
        listdataChapter.add(7, new ChapterInfo(txtCantillate08, R.drawable.pray_menu08,"prasoot"));
        listdataChapter.add(8, new ChapterInfo(txtCantillate21, R.drawable.pray_menu21,"felicitate"));
        listdataChapter.add(9, new ChapterInfo(txtCantillate01, R.drawable.pray_menu01,"general"));
        listdataChapter.add(10, new ChapterInfo(txtCantillate20, R.drawable.pray_menu20,"praputtamon"));
        listdataChapter.add(11, new ChapterInfo(txtCantillate09, R.drawable.pray_menu09,"praybirthday"));
        listdataChapter.add(12, new ChapterInfo(txtCantillate22, R.drawable.pray_menu22,"mhapatipatan"));
        listdataChapter.add(13, new ChapterInfo(txtCantillate13, R.drawable.pray_menu13,"bodhisattva"));
        listdataChapter.add(14, new ChapterInfo(txtCantillate14, R.drawable.pray_menu14,"ganeshao"));
        listdataChapter.add(15, new ChapterInfo(txtCantillate04, R.drawable.pray_menu04,"chinnabanchorn"));
        listdataChapter.add(16, new ChapterInfo(txtCantillate16, R.drawable.pray_menu16,"funeral"));
        listdataChapter.add(17, new ChapterInfo(txtCantillate05, R.drawable.pray_menu05,"bahum"));
        listdataChapter.add(18, new ChapterInfo(txtCantillate19, R.drawable.pray_menu19,"madtamahayai"));
        listdataChapter.add(19, new ChapterInfo(txtCantillate07, R.drawable.pray_menu07,"praybeforesleep"));
        listdataChapter.add(20, new ChapterInfo(txtCantillate06, R.drawable.pray_menu06,"prayersovertheyears"));
        listdataChapter.add(21, new ChapterInfo(txtCantillate12, R.drawable.pray_menu12,"itipiso"));

    }

    // Get title data
    public  class CallData extends AsyncTask<String, Void, String>{

        /**
         * Captured when the task is constructed, so rows land in the list that existed then, even
         * if a recreate() has since stored a new list in the static field.
         */
        private final ArrayList<CategoryInfo> target = listdata;
        /**
         * Filled only on the pool thread, then handed to target on the main thread in one addAll.
         */
        private final ArrayList<CategoryInfo> rows = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
           try {
            // This runs on a pool thread and collects rows locally; they are added to listdata,
            // which the adapter also holds, in onPostExecute.
            loadRows = rows;
            for (int i = 0; i < listdataChapter.size(); i++) {
                String getTitle = listdataChapter.get(i).getStrDataNameTxT();

                       setData(getTitle);

            }
            } catch (Exception e) {
        e.printStackTrace();
        }
            // Cleared after the loop. This also happens after an exception, because the catch
            // above falls through to this point.
            loadRows = null;
            return  null;
        }

        @Override
        protected void onPostExecute(String s) {
           	try {
                 // The adapter sees all rows at once, on the main thread, followed by a single
                 // refresh.
                 target.addAll(rows);
                 searchAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(s);
        }

    }

    //Get prayer data
    private void setData(String fileTxt){

        // Reads assets/<fileTxt>.txt line by line as key=value pairs; for example, "goodlock"
        // opens goodlock.txt. Values persist across lines, and a row is emitted only when a
        // Status= line arrives, so Status must be the last key of each record. Any exception, such
        // as a missing asset, silently ends this file, and the rows added so far are kept.
        try {

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(getAssets().open(fileTxt + ".txt")));


            // A handler is opened and the saved prayers are reloaded once per file.
            db = new DatabaseHandler(this);
            mypray_array_from_db = db.Get_MyPrayInfo();

            // do reading, usually loop until end of file reading
            String mLine = "";
            String ID = null;
            String Category = null;
            String Type= null;
            String Title = null;
            String DetailPrayers = null;
            String Translate = null;
            String Sound = null;
            String Status = null;
            // Holds the database id of the last match found in this file, and is 0 until a match
            // is found.
            int myID = 0;

            while ((mLine = reader.readLine()) != null) {
                boolean flgDetail = false;

                // Blank lines are skipped.
                if (!mLine.equals("")) {
                    //process line
                    if(mLine.contains("ID=")){
                        ID = mLine.replace("ID=","");
                    }else if(mLine.contains("Category=")){
                        Category = mLine.replace("Category=","");
                    }else if(mLine.contains("Type=")){
                        Type = mLine.replace("Type=","");
                    }else if(mLine.contains("Title=")){
                        Title = mLine.replace("Title=","");
                    }else if(mLine.contains("DetailPrayers=")){
                        DetailPrayers = mLine.replace("DetailPrayers=","");
                    }else if(mLine.contains("Translate=")){
                        Translate = mLine.replace("Translate=","");
                    }else if(mLine.contains("Sound=")){
                        Sound = mLine.replace("Sound=","");
                    }else if(mLine.contains("Status=")){
                        // A Status line closes a record, so flgDetail makes the block below build
                        // the row.
                        flgDetail = true;
                        Status = mLine.replace("Status=","");

                        // Every saved entry is compared. Each match sets Status to "True" and myID
                        // to that entry's database id, and a later match overwrites an earlier
                        // one.
                        for(int i=0; i<mypray_array_from_db.size(); i++) {
                            try {
                                String strDbId = String.valueOf(mypray_array_from_db.get(i).getID());
                                String strDbIdPray = mypray_array_from_db.get(i).getStrId();
                                String strDbCate = mypray_array_from_db.get(i).getStrCategory();
                                String strDbType = mypray_array_from_db.get(i).getStrType();

                                //Get ID, dropping the first character when it is not numeric
                                String numericId;
                                int with_myId = 0;
                                // A non-numeric ID drops its first character: "A12" becomes "12",
                                // while "12" is used as is. A parse failure is caught per saved
                                // entry, so it only skips that one comparison.
                                if (!parseInteger(ID)) {
                                    with_myId = ID.length();
                                    numericId = ID.substring(1, with_myId);
                                } else {
                                    numericId = ID;
                                }

                                // A match requires the same numeric prayer id, Category and Type
                                // as the saved entry.
                                if ((Integer.parseInt(numericId) == Integer.parseInt(strDbIdPray)) && (Category.equals(strDbCate)) && (Type.equals(strDbType)) ) {
                                    Status = "True";
                                    myID = Integer.parseInt(strDbId);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if(flgDetail){
                        String strType = Type;
                        // While a background pass runs, rows go into its private list; otherwise
                        // they go straight into the shared listdata.
                        ArrayList<CategoryInfo> out = (loadRows != null) ? loadRows : listdata;
                        Log.i("listdata strType", strType);
                        // When the Type changes, a header row goes in first: id 0, the Type, and
                        // "head" in the fifth argument, where records put their Title.
                        if(!typer.equals(strType)){
                            typer = strType;
                            CategoryInfo info = new CategoryInfo(0, "", "", typer, "head","", "", "", "");
                            out.add(info);
                        }
                        CategoryInfo info = new CategoryInfo(myID, ID, Category, Type, Title, DetailPrayers, Translate, Sound, Status);
                        out.add(info);

                    }


                }


            }

            reader.close();


        } catch (Exception e) {

        }

    }

    /**
     * Returns true only when the whole string parses as an int: "12" gives true, while "A12" and
     * "" give false.
     */
    boolean parseInteger(String string) {

        try {

            Integer.parseInt(string);

            return true;

        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the list only when it already has rows, for example on returning from
        // ReadPrayActivity.
        if (!listdata.isEmpty()) {
            searchAdapter.notifyDataSetChanged();
        }

           super.onResume();

        }

    @Override
    protected void onDestroy() {
        // Clears the static list, which the adapter, and any CallData target that is still
        // running, may share. The query flag is also reset.
        super.onDestroy();
        Consts.booCheckS = false;
        listdata.clear();
    }
}
