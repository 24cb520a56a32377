/*
 * Gson-mapped record for one wallpaper entry inside a category, with plain getters and setters.
 * Each field takes the JSON key named in its annotation, so renaming a field leaves the mapping
 * unchanged, but changing an annotation value breaks it.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model;

import com.google.gson.annotations.SerializedName;

public class Datum__1 {

    @SerializedName("id")
    private String id;
    @SerializedName("thumb_data")
    private String thumbData;
    @SerializedName("image_data")
    private String imageData;
    /**
     * Width, height and ratio are kept as strings, exactly as they arrive, so any arithmetic on
     * them needs the caller to convert and to handle unparsable or null text.
     */
    @SerializedName("width")
    private String width;
    @SerializedName("height")
    private String height;
    @SerializedName("ratio")
    private String ratio;
    /**
     * Premium is also a raw string, so callers decide which values count as premium.
     */
    @SerializedName("premium")
    private String premium;




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumbData() {
        return thumbData;
    }

    public void setThumbData(String thumbData) {
        this.thumbData = thumbData;
    }

    public String getImageData() {
        return imageData;
    }

    public void setImageData(String imageData) {
        this.imageData = imageData;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }



}
