/*
 * Builds the navigation action to the successful claim screen together with its one required
 * argument. The static factory creates the action, which keeps the claim data in a map under the
 * key "data". getActionId and getArguments give a NavDirections user the target action and a
 * Bundle of that argument. equals, hashCode and toString all work from the same action id and
 * data.
 */
package com.o4s.genetronrewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.o4s.genetronrewards.data.ClaimRewardsData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the single action that leads from the reward claim dialog to the claim receipt, carrying
 * the claim the server returned.
 */
public class DialogFragmentRewardClaimDirections {
    /**
     * Private, because the class only offers the static factory.
     */
    private DialogFragmentRewardClaimDirections() {
    }

    @NonNull
    public static DialogFragmentRewardClaimDirections.ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim actionDialogFragmentRewardClaimToFragmentSuccessfulClaim(@NonNull ClaimRewardsData data) {
        return new DialogFragmentRewardClaimDirections.ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim(data);
    }

    public static class ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim implements NavDirections {
        private final HashMap arguments;

        private ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim(@NonNull ClaimRewardsData data) {
            this.arguments = new HashMap();
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        @NonNull
        public DialogFragmentRewardClaimDirections.ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim setData(@NonNull ClaimRewardsData data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            // The put method depends on ClaimRewardsData's declared type, not on the instance. A
            // Parcelable type goes through putParcelable, otherwise a Serializable type goes
            // through putSerializable, and a type that is neither throws
            // UnsupportedOperationException. A null data value also takes the putParcelable
            // branch.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("data")) {
                ClaimRewardsData data = (ClaimRewardsData)this.arguments.get("data");
                if (!Parcelable.class.isAssignableFrom(ClaimRewardsData.class) && data != null) {
                    if (!Serializable.class.isAssignableFrom(ClaimRewardsData.class)) {
                        throw new UnsupportedOperationException(ClaimRewardsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("data", (Serializable)Serializable.class.cast(data));
                } else {
                    __result.putParcelable("data", (Parcelable)Parcelable.class.cast(data));
                }
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_dialogFragmentRewardClaim_to_fragmentSuccessfulClaim;
        }

        @NonNull
        public ClaimRewardsData getData() {
            // The cast never meets a missing key, because both the constructor and setData refuse
            // null.
            return (ClaimRewardsData)this.arguments.get("data");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                DialogFragmentRewardClaimDirections.ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim that = (DialogFragmentRewardClaimDirections.ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim)object;
                // Two actions are equal when both hold "data" or neither does, their data are
                // equal or both null, and their action ids match.
                if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                    return false;
                } else if (this.getData() == null ? that.getData() != null : !this.getData().equals(that.getData())) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // This combines the same fields that equals compares, so equal actions hash alike. For
            // example, with null data the result is 31 * 31 + actionId, that is 961 + actionId.
            result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionDialogFragmentRewardClaimToFragmentSuccessfulClaim(actionId=" + this.getActionId() + "){data=" + this.getData() + "}";
        }
    }
}
