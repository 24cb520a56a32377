/*
 * Each getter builds its client on the first call and returns the same one afterwards, and
 * synchronized keeps two threads from building two. Both use the Gson instance from JsonConverter
 * and a callback executor that posts to the main looper.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import unnamed.JsonConverter;

/**
 * The Retrofit clients of the wallpaper server and of the ringtone catalogue, each made once.
 * Answers are read by Gson with the SerializedName field names, and callbacks run on the main thread, as
 * Retrofit's Android default does.
 */
public class RetrofitClient {
    public static final String BASE_URL = "https://wallpaper-server.example/";
    /**
     * Null until the first getClient call, then reused for the life of the process.
     */
    private static Retrofit retrofit;
    private static Retrofit catalogue;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // A new Handler is made for each callback, and each one posts onto the main thread.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(JsonConverter.GSON))
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    /** The ringtone catalogue's client (json_data/free_ringtone_maker.php on its host), made once. */
    public static synchronized Retrofit getRetrofitInstance() {
        // Kept apart from getClient's instance, with its own host.
        if (catalogue == null) {
            catalogue = new Retrofit.Builder()
                    .baseUrl("http://www.wallpaper-host.example/")
                    .addConverterFactory(GsonConverterFactory.create(JsonConverter.GSON))
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return catalogue;
    }
}
