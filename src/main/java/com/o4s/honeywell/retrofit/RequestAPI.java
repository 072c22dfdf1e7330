/*
 * Retrofit interface declaring the app's backend calls: each method maps to an HTTP method and
 * path, with @Body objects serialized as JSON and @Query arguments appended to the URL. The paged
 * history calls share six query parameters: page size, page number, client timestamp, app version,
 * device id and platform. The interceptor in this package adds the token and client headers to
 * each request. Callers get a Call and must execute or enqueue it.
 */
package com.o4s.honeywell.retrofit;

import com.o4s.genetronrewards.data.AllSchemesResponse;
import com.o4s.honeywell.model.CreateUserRequest;
import com.o4s.honeywell.model.LogoutResponse;
import com.o4s.honeywell.model.PointsHistoryResponse;
import com.o4s.honeywell.model.RegisterUserRequest;
import com.o4s.honeywell.model.RegisterUserResponse;
import com.o4s.honeywell.model.RewardsClaimMilestoneRequest;
import com.o4s.honeywell.model.RewardsClaimMilestoneResponse;
import com.o4s.honeywell.model.RewardsFulfilledListResponse;
import com.o4s.honeywell.model.RewardsListResponse;
import com.o4s.honeywell.model.ScanHistoryResponse;
import com.o4s.honeywell.model.ScanInRequest;
import com.o4s.honeywell.model.ScanInResponse;
import com.o4s.honeywell.model.SendOtpRequest;
import com.o4s.honeywell.model.notifications.NotificationResponse;
import com.o4s.honeywell.model.notifications.marknotifications.MarkNotificationBody;
import com.o4s.honeywell.model.notifications.marknotifications.MarkNotificationResponse;
import com.o4s.honeywell.model.profile.getprofile.ProfileResponse;
import com.o4s.honeywell.model.profile.updateprofile.UpdateProfileBody;
import com.o4s.honeywell.model.profile.updateprofile.UpdateProfileResponse;
import com.o4s.honeywell.model.regions.RegionsResponse;
import com.o4s.honeywell.model.scangrouped.ScanGroupedByResponse;
import com.o4s.honeywell.model.subscription.SubscribeBody;
import com.o4s.honeywell.model.subscription.SubscribeResponse;
import com.o4s.honeywell.model.uploadasset.UploadAssetBody;
import com.o4s.honeywell.model.uploadasset.UploadAssetResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface RequestAPI {
  /**
   * Relative paths such as this one resolve against the Retrofit base URL, including any path that
   * the base URL ends with.
   */
  @GET("regions")
  Call<RegionsResponse> getRegions();

  @POST("user/create-user")
  Call<RegisterUserResponse> createUserSignIn(@Body CreateUserRequest createUserRequest);

  /**
   * Sends the wanted URL count and gets back an UploadAssetResponse whose Data holds the signed
   * URLs.
   */
  @POST("upload-asset")
  Call<UploadAssetResponse> retrieveUploadAssetUrl(@Body UploadAssetBody uploadAssetBody);

  /**
   * Resend uses POST on auth/otp/resend, while the first send (sendOtp) uses PUT on auth/otp; both
   * take a SendOtpRequest and parse the reply as ScanGroupedByResponse.
   */
  @POST("auth/otp/resend")
  Call<ScanGroupedByResponse> reSendOtp(@Body SendOtpRequest sendOtpRequest);

  @POST("products/scanin")
  Call<ScanInResponse> scanIn(@Body ScanInRequest scanInRequest);

  /**
   * Retrofit leaves a null String argument out of the query string; the int page values are always
   * sent.
   */
  @GET("scans/")
  Call<ScanHistoryResponse> scanHistory(@Query("pageSize")int pageSize,
                                        @Query("pageNumber")int pageNumber,
                                        @Query("_clientTimestamp")String timestamp,
                                        @Query("_clientVersion")String appversion,
                                        @Query("_deviceId")String deviceId,
                                        @Query("_platform")String appPlatform);

  /**
   * Parameters are declared page number first, unlike the other paged calls, so callers must pass
   * them in this order; the query names, not the positions, decide what the server receives.
   */
  @GET("reward/point-scan")
  Call<PointsHistoryResponse> fetchPointsHistory(@Query("pageNumber")int pageNumber,
                                                 @Query("pageSize")int pageSize,
                                                 @Query("_clientTimestamp")String timestamp,
                                                 @Query("_clientVersion")String appversion,
                                                 @Query("_deviceId")String deviceId,
                                                 @Query("_platform")String appPlatform);

  /**
   * Same paged shape as scanHistory, returning fulfilled rewards.
   */
  @GET("reward/fulfilment/history")
  Call<RewardsFulfilledListResponse> rewardFulfillment(@Query("pageSize")int pageSize,
                                       @Query("pageNumber")int pageNumber,
                                       @Query("_clientTimestamp")String timestamp,
                                       @Query("_clientVersion")String appversion,
                                       @Query("_deviceId")String deviceId,
                                       @Query("_platform")String appPlatform);


    /**
     * The trailing slash in the path is sent as written, as with scans/.
     */
    @GET("reward-milestone-logs/")
    Call<RewardsListResponse> rewardMileStoneLogs(@Query("pageSize")int pageSize,
                                                                       @Query("pageNumber")int pageNumber,
                                                                       @Query("_clientTimestamp")String timestamp,
                                                                       @Query("_clientVersion")String appversion,
                                                                       @Query("_deviceId")String deviceId,
                                                                       @Query("_platform")String appPlatform);


  /**
   * Posts a claim request for a milestone reward and parses the reply as
   * RewardsClaimMilestoneResponse.
   */
  @POST("reward/claim/milestone")
  Call<RewardsClaimMilestoneResponse> rewardsClaimMilestone(@Body RewardsClaimMilestoneRequest rewardsClaimMilestoneRequest);

  /**
   * Shares RewardsFulfilledListResponse with rewardFulfillment, so both histories parse through
   * one model.
   */
  @GET("reward/claim/history")
  Call<RewardsFulfilledListResponse> rewardClaims(@Query("pageSize")int pageSize,
                                                     @Query("pageNumber")int pageNumber,
                                                     @Query("_clientTimestamp")String timestamp,
                                                     @Query("_clientVersion")String appversion,
                                                     @Query("_deviceId")String deviceId,
                                                     @Query("_platform")String appPlatform);

  @PUT("auth/otp")
  Call<ScanGroupedByResponse> sendOtp(@Body SendOtpRequest sendOtpRequest);

  /**
   * Returns the raw ResponseBody instead of a model, so the caller parses it and must close the
   * body when done.
   */
  @GET("auth/config")
  Call<ResponseBody> fetchConfig(@Query("companyCode")String companyCode);

  /**
   * Takes only the four client query values and no paging arguments.
   */
  @GET("scans/group-by-sku")
  Call<ScanGroupedByResponse> scanGroupedBySKUCode(@Query("_clientTimestamp")String timestamp,
                                                     @Query("_clientVersion")String appversion,
                                                     @Query("_deviceId")String deviceId,
                                                     @Query("_platform")String appPlatform);

  /**
   * Posts the registration request; the reply is parsed with the same RegisterUserResponse model
   * as createUserSignIn.
   */
  @POST("user/register")
  Call<RegisterUserResponse> registerUser(@Body RegisterUserRequest registerUserRequest);

  @GET("reward/schemes")
  Call<AllSchemesResponse> getAllSchemes();

  @GET("user/get-profile")
  Call<ProfileResponse> getProfile();

  /**
   * The profile update uses PUT on the v2 path.
   */
  @PUT("user/update-profile/v2")
  Call<UpdateProfileResponse> updateProfile(@Body UpdateProfileBody updateProfileBody);

  /**
   * type filters the notifications, and only pageNumber is sent with it, without a page size.
   */
  @GET("notifications/user/all-notifications")
  Call<NotificationResponse> getAllNotifications(@Query("type") String type, @Query("pageNumber") int pageNumber);

  @POST("notifications/user")
  Call<MarkNotificationResponse> markNotificationAsRead(@Body MarkNotificationBody markNotificationBody);

  /**
   * Posts the subscription change for notification topics and parses the reply as
   * SubscribeResponse.
   */
  @POST("notifications/topics/subscription")
  Call<SubscribeResponse> changeSubscription(@Body SubscribeBody changePromoBody);

  /**
   * The leading slash makes Retrofit resolve this path against the host root, dropping any path
   * the base URL has; the auth token is passed explicitly as a header argument.
   */
  @GET("/logout")
  Call<LogoutResponse> logout(@Header("authToken") String authToken);


}
