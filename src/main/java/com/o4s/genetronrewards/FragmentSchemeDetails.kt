/*
 * Shows one reward scheme, which arrives as the "data" fragment argument and is bound into a
 * data-binding layout along with a rewards list and an earning-criteria list. onCreate must read
 * the argument before onCreateView, because the binding, both adapters and every click handler use
 * mData. The click handlers open navigation dialogs that receive mData, slide an earnings card in
 * and out, show an invalid-claim panel, and start share and browser intents. The rewards adapter
 * is given this fragment and reports taps back through getItemClickedPosition. That callback
 * either opens the claim dialog or shows why the claim is invalid.
 */
package com.o4s.genetronrewards

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.o4s.actions.Actions
import com.o4s.genetronrewards.adapters.EarningCriteriaAdapter
import com.o4s.genetronrewards.adapters.PositionInterface
import com.o4s.genetronrewards.adapters.RewardsAdapter
import com.o4s.genetronrewards.data.Data
import com.o4s.genetronrewards.databinding.FragmentSchemeDetailsBinding

class FragmentSchemeDetails : Fragment(), PositionInterface {
    /**
     * Set only when the arguments contain "data", so the argument is a precondition: onCreateView
     * reads mData straight away and a missing key fails there.
     */
    private lateinit var mData: Data
    private lateinit var mBinding: FragmentSchemeDetailsBinding
    /**
     * Pixel height of rvJugList, passed to RewardsAdapter; it stays at its initial value until the
     * first layout pass measures the list.
     */
    private var mHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extractDataFromArguments()
    }

    private fun extractDataFromArguments() {
        // requireArguments throws IllegalStateException if the fragment was created without any
        // arguments bundle.
        if (requireArguments().containsKey("data")) {
            mData = requireArguments().get("data") as Data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(inflater,  R.layout.fragment_scheme_details, container, false)

        // Assigned before any adapter is built so that the layout's binding expressions see the
        // scheme data.
        mBinding.mResponseData = mData;

        // This only registers the listener and returns; the measured height arrives later, after
        // the adapters below are already attached.
        calculateRecyclerViewHeight()
        initRewardsListAdapter()
        initEarningCriteriaAdapter()

        mBinding.ivBackScheme.setOnClickListener { requireActivity().onBackPressed() }

        mBinding.tvCheckPoints.setOnClickListener {showCheckPointsDialog()}

        mBinding.tvCheckClaims.setOnClickListener {
            startActivity(Actions.openClaimRewards(requireContext()))
        }

        mBinding.tvReadMore.setOnClickListener { showSchemeInstructions() }

        mBinding.tvCheckLevels.setOnClickListener { showRewardTiersDialog()}

        mBinding.clEarningCriteria.setOnClickListener { showEarningsCardWithAnimation() }

        mBinding.ivEarningClose.setOnClickListener { hideEarningsCardWithAnimation() }

        mBinding.vEarningDrop.setOnClickListener { hideEarningsCardWithAnimation() }

        // A tap on the detail background dismisses both overlays, the earnings card and the
        // invalid-claim panel.
        mBinding.clSchemeDetail.setOnClickListener {
            hideEarningsCardWithAnimation()
            toggleInvalidClaimClick(false)
        }

        mBinding.ivInvalidClose.setOnClickListener { toggleInvalidClaimClick(false) }

        mBinding.ivSchemeShare.setOnClickListener { launchShareableLinkIntent() }

        mBinding.tvFooterText.setOnClickListener { launchBrochureDownloadIntent() }

        return mBinding.root
    }

    private fun showSchemeInstructions(){
        findNavController().navigate(R.id.fragmentSchemeInstruction)
    }

    // Records the list's measured height once, after its first layout pass, and hands it to a new
    // rewards adapter
    private fun calculateRecyclerViewHeight() {
        val vto: ViewTreeObserver = mBinding.rvJugList.getViewTreeObserver()
        vto.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it one-shot, so later layout passes do not
                // keep building and attaching new adapters.
                mBinding.rvJugList.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                mHeight = mBinding.rvJugList.getMeasuredHeight()
                initRewardsListAdapter()
            }
        })
    }

    private fun initRewardsListAdapter() {
        // Called first before the layout listener has run, when mHeight is the value set before
        // layout (0 on first creation), and again from the listener with the measured height.
        val adapter = RewardsAdapter(requireContext(), mData, this, mHeight)
        mBinding.rvJugList.setAdapter(adapter)
    }

    private fun initEarningCriteriaAdapter(){
        // The SKU list is handed to the adapter as is; this is a one-time setup, since no other
        // method in this class replaces the adapter.
        val adapter = EarningCriteriaAdapter(requireContext(), mData.schemeDetails.skuInfo.skus.list)
        mBinding.rvEarningCriteria.setAdapter(adapter)
    }

    private fun showRewardTiersDialog(){
        val action = FragmentSchemeDetailsDirections.actionFragmentSchemeDetailsToDialogFragmentRewardTiers(mData)
        findNavController().navigate(action)
    }

    private fun showClaimRewardsDialog(position: Int){
        val action = FragmentSchemeDetailsDirections.actionFragmentSchemeDetailsToDialogFragmentRewardClaim(mData, position)
        findNavController().navigate(action)
    }

    private fun showCheckPointsDialog(){
        val action = FragmentSchemeDetailsDirections.actionFragmentSchemeDetailsToDialogFragmentCheckPoints(mData)
        findNavController().navigate(action)
    }

    private fun toggleInvalidClaimClick(shouldShow: Boolean){
        // The binding variable mIsVisible drives the invalid-claim panel, and mReason supplies the
        // text that panel shows.
        mBinding.mIsVisible = shouldShow
    }

    private fun hideEarningsCardWithAnimation(){
        // Visibility flips to GONE as soon as the animation starts, so a second tap during the
        // slide fails this check and does nothing. Clearing isClickable stops the hidden card from
        // taking taps.
        if (mBinding.clEarningCard.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.move_bottom)
            mBinding.clEarningCard.startAnimation(animation)
            mBinding.clEarningCard.isClickable = false
            mBinding.clEarningCard.visibility = View.GONE
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {}
                override fun onAnimationRepeat(anim: Animation) {}
                override fun onAnimationEnd(anim: Animation) {
                    // Detaches the finished animation from the card once the slide has ended.
                    mBinding.clEarningCard.clearAnimation()
                }
            })
        }
    }

    private fun showEarningsCardWithAnimation(){
        // Mirrors the hide path: the card becomes VISIBLE and clickable at once, and the move_up
        // slide plays over it.
        if (mBinding.clEarningCard.visibility == View.GONE) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.move_up)
            mBinding.clEarningCard.startAnimation(animation)
            mBinding.clEarningCard.isClickable = true
            mBinding.clEarningCard.visibility = View.VISIBLE
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(anim: Animation) {}
                override fun onAnimationRepeat(anim: Animation) {}
                override fun onAnimationEnd(anim: Animation) {
                    mBinding.clEarningCard.clearAnimation()
                }
            })
        }
    }

    private fun launchShareableLinkIntent(){
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Genetron Rewards")
        // The scheme's shareURL is sent as the plain-text body, and the user picks the target app
        // from the chooser.
        shareIntent.putExtra(Intent.EXTRA_TEXT, mData.schemeDetails.shareURL)
        startActivity(Intent.createChooser(shareIntent,"Share Link!"))
    }

    private fun launchBrochureDownloadIntent(){
        // When the scheme has no files object, tapping the footer does nothing.
        if (mData.schemeDetails.files != null){
            var brochure = mData.schemeDetails.files!!.brochure
            val brochureIntent = Intent(Intent.ACTION_VIEW)
            if (!brochure.startsWith("http://") && !brochure.startsWith("https://"))
                brochure = "http://$brochure"
            brochureIntent.data = Uri.parse(brochure)
            startActivity(brochureIntent)
        }
    }


    /**
     * Called by RewardsAdapter with the tapped item's position. An invalid claim shows the
     * supplied reason in the panel; a valid one opens the claim dialog with mData and that
     * position.
     */
    override fun getItemClickedPosition(position: Int, reason: String, isValid: Boolean) {
        if (!isValid) {
            mBinding.mReason = reason
            toggleInvalidClaimClick(true)
        } else showClaimRewardsDialog(position)
    }

}
