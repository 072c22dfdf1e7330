/*
 * Feeds an expandable list with scan results. Each scan is one group row showing SKU name, batch
 * id, serial number, status and timestamp. Under it is exactly one child row with the SKU
 * thumbnail, name and status sub-text. Group and child rows both read the same Scan from the list
 * given at construction, and getChild returns that scan too. Ids are plain positions, and
 * hasStableIds reports false.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.ScanInResponse;
import com.o4s.commons.uiutils.DTextView;

import java.util.List;

public class ExpandableScanResultListAdapter extends BaseExpandableListAdapter {
    private final List<ScanInResponse.Data.Scan> parents;
    private Context context;

    public ExpandableScanResultListAdapter(Context context, List<ScanInResponse.Data.Scan> parents) {
        this.context = context;
        this.parents = parents;
    }

    @Override
    public int getGroupCount() {
        return parents.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is given. With a null parent, the layout
        // params from the XML root are not applied.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_scan_result, null);
        }

        DTextView tvSKUName = convertView.findViewById(R.id.tvSKUName);
        DTextView tvResult = convertView.findViewById(R.id.tvResult);
        // The view with id tvClaimId receives the product's batch id.
        DTextView tvClaimId = convertView.findViewById(R.id.tvClaimId);
        DTextView tvSrNo = convertView.findViewById(R.id.tvSrNo);
        DTextView tvClaimedOn = convertView.findViewById(R.id.tvClaimedOn);

        final ScanInResponse.Data.Scan scan = parents.get(groupPosition);

        tvSKUName.setText(scan.getProduct().getSku().getName());
        tvClaimId.setText(scan.getProduct().getBatchId());
        // Concatenating with an empty string hands setText text whatever type getSerialNo returns;
        // an int would otherwise be read as a string resource id.
        tvSrNo.setText(scan.getProduct().getSerialNo() + "");
        String status = scan.getStatus().getCode();

        // Status colours are green for Original, black for Verified and red for Used, all compared
        // ignoring case. Any other status sets no colour, so the view keeps the one it already
        // had.
        if (status.equalsIgnoreCase("Original")) {
            tvResult.setTextColor(context.getResources().getColor(R.color.colorGreen));
        } else if (status.equalsIgnoreCase("Verified")) {
            tvResult.setTextColor(context.getResources().getColor(R.color.black));
        } else if (status.equalsIgnoreCase("Used")) {
            tvResult.setTextColor(context.getResources().getColor(R.color.bgRed));
        }

        tvResult.setText(status);
        tvClaimedOn.setText(Utility.getFormattedDate(scan.getTimestamp()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_scan_result_expanded, null);
        }

        ImageView imgQrCode = convertView.findViewById(R.id.imgQrCode);
        DTextView tvSkuName = convertView.findViewById(R.id.tvSkuName);
        DTextView tvSubText = convertView.findViewById(R.id.tvSubText);

        // The child reads its group's scan, since each group has exactly one child.
        final ScanInResponse.Data.Scan scan = parents.get(groupPosition);

        ScanInResponse.Data.Scan.Product.Sku sku = scan.getProduct().getSku();
        tvSkuName.setText(sku.getName());
        tvSubText.setText(scan.getStatus().getSubText());

        // With no thumbnail the image is cleared, so a recycled view shows no earlier scan's image.
        if (sku.getImages().getThumbnail() != null) {
            // Both disk and memory caching are turned off, so the thumbnail is fetched afresh on
            // each bind.
            Glide.with(context)
                    .load(sku.getImages().getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgQrCode);
        } else {
            Glide.with(context).clear(imgQrCode);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has one child, the detail row for that scan.
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only the child position, so with one child per group every child id is 0.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
