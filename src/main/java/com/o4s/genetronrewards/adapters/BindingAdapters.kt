/*
 * Supplies data-binding adapters that style and fill views from reward and scheme data. The level
 * strings NONE, BRONZE, SILVER, GOLD and PLATINUM pick a color or drawable, which is applied in
 * one of three ways: tinting the view's existing background with SRC_IN, replacing the background
 * resource, or setting the text color. Date adapters format millisecond values from accrual start
 * and claim end as "MMM dd, yyyy" ranges, and image adapters load URLs with Picasso. Every adapter
 * except claimSkuCount returns without touching the view when its bound object is null, as happens
 * before the binding variable is set.
 */
package com.o4s.genetronrewards.adapters

import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

import com.o4s.commons.uiutils.DTextView
import com.o4s.genetronrewards.R
import com.o4s.genetronrewards.data.ClaimRewardsData
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.data.Reward
import com.o4s.genetronrewards.data.SchemesList
import com.squareup.picasso.Picasso

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Levels are compared case-sensitively through contentEquals, so a value such as "Gold" or an
 * unknown level matches no branch and leaves any earlier filter on the background in place.
 */
@BindingAdapter("mainBgColor")
fun mainBgColor(layout: ConstraintLayout, data: Data?) {
    if (data != null) {
        if(data.schemeDetails.userLevel.contentEquals("NONE")) {
            layout.background.setColorFilter(layout.resources.getColor(R.color.default_level), PorterDuff.Mode.SRC_IN)
        } else if(data.schemeDetails.userLevel.contentEquals("BRONZE")) {
            layout.background.setColorFilter(layout.resources.getColor(R.color.bronze_level), PorterDuff.Mode.SRC_IN)
        } else if(data.schemeDetails.userLevel.contentEquals("SILVER")) {
            layout.background.setColorFilter(layout.resources.getColor(R.color.silver_level), PorterDuff.Mode.SRC_IN)
        } else if(data.schemeDetails.userLevel.contentEquals("GOLD")) {
            layout.background.setColorFilter(layout.resources.getColor(R.color.gold_level), PorterDuff.Mode.SRC_IN)
        } else if(data.schemeDetails.userLevel.contentEquals("PLATINUM")) {
            layout.background.setColorFilter(layout.resources.getColor(R.color.platinum_level), PorterDuff.Mode.SRC_IN)
        }
    }
}

/**
 * Uses the same level-to-color table as mainBgColor, here tinting the text view's background; the
 * two tables are separate code and must be edited together.
 */
