/*
 * Implements ApiDbClient for tests with every method returning null rather than a Call, so code
 * that executes or enqueues the returned call would get a NullPointerException.
 */
package com.elsalin.kickcity.test_utils.clients;

import com.elsalin.kickcity.base.api.clients.db.ApiDbClient;
import com.elsalin.kickcity.base.api.entities.ApiFileResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Part;

public class MockApiDbClient implements ApiDbClient {
    @Override
    public Call<Object> createFeedback(String accessToken, String title, String message, String email) {
        return null;
    }

    @Override
    public Call<Object> watchAllFeedbacks(String accessToken) {
        return null;
    }

    @Override
    public Call<ApiFileResponse> uploadFile(@Part MultipartBody.Part image, @Part("access_token") RequestBody accessToken) {
        return null;
    }
}
