package com.o4s.honeywell.model.profile.updateprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.o4s.honeywell.model.RegisterUserResponse;

/**
 * Response of "user/update-profile/v2". The user has the shape of RegisterUserResponse.User, since
 * it replaces the stored user_login_response.
 */
public class UpdateProfileResponse {
    /**
     * Boxed, so a reply without this key leaves it null, and unboxing it straight into a boolean
     * throws.
     */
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
     * The updated user.
     */
    public static class Data {
        @SerializedName("user")
        @Expose
        private RegisterUserResponse.User user;

        /**
         * Null when the reply has no data object or that object has no user.
         */
        public RegisterUserResponse.User getUser() {
            return user;
        }
    }
}
