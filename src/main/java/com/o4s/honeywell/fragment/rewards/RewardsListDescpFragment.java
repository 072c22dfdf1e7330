/*
 * newInstance stores the reward code in the arguments. onCreateView binds the views with
 * ButterKnife, writes the code to the text view, and uses ZXing's BarcodeEncoder to render it as a
 * 400 by 400 pixel QR bitmap. If encoding throws WriterException, the image is left unset and the
 * stack trace is printed. The close click pops the fragment back stack, and onDestroyView unbinds.
 */
package com.o4s.honeywell.fragment.rewards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.o4s.honeywell.R;
import com.o4s.honeywell.baseclass.BaseFragment;
import com.o4s.commons.uiutils.DTextView;

/**
 * Shows a claimable reward's redeem code as text and as a QR image; close returns to the list.
 */
public class RewardsListDescpFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreateView.
     */
    private static final String REWARD_CODE = "reward_code";

    @BindView(R.id.tvTitle)
    DTextView tvTitle;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.imgQrCode)
    ImageView imgQrCode;
    @BindView(R.id.tvRedeemCode)
    DTextView tvRedeemCode;
    /**
     * Released in onDestroyView after super.
     */
    Unbinder unbinder;

    public RewardsListDescpFragment() {
        // Required empty public constructor
    }

    /**
     * onCreateView reads the code from the arguments, so build the fragment through this method.
     */
    public static RewardsListDescpFragment newInstance(String rewardCode) {
        RewardsListDescpFragment fragment = new RewardsListDescpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(REWARD_CODE, rewardCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards_list_descp, container, false);
        unbinder = ButterKnife.bind(this, view);

        String rewardCode = getArguments().getString(REWARD_CODE);
        tvRedeemCode.setText(rewardCode);
        try {
            // 400, 400 are the width and height in pixels of the generated bitmap. The same string
            // shown as text is encoded.
            imgQrCode.setImageBitmap(new BarcodeEncoder().encodeBitmap(rewardCode, BarcodeFormat.QR_CODE, 400, 400));
        } catch (WriterException e) {
            // On failure, imgQrCode keeps whatever the layout gave it, and the code text is still
            // shown.
            e.printStackTrace();
        }
        return view;
    }

    @OnClick(R.id.imgClose)
    public void onViewClicked() {
        // RewardsListFragment added this screen with addToBackStack, so popping returns to the list.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views so they are not used after the view is destroyed.
        unbinder.unbind();
    }
}
