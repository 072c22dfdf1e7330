package com.o4s.honeywell.model.scangrouped;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A SKU and how many of its products the user has scanned.
 */
public class Item {
    @SerializedName("sku")
    @Expose
    private Sku sku;
    /**
     * Boxed, so an absent count reads as null and unboxing it to int throws.
     */
    @SerializedName("count")
    @Expose
    private Integer count;

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
