/*
 * Value filled by Gson or the constructor into final fields; it has no getters, so only toString
 * shows page and pages.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities;

import java.io.Serializable;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * The page of previews that an answer holds, and how many pages the category has.
 */
public class Paging implements Serializable {

    @SerializedName("page") private final int page;
    @SerializedName("pages") private final int pages;

    public Paging(int page, int pages) {
        this.page = page;
        this.pages = pages;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits plain whatever the device locale, giving for example
        // Paging{page=2, pages=9}.
        return String.format(Locale.US, "Paging{page=%d, pages=%d}", page, pages);
    }
}
