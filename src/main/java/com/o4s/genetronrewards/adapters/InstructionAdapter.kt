/*
 * Shows a fixed list of seven instruction rows, pairing each string resource with the drawable at
 * the same index. onCreateViewHolder inflates each row and records the parent view, so
 * setMinimumHeight has an effect only after the first row is created. onBindViewHolder first sets
 * the title from the string list. It then rewrites rows 0, 1 and 3 with text built from the scheme
 * Data: a date range, the user type with its countries, and the distinct SKU point values.
 */
package com.o4s.genetronrewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.data.Data
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InstructionAdapter(private var mContext: Context, private var mResponseData: Data)
    : RecyclerView.Adapter<InstructionAdapter.InstructionHolder>() {
    /**
     * Determines getItemCount; imagesList is read with the same position, so it must hold at least
     * as many entries as this list.
     */
    private val instructionsList = listOf(
            R.string.first_instruction, R.string.second_instruction,
            R.string.third_instruction, R.string.fourth_instruction, R.string.fifth_instruction,
            R.string.sixth_instruction, R.string.seventh_instruction
    )

    private val imagesList = listOf(
            R.drawable.ic_first_season_21, R.drawable.ic_zero, R.drawable.ic_scan_qr,
            R.drawable.ic_points_1, R.drawable.ic_fourth, R.drawable.ic_rewards_scan_win,
            R.drawable.ic_calendar_for_rewards
    )
    /**
     * Null until onCreateViewHolder runs.
     */
    private var mViewGroup: ViewGroup? = null

    class InstructionHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val mInstructionTitle : TextView = itemView.findViewById(R.id.tv_instruction)
        val mInstructionImage : ImageView = itemView.findViewById(R.id.iv_instruction)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstructionHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.instruction_item, parent, false)
        mViewGroup = parent
        return InstructionHolder(view)
    }

    override fun onBindViewHolder(holder: InstructionHolder, position: Int) {
        // Dedupes on the string form, so points 10, 20, 10 yield two entries; the joined text
        // follows hash order, not SKU order.
        val uniquePoints = HashSet<String>()
        // Both loops run on every bind, including for rows that never use their results.
        for (sku in mResponseData.schemeDetails.skuInfo.skus.list) {
            uniquePoints.add(sku.points.toString())
        }
        val countryList = ArrayList<String>()
        for (location in mResponseData.schemeDetails.location) {
            countryList.add(location.country)
        }
        // Default title; rows other than 0, 1 and 3 keep it.
        holder.mInstructionTitle.setText(instructionsList[position])

        // Locale.ENGLISH keeps month abbreviations in English whatever the device locale.
        val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)

        when (position) {
            0 -> {
                // The range runs from the accrual period start to the claim period end, both read
                // as epoch milliseconds.
                val accrualStartDate = Timestamp(mResponseData.schemeDetails.config.accrualPeriod.start)
                val claimableEndDate = Timestamp(mResponseData.schemeDetails.config.claimPeriod.end)
                val startDate = Date(accrualStartDate.time)
                val endDate = Date(claimableEndDate.time)
                val start = sdf.format(startDate)
                val end = sdf.format(endDate)

                // fromHtml renders any HTML markup in the scheme name or the string resource as
                // styling instead of raw tags.
                holder.mInstructionTitle.text = HtmlCompat.fromHtml(
                        "${mResponseData.schemeDetails.name} " +
                                "${mContext.getString(R.string.first_instruction)} $start - $end",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            }

            1 -> {
                val userTypeWord = mResponseData.schemeDetails.userType
                // Underscores are removed and the result is lowercased with only its first letter
                // capitalized, so "AB_CD" becomes "Abcd".
                val userType = userTypeWord.replace("_", "")
                val capitalizedUserType = userType.lowercase(Locale.ENGLISH).capitalize(Locale.ENGLISH)
                val countries = countryList.toString()
                // List.toString gives "[a, b]"; stripping the brackets leaves "a, b", and it also
                // strips any brackets inside country names.
                val decodedCountries = countries.replace("[", "").replace("]", "")
                holder.mInstructionTitle.text = "Scheme is valid for $capitalizedUserType in $decodedCountries region(s)"
            }

            3 -> {
                val points = uniquePoints.toString() //Convert set to string
                val decodedPoints = points.replace("[", "").replace("]", "")
                holder.mInstructionTitle.text = "${mContext.getString(R.string.fourth_instruction)} " +
                        "$decodedPoints ${mContext.getString(R.string.points_instruction_text)}"
            }
        }

        holder.mInstructionImage.setImageResource(imagesList[position])

    }

    override fun getItemCount(): Int {
        return instructionsList.size
    }

    /**
     * Applies to the RecyclerView that hosts the rows, not to an individual row.
     */
    fun setMinimumHeight(height : Int) {
        mViewGroup?.minimumHeight = height
    }
}
