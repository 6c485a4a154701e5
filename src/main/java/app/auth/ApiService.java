/*
 * Declares the HTTP endpoints the library calls, as a Retrofit interface. Retrofit builds a proxy
 * from these annotations, and each method returns an unstarted Call that the caller runs with
 * execute or enqueue. Request bodies are Gson JsonObject, and responses come back as Gson trees or
 * model classes, so the Retrofit instance needs a converter that can produce those types. Routes
 * under v2/open mirror member routes that take the same parameters. Callers pass the Authorization
 * value on every call, and Retrofit leaves the header out when that value is null.
 */
package app.auth;

import ca.pridedor.android.library.models.AppVersionResponse;
import ca.pridedor.android.library.models.FeedResponse;
import ca.pridedor.android.library.models.ProfileResponse;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface defining the REST API endpoints used by the library.
 *
 * <p>Where present, the {@code @Header("Authorization")} value is supplied by the caller.
 */
public interface ApiService {

    // -------------------------------------------------------------------------
    // Auth — login, logout, password reset, token refresh
    // -------------------------------------------------------------------------

    @Headers("Accept: application/json")
    @POST("v1/users/mobile/login")
    Call<JsonObject> login(@Body JsonObject loginBody);

    /**
     * Unlike login and refresh, logout needs the current Authorization value as well as a body. A
     * JsonElement result accepts any JSON shape, whereas a JsonObject result fails to convert
     * unless the response is an object.
     */
    @Headers("Accept: application/json")
    @POST("v1/users/logout")
    Call<JsonElement> logout(@Header("Authorization") String token, @Body JsonObject logoutBody);

    /**
     * The refresh body is sent without an Authorization header, so this call does not depend on a
     * current access token.
     */
    @Headers("Accept: application/json")
    @POST("v1/users/mobile/refresh")
    Call<JsonObject> refreshToken(@Body JsonObject refreshBody);

    @Headers("Accept: application/json")
    @POST("v1/users/mobile/reset-request")
    Call<JsonElement> requestPasswordReset(@Body JsonObject resetBody);

    /**
     * This is a PATCH on the "me" route, so the only thing that identifies the user is the token
     * passed in.
     */
    @Headers("Accept: application/json")
    @PATCH("v1/users/me/password")
    Call<JsonElement> changePassword(@Header("Authorization") String token, @Body JsonObject changePasswordBody);

    @Headers("Accept: application/json")
    @POST("v1/users")
    Call<JsonElement> registerUser(@Body JsonObject registerBody);

    @Headers("Accept: application/json")
    @POST("v2/open/access")
    Call<JsonElement> requestOpenAccess(@Header("Authorization") String token, @Body JsonObject body);

    // -------------------------------------------------------------------------
    // App Version
    // -------------------------------------------------------------------------

    @GET("/api/v2/community/version-info")
    @Headers("Accept: application/json")
    Call<AppVersionResponse> getAppVersion(@Header("Authorization") String authHeader);

    /**
     * Like the version-info call above, this path starts with a slash, so Retrofit resolves it
     * from the host root and drops any path in the base URL. The relative routes elsewhere are
     * appended to the base URL's path.
     */
    @GET("/api/v2/community/open/version-info")
    @Headers("Accept: application/json")
    Call<AppVersionResponse> getOpenAppVersion(@Header("Authorization") String authHeader);

    // -------------------------------------------------------------------------
    // Services — forms, support, approvals, account deletion
    // -------------------------------------------------------------------------

    @Headers("Accept: application/json")
    @POST("v1/base/forms/mobile/submission")
    Call<JsonElement> submitForm(@Header("Authorization") String token, @Body JsonObject formBody);

    /**
     * This is the open counterpart of submitForm and takes the same body shape on a v2/open route.
     */
    @Headers("Accept: application/json")
    @POST("v2/open/forms/submission")
    Call<JsonElement> submitOpenForm(@Header("Authorization") String token, @Body JsonObject formBody);

