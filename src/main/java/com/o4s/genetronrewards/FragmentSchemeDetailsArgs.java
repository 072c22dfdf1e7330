/*
 * Carries the one required argument, a Data value under the key "data", into the scheme details
 * screen and converts it between a Bundle, a SavedStateHandle and a typed holder. fromBundle and
 * fromSavedStateHandle read and check that key. toBundle and toSavedStateHandle write it back
 * under the same key, so a round trip keeps the value. The Builder assembles an instance from a
 * Data value or from a copy of an existing instance. All state sits in one private map, so every
 * reader and writer must agree on the literal key "data".
 */
package com.o4s.genetronrewards;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.o4s.genetronrewards.data.Data;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentSchemeDetailsArgs implements NavArgs {
    /**
     * Maps argument name to value; the key "data" is the only key ever stored, and instance
     * methods read it back through getData.
     */
    private final HashMap arguments = new HashMap();

    private FragmentSchemeDetailsArgs() {
    }

    /**
     * Copies the builder's map rather than sharing it, so later setData calls on that builder do
     * not change an instance already built.
     */
    private FragmentSchemeDetailsArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the argument out of a navigation Bundle, failing fast instead of returning an instance
     * without a usable Data.
     */
    @NonNull
    public static FragmentSchemeDetailsArgs fromBundle(@NonNull Bundle bundle) {
        FragmentSchemeDetailsArgs __result = new FragmentSchemeDetailsArgs();
        // The class loader is set first so the Bundle can rebuild the stored Data object from this
        // app's classes when get is called below.
        bundle.setClassLoader(FragmentSchemeDetailsArgs.class.getClassLoader());
        if (bundle.containsKey("data")) {
            // Checks at run time that Data can live in a Bundle at all; if it is neither
            // Parcelable nor Serializable, the read stops with UnsupportedOperationException
            // before the value is touched.
            if (!Parcelable.class.isAssignableFrom(Data.class) && !Serializable.class.isAssignableFrom(Data.class)) {
                throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                Data data = (Data)bundle.get("data");
                // A key that is present but mapped to null is rejected as well, so every instance
                // returned here holds a non-null Data.
                if (data == null) {
                    throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("data", data);
                    return __result;
                }
            }
        } else {
            // A missing key has no default to fall back on, so the caller gets
            // IllegalArgumentException.
            throw new IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static FragmentSchemeDetailsArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FragmentSchemeDetailsArgs __result = new FragmentSchemeDetailsArgs();
        // Runs the same presence and null checks as fromBundle, but with no class-loader or
        // serializability step, because the handle hands back the stored object directly.
        if (savedStateHandle.contains("data")) {
            Data data = (Data)savedStateHandle.get("data");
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
    public Data getData() {
        // Every instance made by the two factories or the Builder holds a non-null value here.
        return (Data)this.arguments.get("data");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("data")) {
            Data data = (Data)this.arguments.get("data");
            // Picks the Bundle writer from the declared type of Data. putSerializable is used only
            // when Data is not Parcelable and the value is non-null; every other case, including a
            // null value, goes through putParcelable, where casting null succeeds.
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

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle with the same type-based branching and key, so fromSavedStateHandle can
        // read the result back.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("data")) {
            Data data = (Data)this.arguments.get("data");
            if (!Parcelable.class.isAssignableFrom(Data.class) && data != null) {
                if (!Serializable.class.isAssignableFrom(Data.class)) {
                    throw new UnsupportedOperationException(Data.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
            FragmentSchemeDetailsArgs that = (FragmentSchemeDetailsArgs)object;
            // Two instances differ if only one holds "data"; otherwise the result comes from
            // Data.equals, with two nulls counting as equal.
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
        // Starts at 1 and folds in the Data hash with multiplier 31; a Data hash of 5 gives 31*1+5
        // = 36, and a null Data gives 31.
        result = 31 * result + (this.getData() != null ? this.getData().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "FragmentSchemeDetailsArgs{data=" + this.getData() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so changes made through this builder never reach the original
         * instance.
         */
        public Builder(FragmentSchemeDetailsArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        public Builder(Data data) {
            this.arguments = new HashMap();
            // Rejects null at construction, matching the non-null rule that fromBundle and
            // fromSavedStateHandle enforce.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
            }
        }

        @NonNull
        public FragmentSchemeDetailsArgs build() {
            // Each call copies the current map, so one builder can produce several instances that
            // stay independent of later setData calls.
            FragmentSchemeDetailsArgs result = new FragmentSchemeDetailsArgs(this.arguments);
            return result;
        }

        @NonNull
        public FragmentSchemeDetailsArgs.Builder setData(@NonNull Data data) {
            // The @NonNull annotation does not stop a null at run time, so the check is repeated
            // here before the map entry is replaced.
            if (data == null) {
                throw new IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("data", data);
                return this;
            }
        }

        @NonNull
        public Data getData() {
            return (Data)this.arguments.get("data");
        }
    }
}
