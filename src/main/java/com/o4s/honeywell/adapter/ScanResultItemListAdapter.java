/*
 * Shows a list of scan results as expanded rows, one Scan per row, and fills each row from the
 * scan's product, status, additional info and points. The adapter owns one list; add, addAll,
 * remove and clear change it and then call notifyDataSetChanged, so every visible row is rebound.
 * onBindViewHolder resets each view it might have changed for an earlier scan, because
 * RecyclerView reuses rows. Images go through Glide, and strings, colours and inflation all come
 * from the context given to the constructor.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.o4s.honeywell.R;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.model.ScanInResponse;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;

/**
 * This is the adapter for scanned result.
 */
public class ScanResultItemListAdapter extends RecyclerView.Adapter<ScanResultItemListAdapter.ViewHolder> {
    /**
     * The only backing list; getItemCount and onBindViewHolder both read it, and getAll exposes
     * this same instance.
     */
    private final ArrayList<ScanInResponse.Data.Scan> data = new ArrayList<>();
    /**
     * Used for inflation, string and colour lookups, and as Glide's context.
     */
    private final Context context;


    public ScanResultItemListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scan_result_expanded, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and lies within data, since the list is only changed
        // through methods that notify.
        final ScanInResponse.Data.Scan scan = data.get(position);

        // product is used without a null check, so every scan must carry one.
        final ScanInResponse.Data.Scan.Product product = scan.getProduct();

        // When the SKU is null the label views keep whatever text they last had; only the two name
        // views are emptied.
        if (product.getSku() != null) {
            // Only this SKU code swaps in the solvent labels; other SKUs get the refrigerant labels
            // back, as a recycled row may have shown the solvent.
            if (product.getSku().getCode().equalsIgnoreCase("solstice-ez-flush")) {
                holder.tvSkuType.setText(context.getString(R.string.scan_solvent_type));
                holder.tvSkuClass.setText(context.getString(R.string.scan_solvent_class));
                holder.tvSkuLubricant.setText(context.getString(R.string.scan_lubricants));
            } else {
                holder.tvSkuType.setText(context.getString(R.string.refrigerant_type));
                holder.tvSkuClass.setText(context.getString(R.string.refrigerant_class));
                holder.tvSkuLubricant.setText(context.getString(R.string.typical_lubricant));
            }
            holder.tvSKUName.setText(product.getSku().getName());
        } else {
            holder.tvSKUName.setText("");
            holder.tvSkuName.setText("");
        }

        holder.tvClaimId.setText(product.getBatchId());
        // Concatenating with an empty string makes the serial number a string, so the CharSequence
        // form of setText is used.
        holder.tvSrNo.setText("" + product.getSerialNo());
        // The status and its code must be non-null; the comparisons below ignore case, so
        // "ORIGINAL" matches "Original".
        final String code = scan.getStatus().getCode();
        // A recycled row may have shown a fake code: the icon is hidden and the result shown again.
        holder.ivFake.setVisibility(View.GONE);
        holder.tvResult.setVisibility(View.VISIBLE);
        // Original shows green text, Verified black and Used red. In these three cases the QR
        // image background is tinted white with SRC_IN.
        if (code.equalsIgnoreCase("Original")) {
            holder.tvResult.setTextColor(context.getResources().getColor(R.color.colorGreen));
            holder.imgQrCode.getBackground().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        } else if (code.equalsIgnoreCase("Verified")) {
            holder.tvResult.setTextColor(context.getResources().getColor(R.color.black));
            holder.imgQrCode.getBackground().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        } else if (code.equalsIgnoreCase("Used")) {
            holder.tvResult.setTextColor(context.getResources().getColor(R.color.bgRed));
            holder.imgQrCode.getBackground().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        } else if (code.equalsIgnoreCase("fake") || data.isEmpty()) {
            holder.tvResult.setTextColor(context.getResources().getColor(R.color.bgRed));
            // The fake icon is loaded through Glide into the separate ivFake view. The result text
            // is hidden instead of recoloured.
            Glide.with(context).load(R.drawable.ic_fake).into(holder.ivFake);
            holder.ivFake.setVisibility(View.VISIBLE);
            holder.tvResult.setVisibility(View.GONE);
        }
        // The raw status code is always set as the result text, even when the branch above hid
        // that view.
        holder.tvResult.setText(code);
        // Each level of the SKU image chain may be null; in that case the thumbnail load is
        // skipped and the image view is cleared.
        if (product.getSku() != null && product.getSku().getImages() != null
                && product.getSku().getImages().getThumbnail() != null) {
            // The thumbnail is requested at the image view's current width and height.
            Glide.with(context)
                    .load(product.getSku().getImages().getThumbnail())
                    .override(holder.imgQrCode.getWidth(), holder.imgQrCode.getHeight())
                    .into(holder.imgQrCode);
        } else {
            // Clearing cancels any Glide load still pending for this view, so a thumbnail from a
            // row's earlier scan cannot land on it.
            Glide.with(context).clear(holder.imgQrCode);
        }
        holder.tvSubText.setText(scan.getStatus().getSubText());
        holder.tvClaimedOn.setText(Utility.getFormattedDate(scan.getTimestamp()));