    /**
     * When page is null, Retrofit drops the query parameter entirely, so the request goes out as
     * plain v2/support/mobile/tickets.
     */
    @GET("v2/support/mobile/tickets")
    @Headers("Accept: application/json")
    Call<JsonObject> getSupportTickets(@Header("Authorization") String authHeader, @Query("page") Integer page);

    @GET("v2/support/mobile/ticket/{id}")
    @Headers("Accept: application/json")
    Call<JsonObject> getSupportTicket(@Header("Authorization") String authHeader, @Path("id") String id);

    @Headers("Accept: application/json")
    @POST("v2/support/ticket")
    Call<JsonElement> createSupportTicket(@Header("Authorization") String authHeader, @Body JsonObject body);

    /**
     * Comment and reply post to sibling routes on the same ticket id. The fully qualified body
     * type is the same Gson JsonObject imported above.
     */
    @Headers("Accept: application/json")
    @POST("v2/support/ticket/{id}/comment")
    Call<JsonElement> addTicketComment(@Header("Authorization") String authHeader, @Path("id") String id, @Body com.google.gson.JsonObject body);

    @Headers("Accept: application/json")
    @POST("v2/support/ticket/{id}/reply")
    Call<JsonElement> replyToTicket(@Header("Authorization") String authHeader, @Path("id") String id, @Body com.google.gson.JsonObject body);

    @Headers("Accept: application/json")
    @POST("v1/base/documents/{document_id}/approval")
    Call<JsonElement> submitApproval(@Header("Authorization") String token,
                                     @Path("document_id") String documentId,
                                     @Body JsonObject approvalAction);

    /**
     * This DELETE carries no body and no id, so the Authorization value is the only per-user input
     * sent.
     */
    @DELETE("v1/users/mobile/deletion")
    @Headers("Accept: application/json")
    Call<JsonElement> deleteAccount(@Header("Authorization") String authHeader);

    // -------------------------------------------------------------------------
    // Feed
    // -------------------------------------------------------------------------

    @GET("v2/feed/mobile/feed")
    @Headers("Accept: application/json")
    Call<FeedResponse> getFeed(@Header("Authorization") String authHeader, @Query("orderKey") String orderKey, @Query("type") String type, @Query(value = "needle[]", encoded = true) List<String> needle);

    /**
     * needle is a repeated query parameter: a list of ["a", "b"] yields needle[]=a&needle[]=b, and
     * a null or empty list adds nothing. Because encoded is true, Retrofit sends the bracketed
     * name and each value as given, so callers must percent-encode the values themselves. This
     * open variant takes the same arguments as getFeed.
     */
    @GET("v2/feed/mobile/open")
    @Headers("Accept: application/json")
    Call<FeedResponse> getOpenFeed(@Header("Authorization") String authHeader, @Query("orderKey") String orderKey, @Query("type") String type, @Query(value = "needle[]", encoded = true) List<String> needle);

    @GET("v2/feed/feedItem/{id}")
    @Headers("Accept: application/json")
    Call<JsonObject> getFeedItemDetail(@Header("Authorization") String authHeader, @Path("id") String feedItemId);

    /**
     * The member and open routes for a single feed item both return the raw JsonObject rather than
     * a model class.
     */
    @GET("v2/feed/open/feedItem/{id}")
    @Headers("Accept: application/json")
    Call<JsonObject> getFeedItem(@Header("Authorization") String authHeader, @Path("id") String feedItemId);

    /**
     * Only orderKey is sent here, with no type or needle filter.
     */
    @GET("v2/feed/mobile/likes")
    @Headers("Accept: application/json")
    Call<FeedResponse> getLikedFeed(@Header("Authorization") String authHeader, @Query("orderKey") String orderKey);

    @GET("v1/download/feedItem/document/{document_id}")
    @Headers("Accept: application/json")
    Call<ResponseBody> downloadFeedDocument(@Header("Authorization") String authHeader,
                                            @Path("document_id") String documentId);

    // -------------------------------------------------------------------------
    // Likes
    // -------------------------------------------------------------------------

    @POST("v2/likes/{feedId}/like")
    @Headers("Accept: application/json")
    Call<JsonElement> likeFeed(@Header("Authorization") String authHeader, @Path("feedId") String feedId);

