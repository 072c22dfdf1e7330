/*
 * Defines the one navigation action from the scheme instruction screen to the scheme details
 * screen, carrying a non-null Data under "data". The static factory builds the action, and setData
 * can replace the value before navigation. getArguments packs the value into a Bundle under the
 * key that FragmentSchemeDetailsArgs.fromBundle reads on the receiving side. getActionId supplies
 * the destination id, which equality and hashing also use.
 */
package com.o4s.genetronrewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.o4s.genetronrewards.data.Data;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentSchemeInstructionDirections {
    /**
     * The private constructor leaves actionFragmentSchemeInstructionToFragmentSchemeDetails as the
     * only entry point.
     */
    private FragmentSchemeInstructionDirections() {
    }

    @NonNull
    public static FragmentSchemeInstructionDirections.ActionFragmentSchemeInstructionToFragmentSchemeDetails actionFragmentSchemeInstructionToFragmentSchemeDetails(@NonNull Data data) {
        return new FragmentSchemeInstructionDirections.ActionFragmentSchemeInstructionToFragmentSchemeDetails(data);
    }

    /**
     * Holds the outgoing argument for the details screen in a name-to-value map, using the same
     * "data" key that FragmentSchemeDetailsArgs expects.
     */
    public static class ActionFragmentSchemeInstructionToFragmentSchemeDetails implements NavDirections {
        private final HashMap arguments;

        private ActionFragmentSchemeInstructionToFragmentSchemeDetails(@NonNull Data data) {
            this.arguments = new HashMap();
            // Null is rejected here and in setData, so the details screen never receives a missing
            // or null "data" through this action.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        @NonNull
        public FragmentSchemeInstructionDirections.ActionFragmentSchemeInstructionToFragmentSchemeDetails setData(@NonNull Data data) {
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                // Returns this so the replaced value can be chained straight into navigation.
                return this;
            }
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("data")) {
                Data data = (Data)this.arguments.get("data");
                // Writes with putSerializable only when Data is not Parcelable and the value is
                // non-null, otherwise with putParcelable. FragmentSchemeDetailsArgs.toBundle uses
                // the same rule, so both sides produce the same Bundle shape.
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
            // The destination id comes from the app's R class and is also folded into equals and
            // hashCode.
            return R.id.action_fragmentSchemeInstruction_to_fragmentSchemeDetails;
        }

        @NonNull
        public Data getData() {
            return (Data)this.arguments.get("data");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                FragmentSchemeInstructionDirections.ActionFragmentSchemeInstructionToFragmentSchemeDetails that = (FragmentSchemeInstructionDirections.ActionFragmentSchemeInstructionToFragmentSchemeDetails)object;
                // Checks key presence, then Data equality (null-safe), then the action id, and
                // returns false at the first difference.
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
            // Multiplies by 31 between terms: a Data hash of 5 gives 36, then 36*31 + action id =
            // 1116 + action id.
            result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionFragmentSchemeInstructionToFragmentSchemeDetails(actionId=" + this.getActionId() + "){data=" + this.getData() + "}";
        }
    }
}
