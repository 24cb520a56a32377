package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

/**
 * One ringtone category of the catalogue's answer (ApiResponse's "note" list).
 */
public class NoteItem {
}
