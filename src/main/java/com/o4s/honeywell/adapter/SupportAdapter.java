/*
 * Lists plain strings in rows, passes each clicked row's string and position to the listener, and
 * can narrow the rows by a case-insensitive substring filter. data is what the rows show.
 * filterItems is what the filter searches, and it starts as the very same list as data, so add,
 * addAll, remove and clear also change the searchable set. When a filter result is published, data
 * is replaced by that result's list. After a non-empty search, later mutations go into the
 * filtered list and leave filterItems as it was.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.o4s.honeywell.R;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

/**
 * This is used to show text.
 */
public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private LayoutInflater inflater;
    /**
     * Called on each row click; it must be non-null, since onClick calls it without a check.
     */
    private ItemClickListener listener;
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Set to the initial data list in the constructor and never reassigned, so it stays the search
     * source.
     */
    private ArrayList<String> filterItems;

    public SupportAdapter(Context context, ItemClickListener listener) {

        this.context = context;
        this.listener = listener;
        this.filterItems = data;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the inflater created once in the constructor. attachToRoot is false because
        // RecyclerView attaches the row.
        View view = inflater.inflate(R.layout.item_ask_ahemd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String item = data.get(position);

        holder.tvIntroText.setText(item);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when the row was bound, together with its string.
                listener.itemClicked(item, position);
            }
        });
    }

    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        // Created on first request and reused for all later filtering.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public boolean checkSize() {
        return data.size() > 0;
    }

    /**
     * Replaces the contents of whichever list data currently refers to.
     */
    public void addAll(ArrayList<String> resultItems) {
        data.clear();
        data.addAll(resultItems);
        notifyDataSetChanged();
    }

    public void add(String resultItem) {
        data.add(resultItem);
        notifyDataSetChanged();
    }

    public ArrayList<String> getAll() {
        return data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIntroText)
        DTextView tvIntroText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole filterItems list rather than a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<String> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    // Both sides are upper-cased before contains, so "pass" matches "Forgot
                    // Password". No match gives an empty list with a count of 0.
                    if (filterItems.get(i).toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterItems.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterItems.size();
                results.values = filterItems;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list becomes the result list itself. With an empty constraint that is
            // filterItems, so data and filterItems are one list again.
            data = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }
    }
}
