package com.lansavel.fribble.Model.Services;

import retrofit2.Retrofit;

public class APIClient {

    private static Retrofit retrofit;

    /**
     * One client for the app. The calls of Interface carry their whole address in @Url, so the
     * base URL only has to be valid.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://downloads.example/")
                    .build();
        }
        return retrofit;
    }
}