@BindingAdapter("claimLevelColor")
fun claimLevelColor(textView: DTextView, data: Data?) {
    if (data != null) {
        if(data.schemeDetails.userLevel.contentEquals("NONE")) {
            textView.background.setColorFilter(
                textView.resources.getColor(R.color.default_level),
                PorterDuff.Mode.SRC_IN
            )
        } else if(data.schemeDetails.userLevel.contentEquals("BRONZE")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.bronze_level), PorterDuff.Mode.SRC_IN)
        } else if(data.schemeDetails.userLevel.contentEquals("SILVER")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.silver_level), PorterDuff.Mode.SRC_IN)
        } else if(data.schemeDetails.userLevel.contentEquals("GOLD")) {
            textView.background.setColorFilter(
                textView.resources.getColor(R.color.gold_level),
                PorterDuff.Mode.SRC_IN
            )
        } else if(data.schemeDetails.userLevel.contentEquals("PLATINUM")) {
            textView.background.setColorFilter(
                textView.resources.getColor(R.color.platinum_level),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}

/**
 * The sentence names data.user.level while the color follows data.reward.rewardLevel, two separate
 * fields; the text is set even when no color branch matches.
 */
@BindingAdapter("claimSuccessTextColor")
fun claimSuccessTextColor(textView: DTextView, data: ClaimRewardsData?) {
    if (data != null) {
        textView.text = "The claim request for a " + data.user.level + " level reward\nhas been submitted."
        if(data.reward.rewardLevel.contentEquals("NONE")) {
            textView.setTextColor(textView.resources.getColor(R.color.default_level))
        } else if(data.reward.rewardLevel.contentEquals("BRONZE")) {
            textView.setTextColor(textView.resources.getColor(R.color.bronze_level))
        } else if(data.reward.rewardLevel.contentEquals("SILVER")) {
            textView.setTextColor(textView.resources.getColor(R.color.silver_level))
        } else if(data.reward.rewardLevel.contentEquals("GOLD")) {
            textView.setTextColor(textView.resources.getColor(R.color.gold_level))
        } else if(data.reward.rewardLevel.contentEquals("PLATINUM")) {
            textView.setTextColor(textView.resources.getColor(R.color.platinum_level))
        }
    }
}

/**
 * Data binding requires both attributes on the same view, since the annotation keeps the default
 * requireAll. The position indexes rewardList directly, so a value outside its bounds throws
 * IndexOutOfBoundsException. Example: an expectedProductQuantity of 3 renders "Select 3 SKU(s) to
 * claim from the list" with the 3 in bold through legacy HTML parsing.
 */
@BindingAdapter("claimSkuCount", "claimRewardPosition")
fun claimSkuCount(textView: DTextView, rewardList: List<Reward>, position: Int) {
    textView.text = HtmlCompat.fromHtml("Select <b>" + rewardList[position].expectedProductQuantity + "</b> SKU(s) to claim from the list", HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Replaces the background resource outright instead of tinting it, so whatever background the
 * layout declared is lost once a level matches; an unmatched level keeps the current background.
 */
@BindingAdapter("rewardsForBg")
fun levelBgColorForTier(textView: DTextView, reward: Reward?) {
    if (reward != null) {
        if(reward.level.contentEquals("NONE")) {
            textView.setBackgroundResource(R.drawable.default_level_solid_bg)
        } else if(reward.level.contentEquals("BRONZE")) {
            textView.setBackgroundResource(R.drawable.bronze_bg_rounded)
        } else if(reward.level.contentEquals("SILVER")) {
            textView.setBackgroundResource(R.drawable.silver_bg_rounded)
        } else if(reward.level.contentEquals("GOLD")) {
            textView.setBackgroundResource(R.drawable.gold_bg_rounded)
        } else if(reward.level.contentEquals("PLATINUM")) {
            textView.setBackgroundResource(R.drawable.platinum_rounded_bg)
        }
    }
}

/**
 * Uses the same color set as the other level adapters but tints the existing background in place,
 * keyed on reward.level.
 */
@BindingAdapter("levelBgColor")
fun levelBgColor(textView: DTextView, data: Reward?) {
    if (data != null) {
        if(data.level.contentEquals("NONE")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.default_level), PorterDuff.Mode.SRC_IN)
        } else if(data.level.contentEquals("BRONZE")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.bronze_level), PorterDuff.Mode.SRC_IN)
        } else if(data.level.contentEquals("SILVER")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.silver_level), PorterDuff.Mode.SRC_IN)
        } else if(data.level.contentEquals("GOLD")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.gold_level), PorterDuff.Mode.SRC_IN)
        } else if(data.level.contentEquals("PLATINUM")) {
            textView.background.setColorFilter(textView.resources.getColor(R.color.platinum_level), PorterDuff.Mode.SRC_IN)
        }
    }
}

/**
 * Lowercases the string and then upper-cases its first letter, both with Locale.ENGLISH so the
 * result does not vary with the device locale; for example, PLATINUM becomes Platinum.
 */
@BindingAdapter("lowercaseLevel")
fun lowercaseLevel(textView: DTextView, data: Reward?) {
    if (data != null) {
        textView.text = data.level.toLowerCase(Locale.ENGLISH).capitalize(Locale.ENGLISH)
    }
}

/**
 * Applies the same casing as lowercaseLevel to the user's level and adds a prefix; for example,
 * SILVER shows "Your level: Silver".
 */
@BindingAdapter("lowercaseActualLevelText")
fun lowercaseActualLevelText(textView: DTextView, data: Data?) {
    if (data != null) {
        textView.text = "Your level: " + data.schemeDetails.userLevel.toLowerCase(Locale.ENGLISH).capitalize(Locale.ENGLISH)
    }
}

