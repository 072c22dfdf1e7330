/*
 * Maps the milestone-log reply into nested classes that mirror the JSON: the response holds data,
 * data holds the items, each item holds a SKU, and each SKU holds its milestone criteria. Gson
 * fills every level by reflection, so the classes have only getters. A missing object key leaves
 * its field null, and the getter returns that null as it is. Code that walks the chain down to
 * getRewardCode must therefore check each level.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of "reward-milestone-logs/": the user's progress towards each SKU's reward milestone.
 */
public class RewardsListResponse {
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
     * One page of milestone entries.
     */
    public static class Data {
        /**
         * Null when the items key is absent; an empty JSON array gives an empty list instead.
         */
        @SerializedName("items")
        @Expose
        private ArrayList<Item> items;

        public ArrayList<Item> getItems() {
            return items;
        }

        /**
         * A SKU with its milestone; timestamp is the user's latest scan of it.
         */
        public static class Item {
            @SerializedName("sku")
            @Expose
            private Sku sku;
            /**
             * A primitive long, so a missing or null timestamp in the JSON leaves it at 0 rather
             * than null.
             */
            @SerializedName("timestamp")
            @Expose
            private long timestamp;

            public Sku getSku() {
                return sku;
            }

            public long getTimestamp() {
                return timestamp;
            }

            /**
             * The SKU and its milestone.
             */
            public static class Sku {
                @SerializedName("code")
                @Expose
                private String code;
                @SerializedName("name")
                @Expose
                private String name;
                @SerializedName("milestoneCriteria")
                @Expose
                private MilestoneCriteria milestoneCriteria;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                public MilestoneCriteria getMilestoneCriteria() {
                    return milestoneCriteria;
                }

                /**
                 * Scans counted towards the milestone and scans it needs. Once reached, the reward
                 * is claimable with rewardCode.
                 */
                public static class MilestoneCriteria {
                    /**
                     * Boxed Integer, so an absent count is null and unboxing it in arithmetic
                     * throws; with scanned 3 and required 5, required minus scanned gives 2 scans
                     * still to go.
                     */
                    @SerializedName("scanned")
                    @Expose
                    private Integer scanned;
                    @SerializedName("required")
                    @Expose
                    private Integer required;
                    /**
                     * Boxed Boolean, so a missing flag is null and using it directly in a
                     * condition throws NullPointerException; Boolean.TRUE.equals treats null as
                     * false.
                     */
                    @SerializedName("isClaimable")
                    @Expose
                    private Boolean isClaimable;
                    /**
                     * May be null while the milestone is not yet reached, since Gson leaves it
                     * unset when the key is absent or null.
                     */
                    @SerializedName("rewardCode")
                    @Expose
                    private String rewardCode;

                    public Integer getScanned() {
                        return scanned;
                    }

                    public Integer getRequired() {
                        return required;
                    }

                    public Boolean getIsClaimable() {
                        return isClaimable;
                    }

                    public String getRewardCode() {
                        return rewardCode;
                    }
                }
            }
        }
    }
}
