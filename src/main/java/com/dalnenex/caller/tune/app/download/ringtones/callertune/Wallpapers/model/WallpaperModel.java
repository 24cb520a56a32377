package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model;

import java.io.Serializable;
import java.util.List;

import unnamed.o81;

/**
 * The nested classes also implement Serializable, so the whole tree of status, categories and
 * sub-items can be serialized together.
 */
public class WallpaperModel implements Serializable
{

    @o81("status")
    public String status;
    @o81("data")
    public List<Datum> data = null;

    public static class SubDatum implements Serializable
    {

        @o81("id")
        public String id;
        @o81("thumb_data")
        public String thumb_data;
        @o81("image_data")
        public String image_data;
        @o81("width")
        public String width;
        @o81("height")
        public String height;
        @o81("ratio")
        public String ratio;
        @o81("premium")
        public String premium;
    }

    public static class Datum implements Serializable
    {

        @o81("cat_id")
        public String cat_id;
        @o81("cat_name")
        public String cat_name;
        @o81("thumb")
        public String thumb;
        @o81("data")
        public List<SubDatum> data = null;
    }
}