/**
 * Identical to lowercaseActualLevelText without the "Your level: " prefix.
 */
@BindingAdapter("lowercaseActualLevel")
fun lowercaseActualLevel(textView: DTextView, data: Data?) {
    if (data != null) {
        textView.text = data.schemeDetails.userLevel.toLowerCase(Locale.ENGLISH).capitalize(Locale.ENGLISH)
    }
}

/**
 * A null reward skips the load entirely, so a recycled ImageView keeps the image it showed before.
 */
@BindingAdapter("imageFromPicasso")
fun imageFromPicasso(imageView: ImageView, data: Reward?) {
    if (data != null) {
        Picasso.get()
            .load(data.primaryImage)
            .into(imageView)
    }

}

/**
 * The start comes from accrualPeriod.start and the end from claimPeriod.end. Calling .time undoes
 * the Timestamp wrap, so each Date holds the same milliseconds; SimpleDateFormat renders them in
 * the device's default time zone, joined by "-" with no spaces.
 */
@BindingAdapter("resolvedDate")
fun resolvedDate(textView: DTextView, data: Data?) {
    if (data != null) {
        val startDate = Timestamp(data.schemeDetails.config.accrualPeriod.start)
        val endDate = Timestamp(data.schemeDetails.config.claimPeriod.end)
        val sDate: Date = Date(startDate.time)
        val eDate: Date = Date(endDate.time)
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        textView.text = dateFormat.format(sDate) + "-" + dateFormat.format(eDate)
    }
}

/**
 * Needs both attributes; builds the same range as resolvedDate, placed after schemeName and " runs
 * from ".
 */
@BindingAdapter("resolvedSuccessDate", "schemeName")
fun resolvedSuccessDate(textView: DTextView, data: Data?, schemeName: String) {
    if (data != null) {
        val startDate = Timestamp(data.schemeDetails.config.accrualPeriod.start)
        val endDate = Timestamp(data.schemeDetails.config.claimPeriod.end)
        val sDate: Date = Date(startDate.time)
        val eDate: Date = Date(endDate.time)
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        textView.text = schemeName + " runs from " + dateFormat.format(sDate) + "-" + dateFormat.format(eDate)
    }
}

/**
 * Parsed as HTML so that each date is bold; the leading label is a literal in the string and is
 * not read from data.
 */
@BindingAdapter("resolvedRedemptionText")
fun resolvedRedemptionText(textView: DTextView, data: Data?) {
    if (data != null) {
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        val startDate = Timestamp(data.schemeDetails.config.accrualPeriod.start)
        val endDate = Timestamp(data.schemeDetails.config.claimPeriod.end)
        val sDate: Date = Date(startDate.time)
        val eDate: Date = Date(endDate.time)
        textView.text = HtmlCompat.fromHtml("Season 24 runs from  <b>" + dateFormat.format(sDate) + "</b> - <b>" + dateFormat.format(eDate) + "</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

/**
 * Loads schemeImage from the scheme data; a null scheme leaves the previous image in place.
 */
@BindingAdapter("schemeImage")
fun schemeImage(imageView: ImageView, schemesList: SchemesList?) {
    if (schemesList != null) {
        Picasso.get()
            .load(schemesList.schemeImage)
            .into(imageView)
    }
}

/**
 * Follows the same range rule as resolvedDate, but reads from SchemesList.config instead of a Data
 * object's schemeDetails.
 */
@BindingAdapter("resolvedSchemeDate")
fun resolvedSchemeDate(textView: DTextView, schemesList: SchemesList?) {
    if (schemesList != null) {
        val startDate = Timestamp(schemesList.config.accrualPeriod.start)
        val endDate = Timestamp(schemesList.config.claimPeriod.end)
        val sDate: Date = Date(startDate.time)
        val eDate: Date = Date(endDate.time)
        val dateFormat: SimpleDateFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
        textView.text = dateFormat.format(sDate) + "-" + dateFormat.format(eDate)
    }
}
