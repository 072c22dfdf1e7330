/*
 * Lists fulfilled reward claims in a RecyclerView. Each row shows a product label, the claim id,
 * the company name, a fixed claimed label and the formatted timestamp. Row taps report an empty
 * string and the position to the ItemClickListener. Two list fields drive it: data is shown and
 * counted, and filterItems is the full list the filter searches by company name. They are one
 * object until a filter result replaces data; the mutators write to filterItems separately only
 * when the two differ.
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

public class ClaimsListAdapter extends RecyclerView.Adapter<ClaimsListAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private ArrayList<RewardsFulfilledListResponse.Data> data = new ArrayList<>();
    private ArrayList<RewardsFulfilledListResponse.Data> filterItems;
    private ValueFilter valueFilter;

    private LayoutInflater inflater;
    private ItemClickListener listener;

    public ClaimsListAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        // filterItems is the same list object as data, not a copy, until a filter result replaces
        // data; add, remove and clear change the filter source either way.
        this.filterItems = data;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_claims, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RewardsFulfilledListResponse.Data data = this.data.get(position);

        // Only four SKU codes get a label, compared ignoring case; any other code, or no SKU at
        // all, leaves the name blank. For example, the code "GENETRON-R-134A" shows "Genetron®
        // R134A".
        if (data.getSku() != null) {
            String skuName = "";
            if (data.getSku().getCode().equalsIgnoreCase("genetron-az-20-r410-a")) {
                skuName = "Genetron® R410A";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-134a")) {
                skuName = "Genetron® R134A";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-407c")) {
                skuName = "Genetron® R407C";
            } else if (data.getSku().getCode().equalsIgnoreCase("genetron-r-404a")) {
                skuName = "Genetron® R404A";
            }
            holder.tvSKUName.setText(skuName);
        } else {
            holder.tvSKUName.setText("");
        }
        holder.tvClaimId.setText(data.getClaimId());
        holder.tvFulfilledBy.setText(data.getCompanyName());
        // The status text is always the claimed string resource, whatever the claim holds.
        holder.tvClaimed.setText(context.getResources().getString(R.string.claimed));
        holder.tvClaimedOn.setText(Utility.getFormattedDate(data.getTimestamp()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bind-time position is reported; the string passed is always empty.
                listener.itemClicked("", position);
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
        // Under a filter, the claim is removed from the full list by equals and then from the
        // shown list by index. When both fields are one list, a single removal is enough; a second
        // would drop another claim.
        if (data != filterItems)
            filterItems.remove(data.get(position));
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        // When both fields are one list, the second clear finds it already empty.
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
    public void addAll(ArrayList<RewardsFulfilledListResponse.Data> data) {
        // This replaces rather than appends: afterwards the full list holds exactly the passed
        // claims.
        filterItems.clear();
        filterItems.addAll(data);
        this.data = filterItems;
        notifyDataSetChanged();
    }

    public void add(RewardsFulfilledListResponse.Data data) {
        // When both fields are one list, the claim is added once. Under a filter it goes into both
        // lists and shows even if its company name does not match.
        if (this.data != filterItems)
            filterItems.add(data);
        this.data.add(data);
        notifyDataSetChanged();
    }

    public ArrayList<RewardsFulfilledListResponse.Data> getAll() {
        // Returns the shown list itself, not a copy; under a filter it holds only the matching
        // claims.
        return data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSKUName)
        DTextView tvSKUName;
        @BindView(R.id.tvClaimed)
        DTextView tvClaimed;
        @BindView(R.id.tvClaimId)
        DTextView tvClaimId;
        @BindView(R.id.tvFulfilledBy)
        DTextView tvFulfilledBy;
        @BindView(R.id.tvClaimedOn)
        DTextView tvClaimedOn;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The match is a case-insensitive substring test on the company name. For example, the
            // constraint "gas" matches "North Gas Co", since "NORTH GAS CO" contains "GAS". A null
            // or empty constraint gives back the full list object itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RewardsFulfilledListResponse.Data> filterList = new ArrayList<RewardsFulfilledListResponse.Data>();
                for (int i = 0; i < filterItems.size(); i++) {
                    if ((filterItems.get(i).getCompanyName().toUpperCase())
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
            // Runs on the main thread after performFiltering finishes on a worker thread. The
            // unchecked cast holds because values is always an ArrayList of Data.
            data = (ArrayList<RewardsFulfilledListResponse.Data>) results.values;
            notifyDataSetChanged();
        }

    }
}
