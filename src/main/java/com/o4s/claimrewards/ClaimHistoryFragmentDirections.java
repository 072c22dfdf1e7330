/*
 * Builds the navigation directions that leave the claim history screen: one to a QR scan dialog
 * that carries a required qrCodeData string, and one to a receive-claim dialog that carries no
 * arguments. The QR action keeps its argument in a map, rejects null in both its constructor and
 * its setter, and copies the value into a fresh Bundle when navigation asks for arguments.
 * Equality and hashing combine the argument with the action id.
 */
package com.o4s.claimrewards;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ClaimHistoryFragmentDirections {
    private ClaimHistoryFragmentDirections() {
    }

    /**
     * The null check lives in the private constructor, so passing null here throws
     * IllegalArgumentException before any directions object exists.
     */
    public static ActionClaimHistoryFragmentToDialogFragmentQRScan actionClaimHistoryFragmentToDialogFragmentQRScan(@NonNull String qrCodeData) {
        return new ActionClaimHistoryFragmentToDialogFragmentQRScan(qrCodeData);
    }

    /**
     * No arguments are needed for this destination, so the plain action-only directions object
     * carries just the action id.
     */
    public static NavDirections actionClaimHistoryFragmentToDialogFragmentReceiveClaim() {
        return new ActionOnlyNavDirections(R.id.action_claimHistoryFragment_to_dialogFragmentReceiveClaim);
    }

    public static class ActionClaimHistoryFragmentToDialogFragmentQRScan implements NavDirections {
        /**
         * Raw map keyed by argument name; values are cast back to String when read.
         */
        private final HashMap arguments = new HashMap();

        private ActionClaimHistoryFragmentToDialogFragmentQRScan(@NonNull String qrCodeData) {
            if (qrCodeData == null) {
                throw new IllegalArgumentException("Argument \"qrCodeData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("qrCodeData", qrCodeData);
            }
        }

        @NonNull
        public ActionClaimHistoryFragmentToDialogFragmentQRScan setQrCodeData(@NonNull String qrCodeData) {
            if (qrCodeData == null) {
                throw new IllegalArgumentException("Argument \"qrCodeData\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("qrCodeData", qrCodeData);
                return this;
            }
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor and setter both store the key and nothing removes it, so this branch
            // is always taken and the Bundle always holds qrCodeData.
            if (this.arguments.containsKey("qrCodeData")) {
                String qrCodeData = (String) this.arguments.get("qrCodeData");
                __result.putString("qrCodeData", qrCodeData);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_claimHistoryFragment_to_dialogFragmentQRScan;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getQrCodeData() {
            return (String) this.arguments.get("qrCodeData");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ClaimHistoryFragmentDirections.ActionClaimHistoryFragmentToDialogFragmentQRScan that = (ClaimHistoryFragmentDirections.ActionClaimHistoryFragmentToDialogFragmentQRScan)object;
                // Compares key presence first, then the string null-safely, and only then the
                // action id; all three must match.
                if (this.arguments.containsKey("qrCodeData") != that.arguments.containsKey("qrCodeData")) {
                    return false;
                } else if (this.getQrCodeData() != null) {
                    if (!this.getQrCodeData().equals(that.getQrCodeData())) {
                        return false;
                    }
                } else if (that.getQrCodeData() != null) {
                    return false;
                }

                return this.getActionId() == that.getActionId();
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: a qrCodeData of "a" (hash 97) gives 31 + 97 = 128, and then 31 * 128 +
            // actionId = 3968 + actionId.
            result = 31 * result + (this.getQrCodeData() != null ? this.getQrCodeData().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionClaimHistoryFragmentToDialogFragmentQRScan(actionId=" + this.getActionId() + "){qrCodeData=" + this.getQrCodeData() + "}";
        }
    }
}
