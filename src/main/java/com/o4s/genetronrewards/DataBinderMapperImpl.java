/*
 * Maps layout resources to their data-binding classes for the data-binding library. A layout
 * resource id is first turned into a small local index through a sparse table. The root view's tag
 * is then checked against the expected tag string before the matching binding is constructed.
 * Reverse tables turn a tag string back into a layout id and a property id back into its name.
 * collectDependencies adds the base adapters mapper for the library to consult as well.
 */
package com.o4s.genetronrewards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.o4s.genetronrewards.R;
import com.o4s.genetronrewards.databinding.AllSchemesItemBindingImpl;
import com.o4s.genetronrewards.databinding.DialogFragmentPointsBindingImpl;
import com.o4s.genetronrewards.databinding.DialogFragmentRewardTiersBindingImpl;
import com.o4s.genetronrewards.databinding.DialogFragmentRewardsClaimBindingImpl;
import com.o4s.genetronrewards.databinding.EarningCriteriaItemBindingImpl;
import com.o4s.genetronrewards.databinding.FragmentAllSchemesBindingImpl;
import com.o4s.genetronrewards.databinding.FragmentSchemeDetailsBindingImpl;
import com.o4s.genetronrewards.databinding.FragmentSchemeInstructionBindingImpl;
import com.o4s.genetronrewards.databinding.FragmentSuccessfulClaimBindingImpl;
import com.o4s.genetronrewards.databinding.JugLevelItemBindingImpl;
import com.o4s.genetronrewards.databinding.RewardClaimSelectItemBindingImpl;
import com.o4s.genetronrewards.databinding.RewardTierItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because the sparse lookup returns 0 for a missing layout, and each
   * index must be unique.
   */
  private static final int LAYOUT_ALLSCHEMESITEM = 1;

  private static final int LAYOUT_DIALOGFRAGMENTPOINTS = 2;

  /**
   * Numbered out of declaration order; the switch only needs the values to be distinct and above
   * zero.
   */
  private static final int LAYOUT_DIALOGFRAGMENTREWARDSCLAIM = 4;

  private static final int LAYOUT_DIALOGFRAGMENTREWARDTIERS = 3;

  private static final int LAYOUT_EARNINGCRITERIAITEM = 5;

  private static final int LAYOUT_FRAGMENTALLSCHEMES = 6;

  private static final int LAYOUT_FRAGMENTSCHEMEDETAILS = 7;

  private static final int LAYOUT_FRAGMENTSCHEMEINSTRUCTION = 8;

  private static final int LAYOUT_FRAGMENTSUCCESSFULCLAIM = 9;

  private static final int LAYOUT_JUGLEVELITEM = 10;

  private static final int LAYOUT_REWARDCLAIMSELECTITEM = 11;

  private static final int LAYOUT_REWARDTIERITEM = 12;

  /**
   * Capacity 12 matches the twelve entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Keys are R.layout ids and values are the local indices used by the switch. Adding a layout
    // needs an entry here, an index constant, a case and a tag entry in the inner lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_schemes_item, LAYOUT_ALLSCHEMESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_points, LAYOUT_DIALOGFRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_reward_tiers, LAYOUT_DIALOGFRAGMENTREWARDTIERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_rewards_claim, LAYOUT_DIALOGFRAGMENTREWARDSCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earning_criteria_item, LAYOUT_EARNINGCRITERIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_schemes, LAYOUT_FRAGMENTALLSCHEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheme_details, LAYOUT_FRAGMENTSCHEMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scheme_instruction, LAYOUT_FRAGMENTSCHEMEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_successful_claim, LAYOUT_FRAGMENTSUCCESSFULCLAIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.jug_level_item, LAYOUT_JUGLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_claim_select_item, LAYOUT_REWARDCLAIMSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_tier_item, LAYOUT_REWARDTIERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown key, so a layout that is not in the table skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The switch cannot pick a binding without a tag, so a null tag throws RuntimeException
      // before any case is reached.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a view inflated from jug_level_item maps to 10, and the tag
      // "layout/jug_level_item_0" yields a JugLevelItemBindingImpl. Any other tag throws
      // IllegalArgumentException quoting the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ALLSCHEMESITEM: {
          if("layout/all_schemes_item_0".equals(tag)) {
            return new AllSchemesItemBindingImpl(component, view);
          }
          // Every case either returns or throws, so a tag mismatch is never passed over silently.
          throw new IllegalArgumentException("The tag for all_schemes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPOINTS: {
          if("layout/dialog_fragment_points_0".equals(tag)) {
            return new DialogFragmentPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_points is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREWARDTIERS: {
          if("layout/dialog_fragment_reward_tiers_0".equals(tag)) {
            return new DialogFragmentRewardTiersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_reward_tiers is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTREWARDSCLAIM: {
          if("layout/dialog_fragment_rewards_claim_0".equals(tag)) {
            return new DialogFragmentRewardsClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_rewards_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNINGCRITERIAITEM: {
          if("layout/earning_criteria_item_0".equals(tag)) {
            return new EarningCriteriaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_criteria_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSCHEMES: {
          if("layout/fragment_all_schemes_0".equals(tag)) {
            return new FragmentAllSchemesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_schemes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEMEDETAILS: {
          if("layout/fragment_scheme_details_0".equals(tag)) {
            return new FragmentSchemeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheme_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEMEINSTRUCTION: {
          if("layout/fragment_scheme_instruction_0".equals(tag)) {
            return new FragmentSchemeInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scheme_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESSFULCLAIM: {
          if("layout/fragment_successful_claim_0".equals(tag)) {
            return new FragmentSuccessfulClaimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_successful_claim is invalid. Received: " + tag);
        }
        case  LAYOUT_JUGLEVELITEM: {
          if("layout/jug_level_item_0".equals(tag)) {
            return new JugLevelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for jug_level_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDCLAIMSELECTITEM: {
          if("layout/reward_claim_select_item_0".equals(tag)) {
            return new RewardClaimSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_claim_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDTIERITEM: {
          if("layout/reward_tier_item_0".equals(tag)) {
            return new RewardTierItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_tier_item is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
        return null;
    }
    // No layout has a case for several root views. A known layout only has its first root's tag
    // checked for null, and then null is returned for every input.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: "layout/reward_tier_item_0" gives
    // R.layout.reward_tier_item, while null or an unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map returns null for a missing key, which becomes 0 here instead of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table; for example, 9 gives
    // "mSelectedRewardPosition".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because its simple name is the same as this class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is built only when it is first used, on the first name
   * lookup.
   */
  private static class InnerBrLookup {
    /**
     * Fifteen entries, one per id from 0 for _all to 14; numbers and names must match the
     * constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listData");
      sKeys.put(2, "mApiResponseData");
      sKeys.put(3, "mClaimSuccessData");
      sKeys.put(4, "mData");
      sKeys.put(5, "mIsVisible");
      sKeys.put(6, "mReason");
      sKeys.put(7, "mResponseData");
      sKeys.put(8, "mRewardData");
      sKeys.put(9, "mSelectedRewardPosition");
      sKeys.put(10, "mSkuList");
      sKeys.put(11, "mViewModel");
      sKeys.put(12, "schemeData");
      sKeys.put(13, "schemeListData");
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Also built on first use; values are layout resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Each key must equal the tag that getDataBinder compares for that layout, or the two
      // lookups disagree.
      sKeys.put("layout/all_schemes_item_0", R.layout.all_schemes_item);
      sKeys.put("layout/dialog_fragment_points_0", R.layout.dialog_fragment_points);
      sKeys.put("layout/dialog_fragment_reward_tiers_0", R.layout.dialog_fragment_reward_tiers);
      sKeys.put("layout/dialog_fragment_rewards_claim_0", R.layout.dialog_fragment_rewards_claim);
      sKeys.put("layout/earning_criteria_item_0", R.layout.earning_criteria_item);
      sKeys.put("layout/fragment_all_schemes_0", R.layout.fragment_all_schemes);
      sKeys.put("layout/fragment_scheme_details_0", R.layout.fragment_scheme_details);
      sKeys.put("layout/fragment_scheme_instruction_0", R.layout.fragment_scheme_instruction);
      sKeys.put("layout/fragment_successful_claim_0", R.layout.fragment_successful_claim);
      sKeys.put("layout/jug_level_item_0", R.layout.jug_level_item);
      sKeys.put("layout/reward_claim_select_item_0", R.layout.reward_claim_select_item);
      sKeys.put("layout/reward_tier_item_0", R.layout.reward_tier_item);
    }
  }
}
