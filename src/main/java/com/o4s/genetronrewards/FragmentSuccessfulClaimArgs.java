/*
 * Carries the one required argument, a ClaimRewardsData under the key "data", into the successful
 * claim screen. fromBundle and fromSavedStateHandle read and check that key, and toBundle and
 * toSavedStateHandle write it back, so values round-trip through either container. The Builder
 * assembles an instance from a value or copies an existing one. One private map holds all state,
 * and every path reads or writes only the key "data".
 */
package com.o4s.genetronrewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.o4s.genetronrewards.data.ClaimRewardsData;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentSuccessfulClaimArgs implements NavArgs {
    /**
     * Maps argument name to value; only "data" is stored, and it holds a ClaimRewardsData.
     */
    private final HashMap arguments = new HashMap();

    private FragmentSuccessfulClaimArgs() {
    }

    private FragmentSuccessfulClaimArgs(HashMap argumentsMap) {
        // Copies the builder's map, so an instance already built is unaffected by later builder
        // changes.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Rebuilds the argument from a navigation Bundle and throws rather than returning an instance
     * that lacks a usable value.
     */
    @NonNull
    public static FragmentSuccessfulClaimArgs fromBundle(@NonNull Bundle bundle) {
        FragmentSuccessfulClaimArgs __result = new FragmentSuccessfulClaimArgs();
        // The class loader is set before get is called so the Bundle can rebuild ClaimRewardsData
        // from this app's classes.
        bundle.setClassLoader(FragmentSuccessfulClaimArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // Fails with UnsupportedOperationException when ClaimRewardsData is neither Parcelable
            // nor Serializable, since such a type could not have been stored in a Bundle.
            if (!Parcelable.class.isAssignableFrom(ClaimRewardsData.class) && !Serializable.class.isAssignableFrom(ClaimRewardsData.class)) {
                throw new UnsupportedOperationException(ClaimRewardsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                ClaimRewardsData data = (ClaimRewardsData)bundle.get("data");
                // A key mapped to null is refused, so each instance returned here holds a non-null
                // ClaimRewardsData.
                if (data == null) {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("data", data);
                    return __result;
                }
            }
        } else {
            // Without the key there is no default, so the read stops with
            // IllegalArgumentException.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static FragmentSuccessfulClaimArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FragmentSuccessfulClaimArgs __result = new FragmentSuccessfulClaimArgs();
        // Repeats the presence and null checks from fromBundle but skips the class-loader and type
        // checks, because the handle returns the stored object itself.
        if (savedStateHandle.contains("data")) {
            ClaimRewardsData data = (ClaimRewardsData)savedStateHandle.get("data");
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("data", data);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public ClaimRewardsData getData() {
        // Non-null for every instance made by the factories or the Builder.
        return (ClaimRewardsData)this.arguments.get("data");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            ClaimRewardsData data = (ClaimRewardsData)this.arguments.get("data");
            // Uses putSerializable only when ClaimRewardsData is not Parcelable and the value is
            // non-null; every other case, including null, goes to putParcelable, where casting
            // null succeeds.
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

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Uses the same key and type branching as toBundle, so fromSavedStateHandle accepts what
        // this returns.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("data")) {
            ClaimRewardsData data = (ClaimRewardsData)this.arguments.get("data");
            if (!Parcelable.class.isAssignableFrom(ClaimRewardsData.class) && data != null) {
                if (!Serializable.class.isAssignableFrom(ClaimRewardsData.class)) {
                    throw new UnsupportedOperationException(ClaimRewardsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.set("data", (Serializable)Serializable.class.cast(data));
            } else {
                __result.set("data", (Parcelable)Parcelable.class.cast(data));
            }
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            FragmentSuccessfulClaimArgs that = (FragmentSuccessfulClaimArgs)object;
            // Instances differ when only one holds "data"; otherwise ClaimRewardsData.equals
            // decides, and two nulls are equal.
            if (this.arguments.containsKey("data") != that.arguments.containsKey("data")) {
                return false;
            } else {
                return this.getData() == null ? that.getData() == null : this.getData().equals(that.getData());
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Starting at 1, the result is 31 plus the value's hash; a hash of 5 gives 36, and a null
        // value gives 31.
        result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "FragmentSuccessfulClaimArgs{data=" + this.getData() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so setData on this builder leaves the original untouched.
         */
        public Builder(FragmentSuccessfulClaimArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder(ClaimRewardsData data) {
            this.arguments = new HashMap();
            // Refuses null up front, keeping the same non-null rule as the two factories.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        @NonNull
        public FragmentSuccessfulClaimArgs build() {
            // Copies the current map on each call, so one builder can produce several independent
            // instances.
            FragmentSuccessfulClaimArgs result = new FragmentSuccessfulClaimArgs(this.arguments);
            return result;
        }

        @NonNull
        public FragmentSuccessfulClaimArgs.Builder setData(@NonNull ClaimRewardsData data) {
            // The @NonNull annotation is not enforced at run time, so null is checked here before
            // the stored value is replaced.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                return this;
            }
        }

        @NonNull
        public ClaimRewardsData getData() {
            return (ClaimRewardsData)this.arguments.get("data");
        }
    }
}
