/*
 * Lists reward progress items in a RecyclerView. Each row shows a SKU label, scanned/required
 * progress, a last-updated date and a claim arrow that is dark when the milestone can be claimed.
 * filterItems is the searchable full list and data is the shown list, which a published filter
 * result replaces; add and remove update both when they differ. ValueFilter matches items by SKU
 * name. Tapping the claim area passes the milestone's reward code and the row position to the
 * ItemClickListener, and does so only for claimable items.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.RewardsListResponse;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

public class RewardsListAdapter extends RecyclerView.Adapter<RewardsListAdapter.ViewHolder> implements Filterable {

    private ValueFilter valueFilter;
    private ArrayList<RewardsListResponse.Data.Item> data = new ArrayList<>();
    private ArrayList<RewardsListResponse.Data.Item> filterItems;
    private final Context context;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public RewardsListAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        filterItems = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rewards, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This local shadows the data field; this.data is the shown list.
        RewardsListResponse.Data.Item data = this.data.get(position);

        String skuName = "";

        // An item without a SKU shows no label and no milestone, and cannot be claimed.
        if (data.getSku() != null) {
            // Four SKU codes, matched ignoring case, map to a label. Any other code shows an empty
            // label, so a recycled row never keeps old text.
            if (data.getSku().getCode().equalsIgnoreCase("genetron-az-20-r410-a")) {
                skuName = "Genetron\u00AE R410A";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-134a")) {
                skuName = "Genetron\u00AE R134A";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-407c")) {
                skuName = "Genetron\u00AE R407C";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-404a")) {
                skuName = "Genetron\u00AE R404A";
            }
            holder.txtStatus.setText(skuName);
        } else {
            holder.txtStatus.setText("");
        }

        // Criteria are read only through a non-null SKU. A null result blanks the progress text
        // and makes the row unclaimable.
        final RewardsListResponse.Data.Item.Sku.MilestoneCriteria milestoneCriteria = data.getSku() != null ? data.getSku().getMilestoneCriteria() : null;
        // Progress reads scanned/required; for example, 3 scanned of 10 required shows "3/10".
        holder.txtRewardPoint.setText(milestoneCriteria != null ? milestoneCriteria.getScanned() + "/" + milestoneCriteria.getRequired() : "");
        holder.tvLastUpdatedOn.setText(Utility.getDate(data.getTimestamp()));

        // Held as a final local so the click listener uses the value from this bind.
        final boolean isClaimable = milestoneCriteria != null && milestoneCriteria.getIsClaimable();
        if (isClaimable) {
            // Both branches set a drawable, so a recycled row never keeps the previous item's
            // arrow.
            holder.imgClaimNext.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next_dark));
        } else {
            holder.imgClaimNext.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_next_light));
        }
        // A new listener is set on each bind and replaces the one left from the row's previous
        // item.
        holder.llClaimNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClaimable being true implies milestoneCriteria is non-null, so the reward code
                // can be read here.
                if (isClaimable)
                    listener.itemClicked(milestoneCriteria.getRewardCode(), position);
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Creates the filter lazily once and reuses it.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public void remove(int position) {
        // Under a filter, the item is first removed by equality from the source list, while
        // data.get(position) still returns it. With no filter, the two fields are one list and the
        // single remove covers both.
        if (data != filterItems)
            filterItems.remove(data.get(position));
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // If both fields name one list, the second clear has nothing left to remove.
        filterItems.clear();
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Counts shown rows, so after filtering it reflects only matching items.
     */
    public boolean checkSize() {
        return data.size() > 0;
    }

    /**
     * Refills the list the filter searches and shows all of it, in place of any filter result.
     */
    public void addAll(ArrayList<RewardsListResponse.Data.Item> data) {
        // Refills the source list in place and shows it. For example, with 2 of 5 items shown by a
        // filter, addAll of 4 items leaves 4 rows and no filter applied.
        filterItems.clear();
        filterItems.addAll(data);
        this.data = filterItems;
        notifyDataSetChanged();
    }

    public void add(RewardsListResponse.Data.Item data) {
        // With no filter, one add covers both names for the list. Under a filter, the item goes
        // into both lists and shows even if it does not match the query.
        if (this.data != filterItems)
            filterItems.add(data);
        this.data.add(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the live shown list, not a copy.
     */
    public ArrayList<RewardsListResponse.Data.Item> getAll() {
        return this.data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_reward)
        DTextView txtReward;
        @BindView(R.id.txt_reward_point)
        DTextView txtRewardPoint;
        @BindView(R.id.txt_status)
        DTextView txtStatus;
        @BindView(R.id.txt_status_value)
        DTextView txtStatusValue;
        @BindView(R.id.tvLastUpdatedOn)
        DTextView tvLastUpdatedOn;
        @BindView(R.id.imgClaimNext)
        ImageView imgClaimNext;
        @BindView(R.id.llClaimNow)
        LinearLayout llClaimNow;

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
            // A null or empty constraint returns filterItems itself, which publishing makes the
            // shown list again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RewardsListResponse.Data.Item> filterList = new ArrayList<>();
                for (int i = 0; i < filterItems.size(); i++) {
                    // Case-insensitive substring match on SKU name; an item without a SKU never
                    // matches, and a null name throws on the worker thread.
                    if (filterItems.get(i).getSku() != null && filterItems.get(i).getSku().getName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterItems.get(i));
                    }
                }
                // count is the size of the new list, so it equals the number of rows after
                // publishing.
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
            // Replaces the data reference; after this, add and remove change the filtered list
            // and the source list.
            data = (ArrayList<RewardsListResponse.Data.Item>) results.values;
            notifyDataSetChanged();
        }
    }

}
