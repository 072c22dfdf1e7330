/*
 * Keeps an in-memory list of image file paths and shows each as a thumbnail loaded from its file.
 * add and remove change the list and redraw every row, so positions and click paths stay in step.
 * getAll returns the same list the adapter draws from, so a caller changing it changes what the
 * adapter shows. Clicks pass the path and the current position to the listener given at
 * construction.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.o4s.honeywell.R;
import com.o4s.honeywell.listener.ItemClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows thumbnails of the image files attached to a support request; tapping one passes its path
 * and position to the listener.
 */
public class SupportImageAdapter extends RecyclerView.Adapter<SupportImageAdapter.ViewHolder> {

    private final Context context;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    /**
     * Starts empty, so checkSize is false and getItemCount is zero before the first add.
     */
    private ArrayList<String> data = new ArrayList<>();

    public SupportImageAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, because the RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_support_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String path = data.get(position);

        // The path is used as a local file; Glide loads it again whenever the row is rebound.
        Glide.with(context).load(new File(path)).into(holder.ivImage);

        // The path is fixed when the row is bound, but the position is read when the tap happens,
        // so it reflects any removals since then.
        holder.itemView.setOnClickListener(view -> listener.itemClicked(path, holder.getAdapterPosition()));
    }

    /**
     * Later paths move down one place; a position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        data.remove(position);
        // The whole list is redrawn, so the click handlers for the moved rows are bound again with
        // their new paths.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * True once at least one image has been added and not removed.
     */
    public boolean checkSize() {
        return data.size() > 0;
    }

    public void add(String path) {
        data.add(path);
        notifyDataSetChanged();
    }

    /**
     * The live list is returned, not a copy.
     */
    public ArrayList<String> getAll() {
        return data;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
