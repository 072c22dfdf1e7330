package com.o4s.honeywell.model.scangrouped;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of "scans/group-by-sku": the user's scanned products counted per SKU. The OTP calls map
 * their response to it too and read only success.
 */
public class ScanGroupedByResponse {
    /**
     * Null when the key is absent, so unboxing it directly can throw.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /**
     * One item per scanned SKU.
     */
    public static class Data {
        @SerializedName("items")
        @Expose
        private List<Item> items;

        /**
         * Null when data has no items key, and data itself is null when the reply has none.
         */
        public List<Item> getItems() {
            return items;
        }
    }
}
