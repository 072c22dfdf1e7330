/*
 * Shows a list of SchemesList items in a RecyclerView, each row inflated from all_schemes_item
 * through data binding. Tapping a row hands the item's code to the SchemeCodeListener. Tapping the
 * row's share icon opens a system chooser for a plain-text ACTION_SEND intent carrying the item's
 * shareURL. The parent ViewGroup seen in onCreateViewHolder is kept so that setMinimumHeight can
 * resize it later.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.SchemeCodeListener
import com.o4s.genetronrewards.data.SchemesList
import com.o4s.genetronrewards.databinding.AllSchemesItemBinding

class AllSchemesAdapter(context: Context, schemesList: List<SchemesList>, schemeCodeListener: SchemeCodeListener): RecyclerView.Adapter<AllSchemesAdapter.AllSchemesHolder>() {

    private var mContext: Context = context
    private var mSchemesList: List<SchemesList> = schemesList
    private var mSchemeCodeListener: SchemeCodeListener = schemeCodeListener
    /**
     * Assigned only once onCreateViewHolder has run; until then the safe call in setMinimumHeight
     * makes it do nothing.
     */
    private var mViewGroup: ViewGroup? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllSchemesHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext), R.layout.all_schemes_item, parent, false)
        // The cast holds only while the layout's generated binding class is AllSchemesItemBinding;
        // any other class throws ClassCastException here.
        val itemBinding: AllSchemesItemBinding = binding as AllSchemesItemBinding
        mViewGroup = parent
        return AllSchemesHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: AllSchemesHolder, position: Int) {
        val item = mSchemesList.get(position)

        // Both listeners are set again on each bind, so a recycled holder acts on the item now at
        // this position and not on the one it showed before.
        holder.itemView.findViewById<ImageView>(R.id.iv_all_scheme_share).setOnClickListener {
            launchShareableLinkIntent(item.shareURL)
        }

        holder.itemView.setOnClickListener {
            mSchemeCodeListener.getSchemeCode(item.code)
        }

        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mSchemesList.size
    }

    private fun launchShareableLinkIntent(shareableLink: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Genetron Rewards")
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareableLink)

        mContext.startActivity(Intent.createChooser(shareIntent, "Share Link!"))
    }
    class AllSchemesHolder(itemView: AllSchemesItemBinding): RecyclerView.ViewHolder(itemView.root) {
        private val itemViewBinding: AllSchemesItemBinding = itemView

        fun bind(data: SchemesList) {
            itemViewBinding.schemeListData = data
            itemViewBinding.executePendingBindings()
        }
    }

    fun setMinimumHeight(height: Int) {
        mViewGroup?.minimumHeight = height
    }
}
