/*
 * Builds its rows from listFiltered, which is either listData itself or a new list made by the
 * filter. Row types come from isHead, so onCreateViewHolder and onBindViewHolder both follow each
 * row's title. The filter works in two steps: performFiltering builds the list off the main
 * thread, and publishResults swaps it in and redraws. Heading rows take their display text from
 * listChapter, and item taps go to the listener together with the full list.
 */
package com.sollemex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.sollemex.info.CategoryInfo;
import com.sollemex.info.ChapterInfo;
import com.sollemex.thaipray.databinding.ItemTypeCategoryBinding;
import com.sollemex.thaipray.databinding.ListItemsBinding;

import java.util.ArrayList;

/**
 * Search results: a chapter heading row (title "head") before the prayers of each chapter. The
 * filter keeps the prayers whose title or text contains the query, with their headings. A tap
 * reports the prayer's position in the full list given to the constructor, not in the filtered
 * rows, because the reading screen pages through that full list.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    /**
     * Shared with the caller, not copied. Positions reported by the click listener index into this
     * list, heading rows included.
     */
    private final ArrayList<CategoryInfo> listData;
    private final ArrayList<ChapterInfo> listChapter;
    private final OnItemClickListener listener;
    private ArrayList<CategoryInfo> listFiltered;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ArrayList<CategoryInfo> list);
    }

    public SearchAdapter(Context context, ArrayList<CategoryInfo> listData, ArrayList<ChapterInfo> listChapter,
                         OnItemClickListener listener) {
        this.context = context;
        this.listData = listData;
        this.listChapter = listChapter;
        this.listener = listener;
        // Until a query is typed the rows are the full list itself, so rows added by the loader show.
        this.listFiltered = listData;
    }

    private static boolean isHead(CategoryInfo info) {
        // A row is a heading only when its title is exactly "head"; a null title counts as an
        // item.
        return "head".equals(info.strTitle);
    }

    @Override
    public int getItemViewType(int position) {
        return isHead(listFiltered.get(position)) ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEAD) {
            return new HeadHolder(ItemTypeCategoryBinding.inflate(inflater, parent, false));
        }
        return new ItemHolder(ListItemsBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CategoryInfo info = listFiltered.get(position);
        if (holder instanceof HeadHolder) {
            String title = info.strType;
            for (ChapterInfo chapter : listChapter) {
                // There is no break, so the last matching chapter wins. With no match, the raw
                // strType stays as the title.
                if (chapter.strDataNameTxT.equals(info.strType)) {
                    title = chapter.strTiTle;
                }
            }
            ((HeadHolder) holder).binding.txtTitleHead.setText(title);
            return;
        }
        ListItemsBinding binding = ((ItemHolder) holder).binding;
        binding.txtTitle.setText(info.strTitle);
        // The sound icon shows for any non-empty strSound.
        binding.imgSound.setVisibility(info.strSound == null || info.strSound.equals("") ? View.GONE : View.VISIBLE);
        // Only the exact string "False" hides the candle; a null or any other status shows it.
        binding.imgCandle.setVisibility("False".equals(info.strStatus) ? View.GONE : View.VISIBLE);
        binding.dragHandle.setVisibility(View.GONE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf gives the first equal element, or -1 if the row is no longer in
                // listData. For rows [head, A, B], a tap on B reports 2 even when the filtered
                // rows are [head, B].
                listener.onItemClick(v, listData.indexOf(info), listData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The query and the searched text are both lower-cased in the default locale.
                // Blank input trims to empty, which restores the full list.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                ArrayList<CategoryInfo> result;
                if (query.isEmpty()) {
                    result = listData;
                } else {
                    result = new ArrayList<>();
                    CategoryInfo head = null;
                    for (CategoryInfo info : new ArrayList<>(listData)) {
                        // For example, take rows [head X, "Rain prayer", "Morning", head Y,
                        // "Evening"] and the query "rain". The result is [head X, "Rain prayer"]:
                        // head Y is dropped because none of its prayers match. A matching prayer
                        // that comes before any heading goes in with no heading.
                        if (isHead(info)) {
                            head = info;
                        } else if (contains(info.strTitle, query) || contains(info.strDetailPrayers, query)) {
                            // The chapter heading goes in once, before its first match.
                            if (head != null) {
                                result.add(head);
                                head = null;
                            }
                            result.add(info);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = result;
                results.count = result.size();
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread; the cast matches the ArrayList stored in results.values
                // above.
                listFiltered = (ArrayList<CategoryInfo>) results.values;
                // Every row is rebound, since the old and new lists are not compared.
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String text, String query) {
        // A null field never matches.
        return text != null && text.toLowerCase().contains(query);
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        final ItemTypeCategoryBinding binding;

        HeadHolder(ItemTypeCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ListItemsBinding binding;

        ItemHolder(ListItemsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
