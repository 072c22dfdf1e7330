package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of "reward/claim/history" and "reward/fulfilment/history": data is the page of claims.
 */
public class RewardsFulfilledListResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * data is null, not an empty list, when the key is absent, so check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data;

    public Boolean getSuccess() {
        return success;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * One fulfilled milestone reward: its code, the other party's company and the time it was
     * handed out.
     */
    public static class Data {
        /**
         * sku is null when the key is absent, so guard it before calling getCode.
         */
        @SerializedName("sku")
        @Expose
        private Sku sku;
        @SerializedName("claimId")
        @Expose
        private String claimId;
        @SerializedName("companyName")
        @Expose
        private String companyName;
        /**
         * This is a primitive long, so a missing timestamp reads as 0 and cannot be told apart
         * from a real 0.
         */
        @SerializedName("timestamp")
        @Expose
        private long timestamp;

        public Sku getSku() {
            return sku;
        }

        public String getClaimId() {
            return claimId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        /**
         * The SKU the reward was earned on.
         */
        public static class Sku {
            @SerializedName("code")
            @Expose
            private String code;

            public String getCode() {
                return code;
            }
        }
    }
}