        // Without additional info the refrigerant fields are emptied, so a recycled row shows no
        // data from another scan.
        if (scan.getAdditionalInfo() != null) {
            holder.tvRegfrigerantType.setText(scan.getAdditionalInfo().getRefigerantType());
            holder.tvRefrigerantClass.setText(scan.getAdditionalInfo().getRefigerantClass());
            holder.tvTypicalLubricantUse.setText(scan.getAdditionalInfo().getLubricantUsed());
            // The boiling point is shown with a unit suffix. For example, a value of -26.1
            // displays as "-26.1 °C".
            holder.tvBoilingPointC.setText(scan.getAdditionalInfo().getBoilingPoint() + " °C");
            holder.tvFlammabilityInfo.setText(scan.getAdditionalInfo().getFlammabilityInfo());
        } else {
            holder.tvRegfrigerantType.setText("");
            holder.tvRefrigerantClass.setText("");
            holder.tvTypicalLubricantUse.setText("");
            holder.tvBoilingPointC.setText("");
            holder.tvFlammabilityInfo.setText("");
        }
        // Only a positive count shows the points icon and text. For 5 points the text is the
        // points string followed by "5"; zero or a negative count hides both views.
        if (scan.getPoints() > 0) {
            holder.ivPoints.setVisibility(View.VISIBLE);

            holder.tvPoints.setVisibility(View.VISIBLE);
            holder.tvPoints.setText(context.getString(R.string.points) + scan.getPoints());
        } else {
            holder.ivPoints.setVisibility(View.GONE);

            holder.tvPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Uses ArrayList index removal, so a position outside 0 to size-1 throws.
     */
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

    /**
     * True when at least one scan is held.
     */
    public boolean checkSize() {
        return data.size() > 0;
    }

    /**
     * Replaces the contents rather than appending. resultItems must not be the list returned by
     * getAll, because that list is cleared before the copy.
     */
    public void addAll(ArrayList<ScanInResponse.Data.Scan> resultItems) {
        data.clear();
        data.addAll(resultItems);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end and redraws every row, not just the new one.
     */
    public void add(ScanInResponse.Data.Scan resultItem) {
        data.add(resultItem);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself; changes made through it are not followed by any notify
     * call.
     */
    public ArrayList<ScanInResponse.Data.Scan> getAll() {
        return data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvResult)
        DTextView tvResult;
        @BindView(R.id.imgQrCode)
        ImageView imgQrCode;
        @BindView(R.id.iv_fake)
        ImageView ivFake;
        @BindView(R.id.tvSubText)
        DTextView tvSubText;
        @BindView(R.id.tvSkuName)
        DTextView tvSkuName;
        @BindView(R.id.tvSKUName)
        DTextView tvSKUName;
        @BindView(R.id.tvClaimId)
        DTextView tvClaimId;
        @BindView(R.id.tvSrNo)
        DTextView tvSrNo;
        @BindView(R.id.tvClaimedOn)
        DTextView tvClaimedOn;
        @BindView(R.id.tvRegfrigerantType)
        DTextView tvRegfrigerantType;
        @BindView(R.id.tvRefrigerantClass)
        DTextView tvRefrigerantClass;
        @BindView(R.id.tvTypicalLubricantUse)
        DTextView tvTypicalLubricantUse;
        @BindView(R.id.tvBoilingPointC)
        DTextView tvBoilingPointC;
        @BindView(R.id.tvFlammabilityInfo)
        DTextView tvFlammabilityInfo;

        @BindView(R.id.tv_sku_type)
        DTextView tvSkuType;
        @BindView(R.id.tv_sku_class)
        DTextView tvSkuClass;
        @BindView(R.id.tv_sku_lubricant)
        DTextView tvSkuLubricant;

        @BindView(R.id.iv_result_points)
        ImageView ivPoints;

        @BindView(R.id.tv_result_points)
        DTextView tvPoints;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
