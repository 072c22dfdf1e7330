package com.o4s.honeywell.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of "user/create-user" and "user/register". The user object is stored as JSON in the
 * preference user_login_response and read back as RegisterUserResponse.User.
 */
public class RegisterUserResponse {
    /**
     * success is a boxed Boolean and is null when the key is missing, so test it with
     * Boolean.TRUE.equals rather than unboxing.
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
     * Session tokens and profile state of the signed-in user. suggestedCompanyName comes with
     * success false when the company name looks like a known one.
     */
    public static class Data {
        @SerializedName("user")
        @Expose
        private User user;
        @SerializedName("accessToken")
        @Expose
        private String accessToken;
        @SerializedName("authToken")
        @Expose
        private String authToken;
        /**
         * A missing isProfileComplete stays null, and unboxing it into a boolean throws
         * NullPointerException.
         */
        @SerializedName("isProfileComplete")
        @Expose
        private Boolean isProfileComplete;
        @SerializedName("suggestedCompanyName")
        @Expose
        private String suggestedCompanyName;

        public User getUser() {
            return user;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getAuthToken() {
            return authToken;
        }

        public Boolean getIsProfileComplete() {
            return isProfileComplete;
        }

        public String getSuggestedCompanyName() {
            return suggestedCompanyName;
        }
    }

    /**
     * The user fields the app reads back: type (TRADE_PARTNER or CONTRACTOR) and name.
     */
    public static class User {
        /**
         * User objects are stored as JSON in user_login_response and parsed back with these keys.
         * Renaming a key leaves that field null in users already stored.
         */
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;

        public String getType() {
            return type;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
