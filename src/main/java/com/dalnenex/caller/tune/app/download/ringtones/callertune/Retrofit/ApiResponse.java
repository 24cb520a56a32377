/*
 * Holds the parsed body of the categories request, whose JSON key note carries the list of
 * NoteItem entries.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.NoteItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("note")
    public List<NoteItem> notes;
}
