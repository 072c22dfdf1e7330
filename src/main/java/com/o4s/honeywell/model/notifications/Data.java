package com.o4s.honeywell.model.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The page's notifications; an empty list means there are no more.
 */
public class Data {
    /**
     * list is null when the key is absent, so check for null as well as empty.
     */
    @SerializedName("list")
    @Expose
    private java.util.List<List> list;

    public java.util.List<List> getList() {
        return list;
    }
}
