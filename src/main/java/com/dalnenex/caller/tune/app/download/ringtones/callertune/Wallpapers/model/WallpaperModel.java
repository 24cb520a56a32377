/*
 * Gson-mapped response holding a status string and a list of categories, each with its own list of
 * image entries. The same JSON key "data" is used at both levels, once for categories and once for
 * their images.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WallpaperModel implements Serializable
{

    @SerializedName("status")
    public String status;
    /**
     * The explicit null initializer has no effect on deserialization: the field stays null when
     * the key is absent, so callers must check before iterating.
     */
    @SerializedName("data")
    public List<Datum> data = null;

    public static class SubDatum implements Serializable
    {

        @SerializedName("id")
        public String id;
        @SerializedName("thumb_data")
        public String thumb_data;
        @SerializedName("image_data")
        public String image_data;
        @SerializedName("width")
        public String width;
        @SerializedName("height")
        public String height;
        @SerializedName("ratio")
        public String ratio;
        @SerializedName("premium")
        public String premium;
    }

    /**
     * Both nested classes are static and Serializable, so they serialize without any outer
     * WallpaperModel instance.
     */
    public static class Datum implements Serializable
    {

        @SerializedName("cat_id")
        public String cat_id;
        @SerializedName("cat_name")
        public String cat_name;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("data")
        public List<SubDatum> data = null;
    }
}
