/*
 * Holds a version 1 schema with one table, made on the first open. onUpgrade is empty, so raising
 * the version would leave the table as it is. saveRecording stamps each row with the current time;
 * addRecording derives the name from the path and calls it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * The recordings database: one row in saved_recordings for each recording the services save.
 */
public class RecordingDbHelper extends SQLiteOpenHelper {

    public RecordingDbHelper(Context context) {
        super(context, "saved_recordings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes ids only grow, never reusing a deleted row's id; time_added holds
        // epoch milliseconds from saveRecording.
        db.execSQL("CREATE TABLE saved_recordings (_id INTEGER PRIMARY KEY AUTOINCREMENT, recording_name TEXT,"
                + " file_path TEXT, length INTEGER, time_added INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Adds a recording's row; length is in ms. Returns the row id, or -1 when it failed. */
    public long saveRecording(String name, String path, long length) {
        ContentValues values = new ContentValues();
        values.put("recording_name", name);
        values.put("file_path", path);
        values.put("length", length);
        values.put("time_added", System.currentTimeMillis());
        // getWritableDatabase opens or creates the file and may run onCreate on this first call.
        // insert returns -1 on failure instead of throwing.
        return getWritableDatabase().insert("saved_recordings", null, values);
    }

    /** Adds a recording's row under its file's name. */
    public long addRecording(String path, long length) {
        // For a path ending in rec/call1.mp3, the stored name is call1.mp3.
        return saveRecording(new File(path).getName(), path, length);
    }
}
