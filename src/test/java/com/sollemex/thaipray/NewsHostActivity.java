package com.sollemex.thaipray;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.view.news.SvListAppNewsLayout;
import com.sollemex.view.news.SvListAppNewsLayout.AttrLayoutData;
import com.sollemex.view.news.SvListAppNewsLayout.BaseItemData;

import java.util.ArrayList;

/**
 * Example host of the news-list widget (J24), which no screen of the app hosts: places the layout,
 * hands it a callback and its data (the app's id and the server paths). Started by the tests with
 * Robolectric.buildActivity; the manifest does not list it.
 */
public class NewsHostActivity extends FragmentActivity {
    /**
     * The app id the widget is given in setData.
     */
    static final String APP_ID = "thaipray";
    SvListAppNewsLayout news;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no attributes; it is not inflated from a layout.
        news = new SvListAppNewsLayout(this, null);
        setContentView(news);
        news.setCallback(new SvListAppNewsLayout.Callback() {
            @Override
            public ArrayList<BaseItemData> beforeSubmitListItemNews(SvListAppNewsLayout.ViewType type, ArrayList<BaseItemData> list, int positionInsert) {
                // The list is returned unchanged, so the host adds no items of its own.
                return list;
            }

            @Override
            public boolean onClickItemNews(SvListAppNewsLayout.OnClickItemNewsData data) {
                // false leaves the click to the widget, which opens the news itself.
                return false;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolderForAdapterNews(ViewGroup parent, int viewType) {
                // No view holders of the host's own.
                return null;
            }

            @Override
            public void onBindOtherViewHolderForAdapterNews(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public SvListAppNewsLayout.WebViewOnDialogCallback getWebViewOnDialogCallback() {
                return null;
            }
        });
        // The widget's own paths, so the host reads the server at its default paths.
        AttrLayoutData attr = new AttrLayoutData();
        attr.setURL_PATH_LIST_CATEGORY(SvListAppNewsLayout.URL_PATH_LIST_CATEGORY);
        attr.setURL_PATH_LIST_APP_NEWS(SvListAppNewsLayout.URL_PATH_LIST_APP_NEWS);
        attr.setURL_PATH_LIST_CATEGORY_NEWS(SvListAppNewsLayout.URL_PATH_LIST_CATEGORY_NEWS);
        news.setData(APP_ID, this, attr);
    }
}
