/*
 * Gson maps one product's code, display name and information tables from the "code", "name" and
 * "infoTables" keys. The setters let the same object be built by hand.
 */
package com.o4s.honeywell.model.scangrouped;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A SKU with its information tables.
 */
public class Sku {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Each InfoTable in turn holds Row entries, which carry the document links.
     */
    @SerializedName("infoTables")
    @Expose
    private List<InfoTable> infoTables;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<InfoTable> getInfoTables() {
        return infoTables;
    }

    public void setInfoTables(List<InfoTable> infoTables) {
        this.infoTables = infoTables;
    }
}
