package com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.JsonConverter;

/**
 * The wallpaper server's Retrofit client, made once. Answers are read by Gson with the o81 field
 * names, and callbacks run on the main thread, as Retrofit's Android default does.
 */
public class RetrofitClient {
    public static final String BASE_URL = "https://wallpaper-server.example/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(JsonConverter.GSON))
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
