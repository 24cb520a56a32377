package com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.NoteItem;

import java.util.List;

import unnamed.o81;

/**
 * Response body wrapper; the list is read from the JSON key "note", so the field can be renamed.
 */
public class ApiResponse {
    @o81("note")
    public List<NoteItem> notes;
}
