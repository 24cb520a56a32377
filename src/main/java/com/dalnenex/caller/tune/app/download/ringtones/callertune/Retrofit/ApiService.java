/*
 * Declares the two HTTP endpoints called through Retrofit: a form-encoded POST answered with a
 * WallpaperModel and a parameterless GET answered with category data as ApiResponse.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Each map entry is sent as one url-encoded form field in the request body.
     */
    @FormUrlEncoded
    @POST("/ax_set_callertune/ax_set_callertune.php")
    Call<WallpaperModel> getWallpaper(@FieldMap Map<String, String> params);

    @GET("json_data/free_ringtone_maker.php")
    Call<ApiResponse> getCategories();
}
