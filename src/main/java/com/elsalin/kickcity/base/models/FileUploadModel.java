/*
 * Uploads a local image file to the backend and yields the new file id. uploadImage wraps a
 * blocking multipart request in a Single, sends the file plus the stored access token through
 * ApiDbClient, and maps HTTP and backend errors to exceptions.
 */
package com.elsalin.kickcity.base.models;

import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import com.elsalin.kickcity.base.api.clients.db.ApiDbClient;
import com.elsalin.kickcity.base.api.entities.ApiFileResponse;
import com.elsalin.kickcity.base.entities.exceptions.KickcityException;
import com.elsalin.kickcity.base.entities.exceptions.LargeImageException;
import com.elsalin.kickcity.kt.backend.models.TokenStorageModel;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Single;

public class FileUploadModel {
    private final TokenStorageModel tokenStorageModel;
    private final ApiDbClient apiDbClient;

    @Inject
    public FileUploadModel(TokenStorageModel tokenStorageModel, ApiDbClient apiDbClient) {
        this.tokenStorageModel = tokenStorageModel;
        this.apiDbClient = apiDbClient;
    }

    public Single<String> uploadImage(@Nullable final String coverUri) {
        // A null path emits null at once without reading the token; otherwise the work runs only
        // on subscription, on the subscribing thread, because execute blocks.
        return coverUri == null ? Single.just(null) : Single.fromCallable(() -> {
            final String accessToken = tokenStorageModel.getAccessTokenOrThrow();
            final File file = new File(coverUri);

            final String newFileId;
            // Paths that are missing or point to a directory skip the upload and emit null.
            if (file.isFile()) {
                // The MIME type is looked up from the path's extension; for an unknown extension
                // the body is sent without a content type.
                final String ext = MimeTypeMap.getFileExtensionFromUrl(coverUri);
                final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                final RequestBody requestFile = RequestBody.create(
                        mimeType == null ? null : MediaType.parse(mimeType), file);
                final MultipartBody.Part body = MultipartBody.Part.createFormData("file_content",
                        file.getName(),
                        requestFile);
                final RequestBody packedAccessToken = RequestBody.create(MultipartBody.FORM,
                        accessToken);

                final Call<ApiFileResponse> uploadCall = apiDbClient.uploadFile(body, packedAccessToken);
                final Response<ApiFileResponse> response = uploadCall.execute();
                final ApiFileResponse fileResponse = response.body();
                // 413 is tested before isSuccessful because it also counts as unsuccessful; any
                // other failure, say 500, becomes an IOException carrying that code.
                if (response.code() == 413) {
                    throw new LargeImageException();
                } else if (!response.isSuccessful()) {
                    throw new IOException("File upload failed with HTTP " + response.code());
                } else if (fileResponse.isError()) {
                    throw KickcityException.create(fileResponse);
                }

                newFileId = fileResponse.newFileId;
            } else {
                newFileId = null;
            }

            return newFileId;
        });
    }
}
