/*
 * Shows fulfilled reward claims in a RecyclerView, one row per item, and filters the rows by
 * company name. Each row has a SKU label, claim id, company name, a fixed FULFILLMENT status and
 * the formatted timestamp. Two list references are kept: filterItems is the full list the filter
 * searches, and data is what the rows show. They are one list until a filter result is published,
 * after which data points at the result list. add and remove write to both lists when they differ,
 * addAll refills filterItems and shows it, and clear empties both. A row tap goes to the
 * ItemClickListener with the row position.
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
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.RewardsFulfilledListResponse;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

public class RewardsFulfilledAdapter extends RecyclerView.Adapter<RewardsFulfilledAdapter.ViewHolder> implements Filterable {

    private ValueFilter valueFilter;
    private ArrayList<RewardsFulfilledListResponse.Data> data = new ArrayList<>();
    private ArrayList<RewardsFulfilledListResponse.Data> filterItems;
    private final Context context;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public RewardsFulfilledAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // addAll, add, remove and clear change the list the filter searches as well as the shown
        // one, before and after a filter result has been published.
        filterItems = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rewards_fulfilled, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This local shadows the data field for the rest of the method; this.data is the shown
        // list.
        RewardsFulfilledListResponse.Data data = this.data.get(position);
        String skuName = "";

        if (data.getSku() != null) {
            // Only these four SKU codes, matched ignoring case, get a label. Any other code leaves
            // skuName empty, so the label is blanked and does not keep a recycled row's text.
            if (data.getSku().getCode().equalsIgnoreCase("genetron-az-20-r410-a")) {
                skuName = "Genetron\u00AE R410A";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-134a")) {
                skuName = "Genetron\u00AE R134A";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-407c")) {
                skuName = "Genetron\u00AE R407C";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-404a")) {
                skuName = "Genetron\u00AE R404A";
            }
            holder.tvSKUName.setText(skuName);
        } else {
            holder.tvSKUName.setText("");
        }

        // Every text view is set on each bind because holders are reused for other items.
        holder.tvClaimId.setText(data.getClaimId());
        holder.tvClaimedBy.setText(data.getCompanyName());
        holder.tvClaimed.setText("FULFILLMENT");
        holder.tvFulfilledOn.setText(Utility.getFormattedDate(data.getTimestamp()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is always empty here, and the position is the one captured
                // when this row was bound.
                listener.itemClicked("", position);
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Creates the filter once and returns the same instance on later calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Removes from data, which after filtering is the filtered list, and from the list the filter
     * searches.
     */
    public void remove(int position) {
        // When data and filterItems are one list, the single remove below covers both. Otherwise
        // the item is removed by equality from filterItems first, while data.get(position) still
        // finds it.
        if (data != filterItems)
            filterItems.remove(data.get(position));
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // When both fields name one list, the second clear finds it already empty.
        filterItems.clear();
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * True when at least one row is shown; after a filter this counts matching rows, not all
     * items.
     */
    public boolean checkSize() {
        return data.size() > 0;
    }

    /**
     * Refills the list the filter searches and shows all of it, in place of any filter result.
     */
    public void addAll(ArrayList<RewardsFulfilledListResponse.Data> data) {
        // Refills the existing source list in place. Example: if data shows 2 of 5 filtered items
        // and 3 new items arrive, filterItems becomes those 3 and data points at it, so 3 rows
        // show.
        filterItems.clear();
        filterItems.addAll(data);
        this.data = filterItems;
        notifyDataSetChanged();
    }

    public void add(RewardsFulfilledListResponse.Data data) {
        // Under a filter, the new item is also kept in the source list, and it is shown even if it
        // does not match the query.
        if (this.data != filterItems)
            filterItems.add(data);
        this.data.add(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live shown list, not a copy.
     */
    public ArrayList<RewardsFulfilledListResponse.Data> getAll() {
        return this.data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSKUName)
        DTextView tvSKUName;
        @BindView(R.id.tvClaimed)
        DTextView tvClaimed;
        @BindView(R.id.tvClaimId)
        DTextView tvClaimId;
        @BindView(R.id.tvClaimedBy)
        DTextView tvClaimedBy;
        @BindView(R.id.tvFulfilledOn)
        DTextView tvFulfilledOn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns filterItems itself, so publishing it makes data
            // and filterItems one list again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RewardsFulfilledListResponse.Data> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    // Uppercasing both sides gives a case-insensitive substring match. For
                    // example, the query "cool" matches "ABC Cooling".
                    if (filterItems.get(i).getCompanyName().toUpperCase().contains(constraint.toString().toUpperCase())) {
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

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the data reference to the result list; later add or remove act on that list
            // and on the source list.
            data = (ArrayList<RewardsFulfilledListResponse.Data>) results.values;
            notifyDataSetChanged();
        }
    }

}
