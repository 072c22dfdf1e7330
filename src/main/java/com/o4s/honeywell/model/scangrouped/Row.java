/*
 * Holds the document links of one information-table row as Gson reads them. Each field is a plain
 * string and stays null when its key is absent from the answer.
 */
package com.o4s.honeywell.model.scangrouped;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Document links of a SKU.
 */
public class Row {
    @SerializedName("infographic")
    @Expose
    private String infographic;
    @SerializedName("ptCharts")
    @Expose
    private String ptCharts;
    /**
     * The JSON key is the upper-case "MSDS" while the field is lower case, so only the annotation
     * links the two.
     */
    @SerializedName("MSDS")
    @Expose
    private String msds;
    @SerializedName("specifications")
    @Expose
    private String specifications;
    @SerializedName("retrofitGuide")
    @Expose
    private String retrofitGuide;
    @SerializedName("videoLink")
    @Expose
    private String videoLink;

    public String getInfographic() {
        return infographic;
    }

    public void setInfographic(String infographic) {
        this.infographic = infographic;
    }

    public String getPtCharts() {
        return ptCharts;
    }

    /**
     * The getter and setter keep the upper-case spelling of the JSON key rather than the field's
     * spelling.
     */
    public String getMSDS() {
        return msds;
    }

    public void setMSDS(String msds) {
        this.msds = msds;
    }

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
    }

    public void setRetrofitGuide(String retrofitGuide) {
        this.retrofitGuide = retrofitGuide;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }
}
