/*
 * Declares the Retrofit calls for sending feedback, listing feedback and uploading a picture. Each
 * call carries the access token inside the request itself: as a form field, a query parameter or a
 * multipart part. Nothing is sent until the caller executes or enqueues the returned Call.
 */
package com.elsalin.kickcity.base.api.clients.db;

import com.elsalin.kickcity.base.api.entities.ApiFileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiDbClient {

    @FormUrlEncoded
    @POST("feedback")
    Call<Object> createFeedback(
            @Field("access_token") String accessToken,
            @Field("title") String title,
            @Field("message") String message,
            @Field("email") String email);

    @GET("feedback")
    Call<Object> watchAllFeedbacks(@Query("access_token") String accessToken);

    /**
     * The file part goes out with the name and body the caller built, and the token travels as a
     * separate part.
     */
    @Multipart
    @POST("picture")
    Call<ApiFileResponse> uploadFile(@Part MultipartBody.Part file,
                                     @Part("access_token") RequestBody accessToken);
}
