/*
 * Shared string keys, flags and fixed values: preference and extra names, fragment tags,
 * registration labels and two web addresses. The only keys used within this document are
 * ANDROID_APP_UPDATE_INFO and FORCE_UPDATE_LAST_CHECK_DATE, both read by FirebaseUtility. Fields
 * marked final are compile-time constants. The rest are plain public static fields, so any code in
 * the process can reassign them.
 */
package com.o4s.honeywell.common;

public class Constants {
    public static final String CLIENT_KEY = "_client";
    public static final String CLIENT_VERSION_KEY = "_clientVersion";
    public static final String CLIENT_PLATFORM_KEY = "_platform";
    public static final String CLIENT_LOCATION_KEY = "_location";
    public static final String ACCESS_TOKEN_KEY = "accessToken";
    public static final String AUTH_TOKEN_KEY = "authToken";

    public static final String CLIENT_NAME = "genetron";
    /**
     * A plain version string. FirebaseUtility does not read it; it compares remote values against
     * the integer 54 instead, so the two must be kept in step by hand.
     */
    public static final String CLIENT_VERSION = "4.1.3";
    public static final String PLATFORM = "android";


    public static final String ARRAY_LIST_SCAN_RESULT = "array_list_scan_result";
    public static final String ARRAY_LIST_SCAN_RESULT_BUNDLES = "array_list_scan_result_bundles";


    public static final String FOLDER_NAME = "HoneyWell";

    public static final String USER_LOGIN_RESPONSE = "user_login_response";
    public static final String SCHEME_AVAILABLE = "scheme_available";

    public static final String SCHEME_DEEPLINK = "/app/scheme";
    /**
     * These fields are not final, so a reassignment anywhere changes the value for every later
     * reader until the process restarts.
     */
    public static String externalBarcode = "externalBarcode";
    public static String scannedUID = "scannedUID";

    public static String setDefaultSelected = "setDefaultSelected";
    public static String FRAG_TAG_SCAN = "scan";
    public static String FRAG_TAG_HOME = "home";
    public static String FRAG_TAG_HISTORY = "history";
    public static String FRAG_TAG_REWARDS = "rewards";

    /**
     * These two values contain capitals and a space, so any comparison against them must match
     * that exact text.
     */
    public static String CONTRACTOR = "Contractor";
    public static String TRADE_PARTNER = "Trade Partner";
    public static String REGISTER_TYPE = "register_type";

    public static String DashboardBackground = "dashboard_background";
    /**
     * A stored value keyed by a string stays readable only while the key text is unchanged, so
     * editing these literals makes data saved under the old text unreachable.
     */
    public static String IS_LOGIN = "is_login";
    public static String IS_TRADE_PARTNER = "is_trade_partner";
    public static String IS_FIRST = "is_first";


    public static String INFO_CENTER_SECTION_1_1= "info_center_section_1_1";
    public static String INFO_CENTER_SECTION_2_1 = "info_center_section_2_1";
    public static String INFO_CENTER_SECTION_3_1= "info_center_section_3_1";
    public static String INFO_CENTER_SECTION_4_1= "info_center_section_4_1";

    public static String VERIFICATION_ID = "verificationId";

    public static String AUTHORIZED_DISTRIBUTORS = "https://www.distributors.example/europe/distributor-list-middle-east/";

    public static String WEBINARS = "https://pages.webinars.example/webinar-module.html";

    public static String CUSTOM_BASE_URL = "custom_base_url";

    public static final String COUNTRY_NAME = "country_name";
    public static final String COUNTRY_CODE = "country_code";

    public static final String MANDATORY_SUBSCRIBED = "mandatorySubscribed";
    public static final String IS_SUBSCRIBED = "isSubscribed";
    /**
     * Remote-config key whose value is parsed as a JSON object with integer fields latestVersion
     * and minSupportedVersion.
     */
    public static final String ANDROID_APP_UPDATE_INFO = "androidAppUpdateInfo";

    public static final String OFF_LOGOUT = "off_logout";
    public static final String SHOW_LOGOUT = "show_logout";
    public static final String MODE = "mode";
    /**
     * Mutable process-wide flag that starts false and returns to false whenever the process starts
     * again.
     */
    public static boolean LOCATION_PERMISSION_GRANTED = false;
    public static String CURRENT_LATITUDE = "current_latitutde";
    public static String CURRENT_LONGITUDE = "current_longitude";
    public static String MoveToRewardsFullFilled = "MoveToRewardsFullFilled";

    public static final String FIREBASE_TOKEN = "firebase_token";
    public static final String FIREBASE_MESSAGING_TOKEN = "";

    public static final String ACCESS_TOKEN = "access_token";
    public static final String AUTH_TOKEN = "auth_token";
    public static final String REGION_NAME = "region_name";
    public static final String REGION_CODE = "region_code";

    public static final String SET_LABEL = "set_label";

    public static final String PHONE_NUMBER = "phone_number";
    public static final String IS_MULTI_BATCH_SELECTED = "is_multi_batch_selected";
    public static final String IS_PROMOTIONAL_CONSENT = "is_promotional_consent";
    public static final String IS_PROFILE_DATA = "is_profile_data";
    public static final String SUPPORT_KEY = "support_key";
    /**
     * Holds a Date.toString() timestamp that FirebaseUtility writes and later parses with an
     * English pattern. Any other format stored here fails that parse, and then the optional-update
     * popup is not shown.
     */
    public static final String FORCE_UPDATE_LAST_CHECK_DATE = "force_update_last_check_date";
}
