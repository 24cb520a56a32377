/*
 * Immutable preview entry with id, URL, tags and pixel size, where width and height are ints. All
 * fields are final and set only by the constructor, with no setters.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Preview implements Serializable {

    @SerializedName("id") private final int id;
    @SerializedName("url") private final String url;
    @SerializedName("tags") private final String tags;
    @SerializedName("width") private final int width;
    @SerializedName("height") private final int height;

    public Preview(int id, String url, String tags, int width, int height) {
        this.id = id;
        this.url = url;
        this.tags = tags;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Omits width and height, and formats with the default locale, unlike PreviewsResponse, which
     * pins Locale.US.
     */
    @Override
    public String toString(){
        return String.format("Preview{id=%d, url='%s', tags='%s'}", id, url, tags);
    }
}