    @POST("v2/likes/{feedId}/dislike")
    @Headers("Accept: application/json")
    Call<JsonElement> dislikeFeed(@Header("Authorization") String authHeader, @Path("feedId") String feedId);

    @GET("v2/likes/mobile/me")
    @Headers("Accept: application/json")
    Call<JsonObject> getMyLikes(@Header("Authorization") String authHeader);

    // -------------------------------------------------------------------------
    // Profile
    // -------------------------------------------------------------------------

    @GET("v2/user/mobile/profile")
    @Headers("Accept: application/json")
    Call<ProfileResponse> getProfile(@Header("Authorization") String authHeader);

    /**
     * Profile reads use the v2 mobile route and return a ProfileResponse, but updates go to a v1
     * PATCH route with a free-form JSON body.
     */
    @PATCH("v1/users/me/profile")
    @Headers("Accept: application/json")
    Call<JsonElement> updateProfile(@Header("Authorization") String authHeader, @Body JsonObject body);

    // -------------------------------------------------------------------------
    // Analytics
    // -------------------------------------------------------------------------

    @POST("v2/open/analytics/content/{id}")
    @Headers("Accept: application/json")
    Call<JsonElement> recordOpenContentAnalytics(@Header("Authorization") String authHeader, @Path("id") String contentId);

    @POST("v1/analytics/content/{id}")
    @Headers("Accept: application/json")
    Call<JsonElement> recordContentAnalytics(@Header("Authorization") String authHeader, @Path("id") String contentId);

    @POST("v2/open/analytics/conversion/{id}")
    @Headers("Accept: application/json")
    Call<JsonElement> recordOpenConversion(@Header("Authorization") String authHeader, @Path("id") String contentId);

    /**
     * Each analytics call is a POST with no body, keyed by the content id in the path. The v2/open
     * routes pair with the v1 routes of the same name, and content views and conversions are
     * recorded separately.
     */
    @POST("v1/analytics/conversion/{id}")
    @Headers("Accept: application/json")
    Call<JsonElement> recordConversion(@Header("Authorization") String authHeader, @Path("id") String contentId);

    @Headers("Accept: application/json")
    @POST("v1/member/deviceToken")
    Call<JsonElement> registerDeviceToken(@Header("Authorization") String authHeader, @Body JsonObject body);

    // -------------------------------------------------------------------------
    // Tags
    // -------------------------------------------------------------------------

    @GET("v2/open/tags/popular")
    @Headers("Accept: application/json")
    Call<JsonObject> getOpenPopularTags(@Header("Authorization") String authHeader);

    @GET("v2/open/tags/search")
    @Headers("Accept: application/json")
    Call<JsonObject> searchOpenTags(@Header("Authorization") String authHeader, @Query("needle") String needle);

    @GET("v1/tags/mobile/popular")
    @Headers("Accept: application/json")
    Call<JsonObject> getPopularTags(@Header("Authorization") String authHeader);

    /**
     * Here needle is a single query parameter that is encoded normally, unlike the repeated
     * pre-encoded needle[] of the feed calls.
     */
    @GET("v1/tags/mobile/search")
    @Headers("Accept: application/json")
    Call<JsonObject> searchTags(@Header("Authorization") String authHeader, @Query("needle") String needle);

    /**
     * Open login sits under the tags heading. Like login, it posts a body without an Authorization
     * header and needs an object back.
     */
    @Headers("Accept: application/json")
    @POST("v2/open/mobile/login")
    Call<JsonObject> openLogin(@Body JsonObject body);

    // -------------------------------------------------------------------------
    // File downloads — return the raw ResponseBody
    // -------------------------------------------------------------------------

    @GET("v2/open/download/{document_id}")
    @Headers("Accept: application/json")
    Call<ResponseBody> downloadDocument(@Header("Authorization") String token,
                                        @Path("document_id") String documentId);

    @Streaming
    @GET
    Call<ResponseBody> downloadUrl(@Url String fullUrl);
}
