/*
 * Gson-mapped category record holding a category id, name and thumbnail plus its list of Datum__1
 * entries, with plain getters and setters over those fields.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The JSON key "data" fills subdata; the three fields below have no annotation, so Gson
     * matches them by their own field names.
     */
    @SerializedName("data")
    public List<Datum__1> subdata;
    private String thumb;
    private String cat_name;
    private String cat_id;


    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public List<Datum__1> getSubdata() {
        return subdata;
    }

    public void setSubdata(List<Datum__1> subdata) {
        this.subdata = subdata;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
