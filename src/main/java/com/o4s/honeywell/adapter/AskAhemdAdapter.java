/*
 * Shows a list of strings in a RecyclerView, one text row per string, and reports row taps to the
 * ItemClickListener with the string and its position. Two list fields drive it: data is what is
 * shown and counted, and filterItems is the full list the filter searches. They are the same
 * object until a filter result is published, after which data may be a separate, narrowed list.
 * The mutators write to filterItems separately only when the two differ, and addAll makes them one
 * object again. A filter call with an empty constraint also makes them one object again.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.o4s.honeywell.R;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

public class AskAhemdAdapter extends RecyclerView.Adapter<AskAhemdAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private ArrayList<String> data = new ArrayList<>();
    private ArrayList<String> filterItems;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    private ValueFilter valueFilter;

    public AskAhemdAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // filterItems starts as the same list object as data, not a copy; add, remove and clear
        // change the filter source too, before and after a filter is published.
        this.filterItems = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ask_ahemd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handler captures the string and the position passed to this bind call, not the
        // holder's current adapter position.
        final String data = this.data.get(position);
        holder.tvIntroText.setText(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemClicked(data, position);
            }
        });
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public void remove(int position) {
        // If a filter result is shown, the string is first removed from the full list by equals,
        // which drops the first equal string there. When both fields are one list, a second
        // removal would drop a neighbouring item, so it is skipped.
        if (data != filterItems)
            filterItems.remove(data.get(position));
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // When data and filterItems are the same object, the second clear finds the list already
        // empty.
        filterItems.clear();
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
     * Refills the list the filter searches and shows all of it, in place of any filter result.
     */
    public void addAll(ArrayList<String> data) {
        // Clearing and refilling filterItems in place keeps the same list object the filter reads;
        // pointing data at it drops any narrowed result.
        filterItems.clear();
        filterItems.addAll(data);
        this.data = filterItems;
        notifyDataSetChanged();
    }

    public void add(String data) {
        // Same reason as remove: when both fields are one list, adding to each would insert the
        // string twice.
        if (this.data != filterItems)
            filterItems.add(data);
        this.data.add(data);
        notifyDataSetChanged();
    }

    public ArrayList<String> getAll() {
        // Returns the shown list itself, not a copy; under a filter it holds only the matches.
        return data;
    }

    /**
     * Binding in the constructor fills tvIntroText once per inflated row, before any bind call
     * sets its text.
     */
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
            // Matching is a case-insensitive substring test. For example, with items "Alpha" and
            // "beta" and the constraint "AL", only "Alpha" matches, because "ALPHA" contains "AL".
            // A null or empty constraint returns the full list object itself, not a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<String> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    if ((filterItems.get(i).toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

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
            // Filter runs performFiltering on a worker thread and this method on the main thread,
            // so data is only replaced on the main thread. The unchecked cast holds because
            // performFiltering always stores an ArrayList of strings in values.
            data = (ArrayList<String>) results.values;
            notifyDataSetChanged();
        }

    }
}
