/*
 * Displays a list of com.o4s.genetronrewards.data.List elements, one earning_criteria_item row per
 * element. The type is written fully qualified because the bare name List means
 * kotlin.collections.List here. Each holder's generated binding receives its element through the
 * mSkuList variable. executePendingBindings then applies it immediately, so a recycled row does
 * not briefly show the previous element.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.databinding.EarningCriteriaItemBinding

class EarningCriteriaAdapter(context: Context, skuList: List<com.o4s.genetronrewards.data.List>): RecyclerView.Adapter<EarningCriteriaAdapter.CriteriaHolder>() {

    private var mContext: Context = context
    /**
     * Assigned only here, and getItemCount reads its size on every call; the adapter offers no way
     * to replace the list.
     */
    private var mSkuList: List<com.o4s.genetronrewards.data.List> = skuList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriteriaHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext), R.layout.earning_criteria_item, parent, false)
        val itemBinding: EarningCriteriaItemBinding = binding as EarningCriteriaItemBinding
        return CriteriaHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CriteriaHolder, position: Int) {
        val item = mSkuList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return mSkuList.size
    }

    class CriteriaHolder(itemView: EarningCriteriaItemBinding): RecyclerView.ViewHolder(itemView.getRoot()) {
        private val itemViewBinding: EarningCriteriaItemBinding = itemView

        fun bind(skuList: com.o4s.genetronrewards.data.List) {
            itemViewBinding.mSkuList = skuList
            itemViewBinding.executePendingBindings()
        }
    }
}
