package com.o4s.honeywell.model.scangrouped;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One information table of a SKU.
 */
public class InfoTable_ {
    @SerializedName("rows")
    @Expose
    private List<Row_> rows;

    public List<Row_> getRows() {
        return rows;
    }

    public void setRows(List<Row_> rows) {
        this.rows = rows;
    }
}
