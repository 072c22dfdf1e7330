/*
 * Gson fills the rows list from the "rows" key of one information table. The setter lets code
 * build a table by hand without JSON.
 */
package com.o4s.honeywell.model.scangrouped;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One information table of a SKU.
 */
public class InfoTable {
    @SerializedName("rows")
    @Expose
    private List<Row> rows;

    public List<Row> getRows() {
        return rows;
    }

    public void setRows(List<Row> rows) {
        this.rows = rows;
    }
}
