/*
 * Retrofit call that fetches a URL supplied per call and streams the body instead of buffering it
 * in memory.
 */
package com.lansavel.fribble.Model.Services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Interface {
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);
}
