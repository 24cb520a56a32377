/*
 * Plain Gson model whose public fields are filled by reflection under the serialized keys. Nothing
 * here checks them, so any field stays null when its key is missing from the answer.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One ringtone category of the catalogue's answer (ApiResponse's "note" list), and of the search
 * answer's ringtone section, which SearchActivity reads into it: its name, picture and ringtones
 * under the keys that the server sends.
 */
public class NoteItem {
    @SerializedName("category_name")
    public String name;
    /**
     * detail has no annotation, so Gson matches it by its field name.
     */
    public String detail;
    @SerializedName("thumb")
    public String thumb;
    /**
     * items is null, not an empty list, when the answer has no data key.
     */
    @SerializedName("data")
    public ArrayList<Item> items;

    /** One ringtone: its title and the addresses of its file and picture. */
    public static class Item {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        /**
         * premium is held as a String; nothing here turns it into a flag.
         */
        @SerializedName("premium")
        public String premium;
        @SerializedName("ring_url")
        public String ringUrl;
        @SerializedName("img_url")
        public String imgUrl;
    }
}
