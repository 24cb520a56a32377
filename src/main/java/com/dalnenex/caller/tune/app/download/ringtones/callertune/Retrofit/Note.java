/*
 * Plain Gson-mapped record for one category: its name, id and thumbnail as strings plus its list
 * of Data items, each field bound to the JSON key in its SerializedName annotation and reached
 * through a matching getter and setter.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.Data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Note{
    @SerializedName("category")
    public String category;

    @SerializedName("cat_id")
    public String catId;

    @SerializedName("thumb")
    public String thumb;

    /**
     * Stays null when the JSON has no data key; setData stores the very list the caller passes.
     */
    @SerializedName("data")
    public List<Data> data;

    public void setCategory(String category){
        this.category = category;
    }

    public String getCategory(){
        return category;
    }

    public void setCatId(String catId){
        this.catId = catId;
    }

    public String getCatId(){
        return catId;
    }

    public void setThumb(String thumb){
        this.thumb = thumb;
    }

    public String getThumb(){
        return thumb;
    }

    public void setData(List<Data> data){
        this.data = data;
    }

    public List<Data> getData(){
        return data;
    }
}
