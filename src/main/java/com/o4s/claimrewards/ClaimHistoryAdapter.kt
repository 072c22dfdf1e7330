/*
 * Fills a RecyclerView with one row per reward claim, built from SkuList items that the caller
 * appends through addAll. onBindViewHolder copies each claim into its row: the tier badge, a
 * three-step status bar with its labels and the QR button state, the date, points, distributor
 * details and reference code. When the reward has a product map, the row also gets an expandable
 * list driven by a nested ClaimRewardDetailsAdapter fed from getFormattedList. The expanded flag
 * lives on the claim's first ProductMap, and every toggle redraws the whole list so the row is
 * bound again from that flag. QR button taps go out through ClaimHistoryInterface with the claim's
 * QR data.
 */
package com.o4s.claimrewards

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.o4s.claimrewards.data.ProductMap
import com.o4s.claimrewards.data.Sku
import com.o4s.claimrewards.data.SkuList
import com.o4s.commons.uiutils.DTextView

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClaimHistoryAdapter(context: Context, claimHistoryInterface: ClaimHistoryInterface) :
    RecyclerView.Adapter<ClaimHistoryAdapter.ClaimHistoryHolder>() {

    private val mContext = context

    private val mHistoryInterface = claimHistoryInterface

    /**
     * Rows in display order; addAll only appends, so nothing here ever removes or replaces an
     * entry.
     */
    private val mHistoryList = ArrayList<SkuList>()

    /**
     * Assigned anew on every bind that has a product map, so it refers to the nested adapter of
     * the row bound most recently; it must be assigned before shouldSwitch is called on it.
     */
    private lateinit var mClaimRewardDetailsAdapter: ClaimRewardDetailsAdapter

    /**
     * Looks up every child view once when the row is created, so later binds reuse these
     * references instead of searching the layout again.
     */
    class ClaimHistoryHolder(currentView: View) : RecyclerView.ViewHolder(currentView) {
        val mRewardTierName: TextView = currentView.findViewById(R.id.tv_tier_actual)
        val mClaimDate: TextView = currentView.findViewById(R.id.tv_date)
        val mPointsUsed: TextView = currentView.findViewById(R.id.tv_points_used)
        val mCompanyName: TextView = currentView.findViewById(R.id.tv_company_name)
        val mFullName: TextView = currentView.findViewById(R.id.tv_full_name)
        val mPhoneNumber: TextView = currentView.findViewById(R.id.tv_phone_no)
        val mReferenceCode: TextView = currentView.findViewById(R.id.tv_reference_code)
        val mRewardDetails: TextView = currentView.findViewById(R.id.tv_reward_details)
        val mShowQrButton: Button = currentView.findViewById(R.id.btn_show_qr)
        val mProductIdText: TextView = currentView.findViewById(R.id.tv_pid)
        val mRewardDetailsArrow: ImageView = currentView.findViewById(R.id.iv_down)
        val mRewardDetailsLayout: ConstraintLayout = currentView.findViewById(R.id.cl_reward_names)
        val mRewardDetailsRecyclerView: RecyclerView =
            currentView.findViewById(R.id.rv_reward_names)
        val mApprovalPendingText: DTextView = currentView.findViewById(R.id.tv_approval_pending)
        val mClaimApprovedText: DTextView = currentView.findViewById(R.id.tv_claim_approved)
        val mClaimCompleteText: DTextView = currentView.findViewById(R.id.tv_claim_complete)
        val mClaimStatusSeekBar: AppCompatSeekBar = currentView.findViewById(R.id.seekbar_claim_status)
        val mRewardDetailsUnderline: View = currentView.findViewById(R.id.v_reward_details_underline)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClaimHistoryHolder {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView adds the view itself.
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.claim_history_item, parent, false)
        return ClaimHistoryHolder(itemView)
    }

    /**
     * Conditions below set their views in both branches because the holder may be reused and would
     * otherwise keep what the previous claim left on it.
     */
    override fun onBindViewHolder(holder: ClaimHistoryHolder, position: Int) {
        val claim = mHistoryList[position]

        // Returning true consumes every touch, so the user cannot drag the bar; it only shows the
        // progress set from the claim's state.
        holder.mClaimStatusSeekBar.setOnTouchListener { v, event -> true }

        // Set Max value to seek bar
        holder.mClaimStatusSeekBar.max = 2

        setRewardTierBgAndText(claim.reward.rewardLevel, holder.mRewardTierName)

        setClaimStatusBgAndTextAndQrBtnState(
            claim.state,
            holder.mApprovalPendingText,
            holder.mClaimApprovedText,
            holder.mClaimCompleteText,
            holder.mShowQrButton,
            holder.mClaimStatusSeekBar
        )

        // updatedAt is read as epoch milliseconds, so the row shows the day and month of the
        // claim's last update.
        holder.mClaimDate.text = getFormattedDate(claim.updatedAt)

        holder.mPointsUsed.text = "Points Used : " + claim.reward.points

        // With no profile, the company and name views are cleared, so a recycled holder shows
        // nothing of the claim it last showed.
        if (claim.distributor.profile!=null) {
            if (claim.distributor.profile!!.companyName != null) {
                holder.mCompanyName.text = "Collect from : " + claim.distributor.profile!!.companyName!!
            } else {
                holder.mCompanyName.text = "Collect from : "
            }

            // Joins first and last name with one space, dropping the space when a part is missing:
            // Ana and Ruiz give Ana Ruiz, null and Ruiz give Ruiz, and both null give an empty
            // text.
            var fullName = claim.distributor.profile?.firstName
            var lastname = claim.distributor.profile?.lastName
            if (fullName == null)
                fullName = ""

            if (lastname != null) {
                if (fullName!!.length > 0)
                    fullName += " " + lastname
                else
                    fullName = lastname
            }
            holder.mFullName.text = fullName
        } else {
            holder.mCompanyName.text = "Collect from : "
            holder.mFullName.text = ""
        }

        // A null phone number clears the text so a reused row does not keep another distributor's
        // number.
        if (claim.distributor.phoneNumber != null) {
            holder.mPhoneNumber.text = claim.distributor.phoneNumber!!
        } else {
            holder.mPhoneNumber.text = ""
        }

        holder.mReferenceCode.text = "Ref. Code : " + claim.code

        // A null or empty product map hides the toggle, arrow and list and leaves only the
        // underline, so a row reused from an expanded claim collapses.
        if (claim.reward.productMap==null || claim.reward.productMap!!.isEmpty()) {
            holder.mRewardDetails.visibility = View.GONE
            holder.mRewardDetailsArrow.visibility = View.GONE
            holder.mRewardDetailsUnderline.visibility = View.VISIBLE
            holder.mRewardDetailsLayout.visibility = View.GONE
        } else {
            holder.mRewardDetails.visibility = View.VISIBLE
            holder.mRewardDetailsArrow.visibility = View.VISIBLE

            // The nested list gets the expanded copy of the map, not the map itself, so the
            // isOpened flag read below stays on the claim's own entry.
            initRewardNamesAdapter(holder.mRewardDetailsRecyclerView, mContext, getFormattedList(claim.reward.productMap!!))

            // Only the first entry's isOpened flag serves as the open state of the whole row; it
            // is kept on the claim data, so it survives scrolling and rebinding.
            val productMapClickedObj = claim.reward.productMap!![0]

            // contentEquals compares the exact, case-sensitive text. The four listed states switch
            // the detail column to Quantity; COMPLETED, EXPIRED and any other state keep Product
            // ID.
            val shouldSwitch = claim.state.contentEquals("IN_PROGRESS") ||
                    claim.state.contentEquals("APPROVED") ||
                    claim.state.contentEquals("REFUNDED") ||
                    claim.state.contentEquals("REJECTED")

            if (shouldSwitch) {
                holder.mProductIdText.text = "Quantity"
                mClaimRewardDetailsAdapter.shouldSwitch(true)
            } else {
                holder.mProductIdText.text = "Product ID"
                mClaimRewardDetailsAdapter.shouldSwitch(false)
            }

            // Tapping the label flips the flag and shows or hides the list at once;
            // notifyDataSetChanged then rebinds every row, which also sets the arrow and underline
            // from the new flag.
            holder.mRewardDetails.setOnClickListener {
                if (!productMapClickedObj.isOpened) {
                    productMapClickedObj.isOpened = true
                    holder.mRewardDetailsLayout.visibility = View.VISIBLE
                    notifyDataSetChanged()
                } else {
                    productMapClickedObj.isOpened = false
                    holder.mRewardDetailsLayout.visibility = View.GONE
                    notifyDataSetChanged()
                }
            }

            // The arrow only flips the flag and leaves every view change to the rebind that
            // notifyDataSetChanged starts, which ends in the block below.
            holder.mRewardDetailsArrow.setOnClickListener {
                if (!productMapClickedObj.isOpened) {
                    productMapClickedObj.isOpened = true
                    notifyDataSetChanged()
                } else {
                    productMapClickedObj.isOpened = false
                    notifyDataSetChanged()
                }
            }

            // Open rows show the up arrow and the list without the underline; closed rows show the
            // down arrow and the underline and hide the list.
            if (productMapClickedObj.isOpened) {
                holder.mRewardDetailsUnderline.visibility = View.GONE
                holder.mRewardDetailsArrow.setImageResource(R.drawable.ic_arrow_up)
                holder.mRewardDetailsLayout.visibility = View.VISIBLE
            } else {
                holder.mRewardDetailsUnderline.visibility = View.VISIBLE
                holder.mRewardDetailsArrow.setImageResource(R.drawable.ic_arrow_down)
                holder.mRewardDetailsLayout.visibility = View.GONE
            }
        }

        // The button shows only when the claim carries an action; whether it can be pressed was
        // already set from the state.
        if (claim.action != null) {
            holder.mShowQrButton.visibility = View.VISIBLE
        } else {
            holder.mShowQrButton.visibility = View.GONE
        }

        // Set on every bind; a GONE button takes no taps, so this fires only for claims whose
        // action is non-null.
        holder.mShowQrButton.setOnClickListener {
            mHistoryInterface.showQRButtonPressed(claim.action!!.qrCodeData)
        }

    }

    /**
     * Appends after the current rows and redraws the whole list; passing the same claims twice
     * shows them twice.
     */
    fun addAll(historyList: List<SkuList>) {
        mHistoryList.addAll(historyList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mHistoryList.size
    }

    /**
     * Builds the rows for the nested list from a claim's product map, one row per unit when
     * product IDs are known.
     */
    private fun getFormattedList(rewardsList: List<ProductMap>): List<ProductMap> {
        val formattedList = mutableListOf<ProductMap>()
        // Entries are read by position as quantity, sku and product ID list. With IDs, quantity 3
        // and IDs [A, B, C] give three rows holding [A], [B] and [C], each still carrying quantity
        // 3, and quantity 0 adds no row; the ID list must hold at least quantity entries, since
        // each index from 0 to quantity minus one is read. Without IDs, one row keeps the quantity
        // and the null or empty list. Every new row starts closed with a new Sku of the same code
        // and name.
        rewardsList.forEach { (quantity, sku, productId) ->
            // If product IDs are present
            if (productId != null && productId.isNotEmpty()) {
                // Transform them into individual ProductMap objects
                (0 until quantity).forEach { i ->
                    formattedList.add(ProductMap(quantity, Sku(sku.code, sku.name), mutableListOf(productId[i]), isOpened =  false))
                }
            } else {
                formattedList.add(ProductMap(quantity,Sku(sku.code,sku.name), productId, false))
            }
        }
        return formattedList
    }

    private fun initRewardNamesAdapter(
        rewardDetailsRecyclerView: RecyclerView,
        context: Context,
        rewardsList: List<ProductMap>
    ) {
        // Replaces the field and attaches the new adapter to this row's list, so each bind gives
        // the nested list a fresh adapter over freshly built rows.
        mClaimRewardDetailsAdapter=
            ClaimRewardDetailsAdapter(context, rewardsList)
        rewardDetailsRecyclerView.adapter = mClaimRewardDetailsAdapter
    }

    /**
     * Goes from milliseconds to a Timestamp and back to a Date, which keeps the same instant, then
     * formats it in the device time zone.
     */
    private fun getFormattedDate(millis: Long): String {
        val dateObject = Timestamp(millis)
        val actualDate = Date(dateObject.time)
        // Two-digit day and English month abbreviation with no year, so the 5th of March prints as
        // 05 Mar.
        val simpleDateFormat = SimpleDateFormat("dd MMM", Locale.ENGLISH)
        return simpleDateFormat.format(actualDate)
    }

    /**
     * Writes the level as the badge text and tints the badge background with the matching colour;
     * SRC_IN keeps the drawable's shape and replaces its colour.
     */
    private fun setRewardTierBgAndText(level: String, textview: TextView) {
        textview.text = level
        // Only NONE, BRONZE, SILVER, GOLD and PLATINUM, matched exactly, change the tint; any
        // other level sets the text but applies no new filter.
        if (level.contentEquals("NONE")
        ) {
            textview.background.setColorFilter(
                textview.resources.getColor(R.color.default_level),
                PorterDuff.Mode.SRC_IN
            )
        } else if (level.contentEquals("BRONZE")
        ) {
            textview.background.setColorFilter(
                textview.resources.getColor(R.color.bronze_level),
                PorterDuff.Mode.SRC_IN
            )
        } else if (level.contentEquals("SILVER")
        ) {
            textview.background.setColorFilter(
                textview.resources.getColor(R.color.silver_level),
                PorterDuff.Mode.SRC_IN
            )
        } else if (level.contentEquals("GOLD")
        ) {
            textview.background.setColorFilter(
                textview.resources.getColor(R.color.gold_level),
                PorterDuff.Mode.SRC_IN
            )
        } else if (level.contentEquals("PLATINUM")
        ) {
            textview.background.setColorFilter(
                textview.resources.getColor(R.color.platinum_level),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    // Set Claim Status Colors
    private fun setClaimStatusBgAndTextAndQrBtnState(
        status: String,
        mApprovalPendingText: DTextView,
        mClaimApprovedText: com.o4s.commons.uiutils.DTextView,
        mClaimCompleteText: com.o4s.commons.uiutils.DTextView,
        mShowQrButton: Button,
        mClaimStatusSeekBar: AppCompatSeekBar,

        ) {
        // Progress values 0, 1 and 2 match the three labels under the bar, which is why max is set
        // to 2. The matching label turns bold and coloured, and the others are reset.
        // A reused row may come from another claim: its bar and labels are put back first.
        mApprovalPendingText.setText(R.string.approval_pending)
        mClaimApprovedText.visibility = View.VISIBLE
        mClaimCompleteText.visibility = View.VISIBLE
        mClaimStatusSeekBar.progress = 0
        mClaimStatusSeekBar.progressDrawable.clearColorFilter()
        for (label in arrayOf(mApprovalPendingText, mClaimApprovedText, mClaimCompleteText)) {
            // Each label's current typeface is re-created with NORMAL style, dropping any bold a
            // previous claim left on it.
            label.setTextColor(mContext.resources.getColor(R.color.text_default))
            label.typeface = Typeface.create(label.typeface, Typeface.NORMAL)
        }
        // Each branch first sets the button's enabled state and tint, and APPROVED is the only
        // state that enables it; a state outside these six leaves the button untouched and the bar
        // and labels at their reset values.
        if (status.contentEquals("IN_PROGRESS")
        ) {
            mShowQrButton.isEnabled = false
            mShowQrButton.background.setColorFilter(
                mShowQrButton.resources.getColor(R.color.disabled),
                PorterDuff.Mode.SRC_IN
            )

            // Seekbar Progress
            mClaimStatusSeekBar.progressDrawable.setColorFilter(
                mClaimStatusSeekBar.resources.getColor(R.color.text_default),
                PorterDuff.Mode.SRC_IN
            )
            // Pending is step 0, so the bar stays empty and only its colour and the bold pending
            // label mark the state.
            mClaimStatusSeekBar.progress = 0

            // Set Default view
            mApprovalPendingText.setTextColor(mContext.resources.getColor(R.color.in_progress))
            mClaimApprovedText.setTextColor(mContext.resources.getColor(R.color.text_default))
            mClaimCompleteText.setTextColor(mContext.resources.getColor(R.color.text_default))
            // All three labels take their typeface from the pending label, so only the style
            // differs between them. The pending label turns bold after the others have taken it.
            mClaimApprovedText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.NORMAL
            )
            mClaimCompleteText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.NORMAL
            )
            mApprovalPendingText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.BOLD
            )
        } else if (status.contentEquals("APPROVED")
        ) {
            mShowQrButton.isEnabled = true
            mShowQrButton.background.setColorFilter(
                mShowQrButton.resources.getColor(R.color.completed),
                PorterDuff.Mode.SRC_IN
            )

            // Seekbar Progress
            mClaimStatusSeekBar.progressDrawable.setColorFilter(
                mClaimStatusSeekBar.resources.getColor(R.color.approval_green),
                PorterDuff.Mode.SRC_IN
            )
            // Step 1 fills the bar up to the Approved label, in the same green as that label's
            // text.
            mClaimStatusSeekBar.progress = 1

            mApprovalPendingText.setTextColor(mContext.resources.getColor(R.color.text_default))
            mClaimApprovedText.setTextColor(mContext.resources.getColor(R.color.approval_green))
            mClaimCompleteText.setTextColor(mContext.resources.getColor(R.color.text_default))
            mApprovalPendingText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.NORMAL
            )
            mClaimApprovedText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.BOLD
            )
            mClaimCompleteText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.NORMAL
            )
        } else if (status.contentEquals("COMPLETED")
        ) {
            mShowQrButton.isEnabled = false
            mShowQrButton.background.setColorFilter(
                mShowQrButton.resources.getColor(R.color.disabled),
                PorterDuff.Mode.SRC_IN
            )

            //Seekbar Progress
            mClaimStatusSeekBar.progressDrawable.setColorFilter(
                mClaimStatusSeekBar.resources.getColor(R.color.completed),
                PorterDuff.Mode.SRC_IN
            )
            // Step 2 fills the whole bar, since max is 2.
            mClaimStatusSeekBar.progress = 2

            mApprovalPendingText.setTextColor(mContext.resources.getColor(R.color.text_default))
            mClaimApprovedText.setTextColor(mContext.resources.getColor(R.color.text_default))
            mClaimCompleteText.setTextColor(mContext.resources.getColor(R.color.completed))
            mApprovalPendingText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.NORMAL
            )
            mClaimApprovedText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.NORMAL
            )
            mClaimCompleteText.setTypeface(
                mApprovalPendingText.typeface,
                Typeface.BOLD
            )
        } else if (status.contentEquals("EXPIRED")
        ) {
            // EXPIRED and REFUNDED only disable the button. The bar and labels keep the defaults
            // put back above.
            mShowQrButton.isEnabled = false
            mShowQrButton.background.setColorFilter(
                mShowQrButton.resources.getColor(R.color.disabled),
                PorterDuff.Mode.SRC_IN
            )
        } else if (status.contentEquals("REFUNDED")
        ) {
            mShowQrButton.isEnabled = false
            mShowQrButton.background.setColorFilter(
                mShowQrButton.resources.getColor(R.color.disabled),
                PorterDuff.Mode.SRC_IN
            )
        } else if (status.contentEquals("REJECTED")
        ) {
            // Rejected keeps the bar empty, puts its message in the first label and hides the
            // other two, so the row shows a single step instead of three.
            mShowQrButton.isEnabled = false
            mShowQrButton.background.setColorFilter(
                mShowQrButton.resources.getColor(R.color.disabled),
                PorterDuff.Mode.SRC_IN
            )

            //Seekbar Progress
            mClaimStatusSeekBar.progress = 0
            mClaimStatusSeekBar.progressDrawable.setColorFilter(
                mClaimStatusSeekBar.resources.getColor(R.color.text_default),
                PorterDuff.Mode.SRC_IN
            )

            mApprovalPendingText.text = "Claim is Rejected"
            mClaimApprovedText.visibility = View.GONE
            mClaimCompleteText.visibility = View.GONE
        }
    }

}
