/*
 * Holds the single required qrCodeData string for the QR scan dialog and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle each throw
 * IllegalArgumentException when the key is absent or its value is null, so an instance they
 * produce always holds a non-null string. Builder keeps a separate mutable map that is seeded from
 * an existing instance or from a string, and build() copies it into a new instance. Equality and
 * hashing depend only on qrCodeData.
 */
package com.o4s.claimrewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DialogFragmentQRScanArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; getters cast the value back to String.
     */
    private final HashMap arguments = new HashMap();

    private DialogFragmentQRScanArgs() {
    }

    /**
     * putAll copies the entries into this instance's own map, so later Builder changes do not
     * reach an instance that is already built.
     */
    private DialogFragmentQRScanArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DialogFragmentQRScanArgs fromBundle(@NonNull Bundle bundle) {
        DialogFragmentQRScanArgs __result = new DialogFragmentQRScanArgs();
        // Set before any read so that values unparcelled from the bundle resolve classes with this
        // app's class loader.
        bundle.setClassLoader(DialogFragmentQRScanArgs.class.getClassLoader());
        // Two distinct failures: a missing key and a key that is present with a null value each
        // throw IllegalArgumentException with its own message.
        if (bundle.containsKey("qrCodeData")) {
            String qrCodeData;
            qrCodeData = bundle.getString("qrCodeData");
            if (qrCodeData == null) {
                throw new IllegalArgumentException("Argument \"qrCodeData\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("qrCodeData", qrCodeData);
                return __result;
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qrCodeData\" is missing and does not have an android:defaultValue");
        }
    }

    @NonNull
    public static DialogFragmentQRScanArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        DialogFragmentQRScanArgs __result = new DialogFragmentQRScanArgs();
        if (savedStateHandle.contains("qrCodeData")) {
            String qrCodeData;
            // The generic get is assigned to a String, so a stored value of another type throws
            // ClassCastException here rather than IllegalArgumentException.
            qrCodeData = savedStateHandle.get("qrCodeData");
            if (qrCodeData == null) {
                throw new IllegalArgumentException("Argument \"qrCodeData\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("qrCodeData", qrCodeData);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"qrCodeData\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getQrCodeData() {
        return (String) this.arguments.get("qrCodeData");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every way of building an instance stores the key, so the Bundle normally carries
        // qrCodeData; the check only guards an empty map.
        if (this.arguments.containsKey("qrCodeData")) {
            String qrCodeData = (String) this.arguments.get("qrCodeData");
            __result.putString("qrCodeData", qrCodeData);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Each call returns a new handle, so changes made to it do not flow back into these args.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("qrCodeData")) {
            String qrCodeData = (String) this.arguments.get("qrCodeData");
            __result.set("qrCodeData", qrCodeData);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            DialogFragmentQRScanArgs that = (DialogFragmentQRScanArgs) object;
            if (this.arguments.containsKey("qrCodeData") != that.arguments.containsKey("qrCodeData")) {
                return false;
            }
            // Null-safe comparison: two null values count as equal, and a null compared with a
            // non-null value does not.
            if (getQrCodeData() != null ? !getQrCodeData().equals(that.getQrCodeData()) : that.getQrCodeData() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int result = 1;
        // Example: qrCodeData "a" (hash 97) gives 31 * 1 + 97 = 128; a null value gives 31.
        result = 31 * result + (getQrCodeData() != null ? getQrCodeData().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "DialogFragmentQRScanArgs{" +
                "qrCodeData=" + getQrCodeData() +
                "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(DialogFragmentQRScanArgs original) {
            // Copies the original's entries, so setters on this builder leave the original
            // instance unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String qrCodeData) {
            if (qrCodeData == null) {
                // Rejects null up front, so build() never yields an instance without a value when
                // the builder was started from a string.
                throw new IllegalArgumentException("Argument \"qrCodeData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("qrCodeData", qrCodeData);
        }

        @NonNull
        public DialogFragmentQRScanArgs build() {
            // Each call makes a new instance with its own copy of the map, so one builder can
            // produce several independent args objects.
            DialogFragmentQRScanArgs result = new DialogFragmentQRScanArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setQrCodeData(@NonNull String qrCodeData) {
            if (qrCodeData == null) {
                throw new IllegalArgumentException("Argument \"qrCodeData\" is marked as non-null but was passed a null value.");
            }
            // Overwrites any earlier value for the key; the builder is returned so calls can be
            // chained.
            this.arguments.put("qrCodeData", qrCodeData);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getQrCodeData() {
            return (String) arguments.get("qrCodeData");
        }
    }
}
