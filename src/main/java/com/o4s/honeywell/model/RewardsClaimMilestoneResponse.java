/*
 * Maps the claim reply; Gson fills both fields by reflection, and each stays null when its key is
 * missing, so check getSuccess for null before unboxing it.
 */
package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of "reward/claim/milestone"; reason explains a refusal.
 */
public class RewardsClaimMilestoneResponse {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("reason")
    @Expose
    private String reason;

    public Boolean getSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }
}
