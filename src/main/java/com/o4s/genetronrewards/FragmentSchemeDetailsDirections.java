/*
 * Defines the three navigation actions that leave the scheme details screen, leading to the reward
 * tiers, reward claim and check points dialogs. Each static factory returns an action object that
 * keeps its arguments in a private map, names its destination through getActionId and packs the
 * map into a Bundle through getArguments for the navigation component. The tiers and check points
 * actions carry only a non-null Data under "data". The claim action also carries an int under
 * "position". Setters return the same object, so calls can be chained before the action is handed
 * to the navigator.
 */
package com.o4s.genetronrewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.o4s.genetronrewards.data.Data;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentSchemeDetailsDirections {
    /**
     * The private constructor leaves the static factories below as the only way to obtain actions.
     */
    private FragmentSchemeDetailsDirections() {
    }

    @NonNull
    public static FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardTiers actionFragmentSchemeDetailsToDialogFragmentRewardTiers(@NonNull Data data) {
        return new FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardTiers(data);
    }

    @NonNull
    public static FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardClaim actionFragmentSchemeDetailsToDialogFragmentRewardClaim(@NonNull Data data, int position) {
        return new FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardClaim(data, position);
    }

    @NonNull
    public static FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentCheckPoints actionFragmentSchemeDetailsToDialogFragmentCheckPoints(@NonNull Data data) {
        return new FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentCheckPoints(data);
    }

    /**
     * Action to the check points dialog carrying one Data argument; its equality and hash cover
     * the action id as well as the data.
     */
    public static class ActionFragmentSchemeDetailsToDialogFragmentCheckPoints implements NavDirections {
        private final HashMap arguments;

        private ActionFragmentSchemeDetailsToDialogFragmentCheckPoints(@NonNull Data data) {
            this.arguments = new HashMap();
            // Null is rejected both here and in setData, so "data" is always present and non-null
            // for the life of the action.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        @NonNull
        public FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentCheckPoints setData(@NonNull Data data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                // Returns this so more setters can be chained on the same action object.
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("data")) {
                Data data = (Data)this.arguments.get("data");
                // Chooses the writer from the declared type of Data: putSerializable only when
                // Data is not Parcelable and the value is non-null, otherwise putParcelable. A
                // type that is neither Parcelable nor Serializable fails here, at navigation time,
                // with UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(Data.class) && data != null) {
                    if (!Serializable.class.isAssignableFrom(Data.class)) {
                        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("data", (Serializable)Serializable.class.cast(data));
                } else {
                    __result.putParcelable("data", (Parcelable)Parcelable.class.cast(data));
                }
            }

            return __result;
        }

        public int getActionId() {
            // The destination id comes from the app's R class; the same value is folded into
            // equals and hashCode, so actions with equal data but different ids never compare
            // equal.
            return R.id.action_fragmentSchemeDetails_to_dialogFragmentCheckPoints;
        }

        @NonNull
        public Data getData() {
            return (Data)this.arguments.get("data");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentCheckPoints that = (FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentCheckPoints)object;
                // Compares key presence first, then the Data values (null-safe), then the action
                // ids; the first mismatch returns false.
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
            // Folds in the Data hash, then the action id, each time multiplying the running value
            // by 31. A Data hash of 5 gives 36, then 36*31 + action id = 1116 + action id.
            result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionFragmentSchemeDetailsToDialogFragmentCheckPoints(actionId=" + this.getActionId() + "){data=" + this.getData() + "}";
        }
    }

    /**
     * Action to the reward claim dialog carrying a Data and an int position, both written into the
     * Bundle that getArguments returns.
     */
    public static class ActionFragmentSchemeDetailsToDialogFragmentRewardClaim implements NavDirections {
        private final HashMap arguments;

        private ActionFragmentSchemeDetailsToDialogFragmentRewardClaim(@NonNull Data data, int position) {
            this.arguments = new HashMap();
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                // Position is boxed to Integer in the map. getArguments and getPosition unbox it,
                // and they rely on this constructor having always stored a value.
                this.arguments.put("position", position);
            }
        }

        @NonNull
        public FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardClaim setData(@NonNull Data data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                return this;
            }
        }

        @NonNull
        public FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardClaim setPosition(int position) {
            // Accepts any int and overwrites the earlier value; no null check is needed for a
            // primitive.
            this.arguments.put("position", position);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("data")) {
                Data data = (Data)this.arguments.get("data");
                if (!Parcelable.class.isAssignableFrom(Data.class) && data != null) {
                    if (!Serializable.class.isAssignableFrom(Data.class)) {
                        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("data", (Serializable)Serializable.class.cast(data));
                } else {
                    __result.putParcelable("data", (Parcelable)Parcelable.class.cast(data));
                }
            }

            // Writes the position with putInt under "position", so the destination reads it back
            // as a plain int.
            if (this.arguments.containsKey("position")) {
                __result.putInt("position", (Integer)this.arguments.get("position"));
            }

            return __result;
        }

        public int getActionId() {
            return R.id.action_fragmentSchemeDetails_to_dialogFragmentRewardClaim;
        }

        @NonNull
        public Data getData() {
            return (Data)this.arguments.get("data");
        }

        public int getPosition() {
            // Unboxes the stored Integer; the constructor always stores one, so a value is always
            // present here.
            return (Integer)this.arguments.get("position");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardClaim that = (FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardClaim)object;
                if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                    return false;
                } else if (this.getData() == null ? that.getData() != null : !this.getData().equals(that.getData())) {
                    return false;
                } else if (this.arguments.containsKey("position") != that.arguments.containsKey("position")) {
                    return false;
                } else if (this.getPosition() != that.getPosition()) {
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
            // Folds in Data hash, position and action id in that order, each time multiplying the
            // running value by 31. For a Data hash of 5 and position 2: 36, then 36*31+2 = 1118,
            // then 1118*31 + action id = 34658 + action id. Overflow wraps silently in int
            // arithmetic.
            result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
            result = 31 * result + this.getPosition();
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            // Lists the action id, then each argument, matching the fields that equals compares.
            return "ActionFragmentSchemeDetailsToDialogFragmentRewardClaim(actionId=" + this.getActionId() + "){data=" + this.getData() + ", position=" + this.getPosition() + "}";
        }
    }

    /**
     * Action to the reward tiers dialog carrying only a Data; it has the same shape as the check
     * points action but a different destination id.
     */
    public static class ActionFragmentSchemeDetailsToDialogFragmentRewardTiers implements NavDirections {
        private final HashMap arguments;

        private ActionFragmentSchemeDetailsToDialogFragmentRewardTiers(@NonNull Data data) {
            this.arguments = new HashMap();
            // Null is refused here and again in setData, so getArguments always has a non-null
            // value to write.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        @NonNull
        public FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardTiers setData(@NonNull Data data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("data")) {
                Data data = (Data)this.arguments.get("data");
                // Uses the same type-based choice between putSerializable and putParcelable as the
                // other actions, under the same "data" key the receiving screen reads.
                if (!Parcelable.class.isAssignableFrom(Data.class) && data != null) {
                    if (!Serializable.class.isAssignableFrom(Data.class)) {
                        throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("data", (Serializable)Serializable.class.cast(data));
                } else {
                    __result.putParcelable("data", (Parcelable)Parcelable.class.cast(data));
                }
            }

            return __result;
        }

        public int getActionId() {
            // This id is what makes the action distinct from the check points action, because both
            // carry identical argument sets.
            return R.id.action_fragmentSchemeDetails_to_dialogFragmentRewardTiers;
        }

        @NonNull
        public Data getData() {
            return (Data)this.arguments.get("data");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardTiers that = (FragmentSchemeDetailsDirections.ActionFragmentSchemeDetailsToDialogFragmentRewardTiers)object;
                if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                    // Equality requires matching key presence, equal Data (null-safe) and the same
                    // destination id.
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
            // With a Data hash of 5 the result is 36*31 + action id, that is 1116 + action id.
            result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionFragmentSchemeDetailsToDialogFragmentRewardTiers(actionId=" + this.getActionId() + "){data=" + this.getData() + "}";
        }
    }
}
