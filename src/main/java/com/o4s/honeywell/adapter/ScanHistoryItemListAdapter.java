/*
 * Shows points history entries in a RecyclerView, one row per PointsList, with no filtering. A row
 * takes one of two forms by type. Promotional and claim entries hide the SKU, batch, serial and
 * status views and show a badge with a type-specific background. Other entries that have a SKU
 * show those details and a status chip tinted by status. Every row shows its formatted timestamp
 * and, when reward points are non-zero, the points icon and label. add, addAll, remove and clear
 * each change the list and then refresh the whole view.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.PointsHistoryResponseKt;
import com.o4s.honeywell.model.PointsList;
import com.o4s.honeywell.model.Sku;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

public class ScanHistoryItemListAdapter extends RecyclerView.Adapter<ScanHistoryItemListAdapter.ViewHolder> {
    /**
     * Final list owned by the adapter; addAll copies into it rather than replacing it, and getAll
     * returns this same list.
     */
    private final ArrayList<PointsList> data = new ArrayList<>();
    private final Context context;


    public ScanHistoryItemListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.scan_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PointsList scanData = data.get(position);
        String type = scanData.getType();
        Sku sku = scanData.getSku();

        // Type is compared ignoring case, so "Claim" or "PROMOTIONAL" also takes the badge form.
        if (type.equalsIgnoreCase("promotional") || type.equalsIgnoreCase("claim")) {
            holder.tvSkuNameTitle.setVisibility(View.GONE);
            holder.tvBatchNoTitle.setVisibility(View.GONE);
            holder.txtSrNo.setVisibility(View.GONE);
            holder.tvSrNoTitle.setVisibility(View.GONE);
            holder.txtBatchNo.setVisibility(View.GONE);
            holder.txtSkuName.setVisibility(View.GONE);
            holder.txtScanStatus.setVisibility(View.GONE);
            holder.tvRewardsOrPromotions.setVisibility(View.VISIBLE);

            // The outer condition already matched one of these two types, so exactly one branch
            // sets the badge background.
            if (type.equalsIgnoreCase("promotional")) {
                holder.tvRewardsOrPromotions.setBackground(context.getResources().getDrawable(R.drawable.ic_promotional));
            } else if (type.equalsIgnoreCase("claim")) {
                holder.tvRewardsOrPromotions.setBackground(context.getResources().getDrawable(R.drawable.ic_rewards_scan_history));
            }
        } else {
            // A non-badge entry without a SKU leaves the detail views' text and visibility as the
            // reused holder last had them; only date and points are updated below.
            if (sku != null) {
                // String.valueOf turns the serial into text whatever its numeric type.
                holder.txtSrNo.setText(String.valueOf(scanData.getSerialNo()));
                holder.txtSkuName.setText(sku.getName());
                holder.txtBatchNo.setText(scanData.getBatchId());

                holder.tvSkuNameTitle.setVisibility(View.VISIBLE);
                holder.tvBatchNoTitle.setVisibility(View.VISIBLE);
                holder.txtSrNo.setVisibility(View.VISIBLE);
                holder.tvSrNoTitle.setVisibility(View.VISIBLE);
                holder.txtBatchNo.setVisibility(View.VISIBLE);
                holder.txtSkuName.setVisibility(View.VISIBLE);
                holder.txtScanStatus.setVisibility(View.VISIBLE);
                holder.tvRewardsOrPromotions.setVisibility(View.GONE);

                String status = scanData.getStatus();
                holder.txtScanStatus.setText(PointsHistoryResponseKt.capitaliseString(status));

                // Status is matched ignoring case. Original tints green, Verified tints blue, and
                // Used and fake tint red. Any other status keeps whatever tint the chip background
                // last had.
                if (status.equalsIgnoreCase("Original")) {
                    holder.txtScanStatus.getBackground().setColorFilter(context.getResources().getColor(R.color.colorGreen), PorterDuff.Mode.SRC_IN);
                } else if (status.equalsIgnoreCase("Verified")) {
                    holder.txtScanStatus.getBackground().setColorFilter(context.getResources().getColor(R.color.colorScanHistoryVerifiedBlue), PorterDuff.Mode.SRC_IN);
                } else if (status.equalsIgnoreCase("Used")) {
                    holder.txtScanStatus.getBackground().setColorFilter(context.getResources().getColor(R.color.bgRed), PorterDuff.Mode.SRC_IN);
                } else if (status.equalsIgnoreCase("fake")) {
                    holder.txtScanStatus.getBackground().setColorFilter(context.getResources().getColor(R.color.bgRed), PorterDuff.Mode.SRC_IN);
                }
            }
        }

        // The date is set for every entry type.
        holder.txtScannedDate.setText(Utility.getFormattedDate(scanData.getTimestamp()));

        // Only zero hides the icon and label; any other value, including a negative one, shows
        // them.
        if (scanData.getRewardPoints() != 0) {
            holder.ivPoints.setVisibility(View.VISIBLE);
            holder.tvPoints.setVisibility(View.VISIBLE);
            // The number is appended directly after the points string, and no separator is added
            // here.
            holder.tvPoints.setText(context.getString(R.string.points) + scanData.getRewardPoints());
        } else {
            holder.ivPoints.setVisibility(View.GONE);
            holder.tvPoints.setVisibility(View.GONE);
        }
    }

    public void remove(int position) {
        // Removes by index and refreshes all rows; an index outside the list throws.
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
     * Replaces the contents. For example, 4 rows followed by addAll of 2 items leaves 2 rows.
     */
    public void addAll(ArrayList<PointsList> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void add(PointsList scanHistoryResponse) {
        this.data.add(scanHistoryResponse);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it bypass the refresh calls.
     */
    public ArrayList<PointsList> getAll() {
        return this.data;
    }

    /**
     * Caching of each view
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Title labels are hidden and shown together with their value views, according to the
         * entry type.
         */
        private final DTextView tvSkuNameTitle;
        private final DTextView txtSkuName;

        private final DTextView txtScanStatus;

        private final DTextView tvBatchNoTitle;
        private final DTextView txtBatchNo;

        private final DTextView tvSrNoTitle;
        private final DTextView txtSrNo;

        private final DTextView txtScannedDate;

        private final ImageView ivPoints;
        private final DTextView tvPoints;
        private final DTextView tvRewardsOrPromotions;

        /**
         * Each view is looked up once per holder, so binding does not search the row again. The
         * ids must exist in scan_history_list_item.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tvSkuNameTitle = itemView.findViewById(R.id.tv_sku_name);
            txtSkuName = itemView.findViewById(R.id.txt_sku_name);

            txtScanStatus = itemView.findViewById(R.id.txt_scan_status);

            tvBatchNoTitle = itemView.findViewById(R.id.tv_batch_no);
            txtBatchNo = itemView.findViewById(R.id.txt_batch_no);

            tvSrNoTitle = itemView.findViewById(R.id.tv_sr_no);
            txtSrNo = itemView.findViewById(R.id.txt_sr_no);

            txtScannedDate = itemView.findViewById(R.id.txt_scanned_date);

            ivPoints = itemView.findViewById(R.id.iv_points);
            tvPoints = itemView.findViewById(R.id.tv_points);

            tvRewardsOrPromotions = itemView.findViewById(R.id.tv_reward_or_promotion);
        }
    }
}
