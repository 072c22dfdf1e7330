/*
 * Shows a fixed list of product info labels, and on a row tap passes the link at the same index to
 * an ItemClickListener. data and linkArray are parallel arrays: data sets the row count and
 * labels, and linkArray gives each row's link, so linkArray must be at least as long as data.
 * DownloadFile is an AsyncTask that shows a dialog, saves a URL to a file in an external-storage
 * folder off the main thread, and then reports the result in a toast.
 */
package com.o4s.honeywell.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.o4s.honeywell.R;
import com.o4s.honeywell.common.FileDownloader;
import com.o4s.honeywell.common.Utility;
import com.o4s.honeywell.listener.ItemClickListener;
import com.o4s.commons.uiutils.DTextView;

import java.io.File;
import java.io.IOException;

public class ProductInfoListAdapter extends RecyclerView.Adapter<ProductInfoListAdapter.ViewHolder>  {

    /**
     * Its length is the row count, and entry i is the label of row i.
     */
    private String[] data;
    /**
     * Entry i is the link for row i. A null entry makes a tap on that row do nothing.
     */
    private String[] linkArray;
    private final Context context;
    private LayoutInflater inflater;
    private ItemClickListener mItemClickListener;

    public ProductInfoListAdapter(Context context, String[] data, String[] linkArray,ItemClickListener itemClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.linkArray = linkArray;
        mItemClickListener = itemClickListener;
    }

    @Override
    public ProductInfoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_product_info, parent, false);
        return new ProductInfoListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductInfoListAdapter.ViewHolder holder, int position) {
        holder.textView.setText(data[position]);
        // The link is chosen by the position captured at bind time, while the listener gets the
        // adapter position read at tap time.
        holder.itemView.setOnClickListener(view -> {
            String link = linkArray[position];
            if (link != null) {
                mItemClickListener.itemClicked(link,holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    /**
     * Expects its parameters as the file URL at index 0 and the file name at index 1. Fewer than
     * two parameters throws ArrayIndexOutOfBoundsException.
     */
    class DownloadFile extends AsyncTask<String, Void, Boolean> {
        private AlertDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog field starts as null, and the dialog returned here is kept so
            // onPostExecute can dismiss it.
            dialog = Utility.showDialog(context, dialog);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            String fileUrl = params[0];
            String fileName = params[1];

            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory, "The Genetron APP");
            // The folder is created only when no directory of that name already exists.
            if (!folder.isDirectory())
                folder.mkdir();
            File pdfFile = new File(folder, fileName);

            try {
                // A failure to create the file is only printed. The download is still attempted,
                // and its result alone decides the outcome.
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // This boolean reaches onPostExecute on the main thread, which picks the toast text
            // from it.
            return FileDownloader.downloadFile(fileUrl, pdfFile);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            super.onPostExecute(saved);
            Utility.dismissDialog(dialog);
            // A download that failed is told as such.
            Toast.makeText(context, saved ? "File Saved.." : context.getString(R.string.response_fail), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A non-static inner class whose text view is filled by ButterKnife through the generated
     * binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        DTextView textView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
