package com.o4s.claimrewards;

/**
 * Each constant is a data-binding variable id; only 0 and 14 have names in the mapper's lookup, so
 * other ids convert to null strings.
 */
public class BR {
    public static final int _all = 0;
    public static final int listData = 1;
    public static final int mApiResponseData = 2;
    public static final int mClaimSuccessData = 3;
    public static final int mData = 4;
    public static final int mIsVisible = 5;
    public static final int mReason = 6;
    public static final int mResponseData = 7;
    public static final int mRewardData = 8;
    public static final int mSelectedRewardPosition = 9;
    public static final int mSkuList = 10;
    public static final int mViewModel = 11;
    public static final int schemeData = 12;
    public static final int schemeListData = 13;
    public static final int viewModel = 14;
}
