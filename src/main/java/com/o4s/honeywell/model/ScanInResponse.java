/*
 * Maps the scan-in reply into nested classes that mirror the JSON. The response holds data, data
 * holds the list of scans, and each scan holds a product, a status, its points, a timestamp and
 * extra refrigerant facts. Gson fills every level by reflection, so there are only getters. A
 * missing object key leaves its field null, and the getter returns that null as it is. Missing
 * number keys leave the primitive fields at 0.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response of "products/scanin": one verification result per scanned code.
 */
public class ScanInResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Boxed Boolean; null when the key is missing, so unboxing it directly can throw.
     */
    public Boolean getSuccess() {
        return success;
    }

    public Data getData() {
        return data;
    }

    /**
     * The results, in the order of the request's uids.
     */
    public static class Data {
        /**
         * Null when the scans key is absent; since results follow the order of the request's uids,
         * index i here matches uid i there.
         */
        @SerializedName("scans")
        @Expose
        private ArrayList<Scan> scans;

        public ArrayList<Scan> getScans() {
            return scans;
        }

        /**
         * The result for one code: status code Original, Verified, Used or fake, points earned and
         * the product found.
         */
        public static class Scan {
            @SerializedName("product")
            @Expose
            private Product product;
            /**
             * Null if the JSON has no status object, so check it before reading getCode.
             */
            @SerializedName("status")
            @Expose
            private Status status;
            /**
             * A primitive long, so a missing timestamp reads as 0 rather than null.
             */
            @SerializedName("timestamp")
            @Expose
            private long timestamp;
            /**
             * A primitive int, so a scan with no points key reads as 0, and an absent value cannot
             * be told apart from an explicit zero.
             */
            @SerializedName("points")
            @Expose
            private int points;
            /**
             * Null when the JSON carries no additionalInfo object, for example when the product is
             * missing.
             */
            @SerializedName("additionalInfo")
            @Expose
            private AdditionalInfo additionalInfo;

            public Product getProduct() {
                return product;
            }

            public Status getStatus() {
                return status;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public int getPoints() {
                return points;
            }

            public AdditionalInfo getAdditionalInfo() {
                return additionalInfo;
            }

            /**
             * The product the code belongs to; empty for a fake code.
             */
            public static class Product {
                /**
                 * Null when the product JSON is empty, so getSku can return null even when
                 * getProduct does not.
                 */
                @SerializedName("sku")
                @Expose
                private Sku sku;
                @SerializedName("batchId")
                @Expose
                private String batchId;
                /**
                 * Boxed Long, which holds serial numbers beyond the int range and stays null when
                 * the key is absent.
                 */
                @SerializedName("serialNo")
                @Expose
                private Long serialNo;

                public Sku getSku() {
                    return sku;
                }

                public String getBatchId() {
                    return batchId;
                }

                public Long getSerialNo() {
                    return serialNo;
                }

                /**
                 * The product's SKU.
                 */
                public static class Sku {
                    @SerializedName("name")
                    @Expose
                    private String name;
                    @SerializedName("code")
                    @Expose
                    private String code;
                    /**
                     * Null when the SKU has no images object, so guard it before calling
                     * getThumbnail.
                     */
                    @SerializedName("images")
                    @Expose
                    private Images images;

                    public String getName() {
                        return name;
                    }

                    public String getCode() {
                        return code;
                    }

                    public Images getImages() {
                        return images;
                    }

                    /**
                     * Image URLs of the SKU.
                     */
                    public static class Images {
                        /**
                         * Kept as a plain string; Gson does no URL checking.
                         */
                        @SerializedName("thumbnail")
                        @Expose
                        private String thumbnail;

                        public String getThumbnail() {
                            return thumbnail;
                        }
                    }
                }
            }

            /**
             * Verification status and a line of explanation.
             */
            public static class Status {
                /**
                 * A free-form string, not an enum, so any new status text from the server passes
                 * through as it is and comparisons must match its exact case.
                 */
                @SerializedName("code")
                @Expose
                private String code;
                @SerializedName("subText")
                @Expose
                private String subText;

                public String getCode() {
                    return code;
                }

                public String getSubText() {
                    return subText;
                }
            }

            /**
             * Refrigerant facts of the SKU (the "Refigerant" spelling is the field names').
             */
            public static class AdditionalInfo {
                /**
                 * Every refrigerant field is a string, so a numeric-looking value such as the
                 * boiling point is kept as text with whatever units the server puts in it.
                 */
                @SerializedName("refigerantType")
                @Expose
                private String refigerantType;
                @SerializedName("refigerantClass")
                @Expose
                private String refigerantClass;
                @SerializedName("lubricantUsed")
                @Expose
                private String lubricantUsed;
                @SerializedName("boilingPoint")
                @Expose
                private String boilingPoint;
                @SerializedName("flammabilityInfo")
                @Expose
                private String flammabilityInfo;

                public String getRefigerantType() {
                    return refigerantType;
                }

                public String getRefigerantClass() {
                    return refigerantClass;
                }

                public String getLubricantUsed() {
                    return lubricantUsed;
                }

                public String getBoilingPoint() {
                    return boilingPoint;
                }

                public String getFlammabilityInfo() {
                    return flammabilityInfo;
                }
            }
        }
    }
}
