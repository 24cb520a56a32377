/*
 * Immutable Gson-mapped page of results combining a Preview array, paging data and a count.
 * getPreviews returns the internal array itself rather than a copy, so element changes made by a
 * caller show up in this response.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.responses;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Paging;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Preview;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class PreviewsResponse implements Serializable{

    @SerializedName("previews") private final Preview[] previews;
    @SerializedName("paging") private final Paging paging;
    /**
     * The count is stored as received and is never checked against previews.length.
     */
    @SerializedName("count") private final int count;

    public PreviewsResponse(Preview[] previews, Paging paging, int count) {
        this.previews = previews;
        this.paging = paging;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public Paging getPaging() {
        return paging;
    }

    public Preview[] getPreviews() {
        return previews;
    }

    /**
     * Locale.US keeps %d as ASCII digits on any device locale; Arrays.toString prints each Preview
     * through its own toString, or "null" for a null array.
     */
    @Override
    public String toString(){
        return String.format(Locale.US, "PreviewsResponse{previews=%s, paging=%s, count=%d}", Arrays.toString(previews), paging, count);
    }
}
