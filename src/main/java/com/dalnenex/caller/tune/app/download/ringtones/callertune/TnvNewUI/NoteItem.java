package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import java.util.ArrayList;

import unnamed.o81;

/**
 * One ringtone category of the catalogue's answer (ApiResponse's "note" list), and of the search
 * answer's ringtone section, which SearchActivity reads into it: its name, picture and ringtones
 * under the keys that the server sends.
 */
public class NoteItem {
    @o81("category_name")
    public String name;
    public String detail;
    @o81("thumb")
    public String thumb;
    @o81("data")
    public ArrayList<Item> items;

    /** One ringtone: its title and the addresses of its file and picture. */
    public static class Item {
        @o81("id")
        public String id;
        @o81("title")
        public String title;
        @o81("premium")
        public String premium;
        @o81("ring_url")
        public String ringUrl;
        @o81("img_url")
        public String imgUrl;
    }
}
