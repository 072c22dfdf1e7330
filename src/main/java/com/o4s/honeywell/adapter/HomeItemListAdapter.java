/*
 * Shows scanned product items as cards in a RecyclerView and passes taps on a card's link areas to
 * an ItemClickListener, with a URL and the row's adapter position. The adapter owns its item list.
 * addAll replaces the list and moves the first "solstice-ez-flush" item to the end. add, remove
 * and clear edit the list and refresh the whole view. onCreateViewHolder records the parent so
 * that onBindViewHolder can size each row from that parent's measured size. Two SKU codes get
 * their own label, tint and extra links.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.o4s.honeywell.R;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.honeywell.model.scangrouped.InfoTable;
import com.o4s.honeywell.model.scangrouped.Item;
import com.o4s.honeywell.model.scangrouped.Row;
import com.o4s.honeywell.model.scangrouped.Sku;
import com.o4s.commons.uiutils.DTextView;

import java.util.ArrayList;
import java.util.List;

public class HomeItemListAdapter extends RecyclerView.Adapter<HomeItemListAdapter.ViewHolder> {
    /**
     * The adapter's own list: addAll copies the caller's items into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<Item> data = new ArrayList<>();
    private final Context context;
    /**
     * Set as the minimum height of the RecyclerView parent, not of each row.
     */
    private final int height;
    private final ItemClickListener mItemClickListener;
    /**
     * The parent from the latest onCreateViewHolder call; onBindViewHolder reads its measured
     * size, which works because RecyclerView creates a holder before binding it.
     */
    private ViewGroup viewGroup;

    public HomeItemListAdapter(Context context, int height, ItemClickListener itemClickListener) {
        this.context = context;
        this.height = height;
        mItemClickListener = itemClickListener;
    }

    @Override
    public HomeItemListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        viewGroup = parent;
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_list_item, parent, false);
        parent.setMinimumHeight(height);
        return new HomeItemListAdapter.ViewHolder(itemView);
    }

    /**
     * Worked example of the row height: a parent measured at 808 px gives each row (808 - 8) / 4 =
     * 200 px, and integer division drops any remainder.
     */
    @Override
    public void onBindViewHolder(HomeItemListAdapter.ViewHolder holder, int position) {

        // Four rows share the parent's measured height
        holder.layoutMain.setLayoutParams(new RecyclerView.LayoutParams(viewGroup.getMeasuredWidth(), (viewGroup.getMeasuredHeight() - 8) / 4));
        Item item = data.get(position);
        // A recycled holder may have shown another SKU's card: its links, label and tint go back to
        // the plain card's.
        holder.llRetrofit.setVisibility(View.GONE);
        holder.llVideos.setVisibility(View.GONE);
        holder.txtPtChart.setText(R.string.pt_chart);
        holder.layoutCardMain.getBackground().clearColorFilter();
        // Without a SKU the name text is blanked, and the second null check below removes the link
        // click handlers.
        if (item.getSku() != null) {
            // SKU codes are matched without case.
            if (item.getSku().getCode().equalsIgnoreCase("solstice-ez-flush")) {
                // For the "solstice-ez-flush" card only the label and the black tint change; the
                // retrofit and video areas stay hidden from the reset above.
                holder.txtPtChart.setText("Infographics");
                holder.layoutCardMain.getBackground().setColorFilter(context.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_IN);
            } else if (item.getSku().getCode().equalsIgnoreCase("solstice-n40-r-448a")) {
                // Only the "solstice-n40-r-448a" card shows the retrofit and video links, and it
                // gets a green tint.
                holder.llRetrofit.setVisibility(View.VISIBLE);
                holder.llVideos.setVisibility(View.VISIBLE);
                holder.txtPtChart.setText("Infographics");
                holder.layoutCardMain.getBackground().setColorFilter(context.getResources().getColor(R.color.new_sku_green), PorterDuff.Mode.SRC_IN);
            }
            holder.txtReward.setText(item.getSku().getName());
        } else
            holder.txtReward.setText("");
        // Concatenating with "" turns the count into text, e.g. 3 becomes "3".
        holder.txtStatusValue.setText(item.getCount() + "");
        if (item.getSku() != null) {
            // Every link area reads the first row of the first info table, so each SKU needs at
            // least one table with at least one row.
            Row row = item.getSku().getInfoTables().get(0).getRows().get(0);
            // The infographic link wins over the PT chart link, and a tap does nothing when both
            // are null.
            holder.llPtCharts.setOnClickListener(view -> {
                if (row.getInfographic() != null) {
                    // getAdapterPosition is read at tap time, so the reported position follows any
                    // move made after binding.
                    mItemClickListener.itemClicked(row.getInfographic(), holder.getAdapterPosition());
                } else if (row.getPtCharts() != null) {
                    mItemClickListener.itemClicked(row.getPtCharts(), holder.getAdapterPosition());
                }
            });
            holder.llMSDS.setOnClickListener(view -> {
                if (row.getMSDS() != null) {
                    mItemClickListener.itemClicked(row.getMSDS(), holder.getAdapterPosition());
                }
            });
            holder.llSpecifications.setOnClickListener(view -> {
                if (row.getSpecifications() != null) {
                    mItemClickListener.itemClicked(row.getSpecifications(), holder.getAdapterPosition());
                }
            });
            // The video and retrofit handlers are set for every SKU, but only the
            // "solstice-n40-r-448a" card makes those areas visible.
            holder.llVideos.setOnClickListener(view -> {
                mItemClickListener.itemClicked(context.getString(R.string.honeywell_new_sku_youtube_link), holder.getAdapterPosition());
            });
            holder.llRetrofit.setOnClickListener(view -> {
                mItemClickListener.itemClicked(context.getString(R.string.new_sku_retrofit_guide_link), holder.getAdapterPosition());
            });
        } else {
            // Removing the handlers stops a recycled holder from opening the links of the row it
            // showed before.
            holder.llPtCharts.setOnClickListener(null);
            holder.llMSDS.setOnClickListener(null);
            holder.llSpecifications.setOnClickListener(null);
        }
    }

    /**
     * An index outside the list throws IndexOutOfBoundsException. The whole list is redrawn, not
     * just the removed row.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents instead of appending. For example, [A, EZ-FLUSH, B] becomes [A, B,
     * EZ-FLUSH].
     */
    public void addAll(List<Item> items) {
        data.clear();
        data.addAll(items);
        moveItemToLast(data);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end without moving the "solstice-ez-flush" item.
     */
    public void add(Item item){
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * Only the first matching item moves, and every item before it needs a non-null SKU. The break
     * right after the removal matters: continuing the for-each loop after changing the list would
     * throw ConcurrentModificationException.
     */
    private void moveItemToLast(List<Item> items) {
        for (Item item : items) {
            if (item.getSku().getCode().equalsIgnoreCase("solstice-ez-flush")) {
                items.remove(item);
                items.add(items.size(), item);
                break;
            }
        }
    }

    /**
     * Builds an item with count 0, code "n40" and a single info row of links taken from string
     * resources, and inserts it at the front. It does not refresh the view, so a caller must
     * notify the adapter.
     */
    private void addNewSku() {
        Item item = new Item();
        item.setCount(0);
        Sku sku = new Sku();
        sku.setName("Solstice® N40 (R-448A)");
        sku.setCode("n40");
        List<InfoTable> infoTables = new ArrayList<>();
        InfoTable infoTable = new InfoTable();
        List<Row> rows = new ArrayList<>();
        Row row = new Row();
        row.setMSDS(context.getString(R.string.new_sku_msds_link));
        row.setSpecifications(context.getString(R.string.new_sku_datasheet_link));
        row.setInfographic(context.getString(R.string.new_sku_infographic_link));
        row.setRetrofitGuide(context.getString(R.string.new_sku_retrofit_guide_link));
        row.setVideoLink(context.getString(R.string.honeywell_new_sku_youtube_link));
        rows.add(row);
        infoTable.setRows(rows);
        infoTables.add(infoTable);
        sku.setInfoTables(infoTables);
        item.setSku(sku);
        data.add(0, item);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * True when the adapter holds at least one item.
     */
    public boolean checkSize() {
        return data.size() > 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_main)
        LinearLayout layoutMain;
        @BindView(R.id.txt_status)
        DTextView txtStatus;
        @BindView(R.id.txt_status_value)
        DTextView txtStatusValue;
        @BindView(R.id.txt_reward)
        DTextView txtReward;
        @BindView(R.id.txt_reward_point)
        DTextView txtRewardPoint;
        @BindView(R.id.llPtCharts)
        LinearLayout llPtCharts;
        @BindView(R.id.llMSDS)
        LinearLayout llMSDS;
        @BindView(R.id.llSpecifications)
        LinearLayout llSpecifications;
        @BindView(R.id.ll_home_product_item)
        LinearLayout layoutCardMain;
        @BindView(R.id.tv_info_table_pt_chart)
        DTextView txtPtChart;
        @BindView(R.id.llRetrofit)
        LinearLayout llRetrofit;
        @BindView(R.id.llVideos)
        LinearLayout llVideos;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
