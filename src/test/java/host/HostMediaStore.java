/*
 * Emulates the media store with one in-memory SQLite table kept in a static field. Every resolver
 * call builds its WHERE clause in where() from the URI's media kind, a numeric trailing id and the
 * caller's selection. insert, update and delete notify the URI, and query registers its cursors on
 * it, so observers see the changes. scan drives the provider only through a ContentResolver: it
 * looks a path up across all kinds, then updates the row or inserts one under the kind's URI.
 * mp3Duration supplies audio lengths to scan and to HostMediaPlayer.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's media store, which Robolectric lacks: a small SQLite provider for the authority
 * "media" that AppHost registers. One table holds every file; the URI chooses the kind:
 * content://media/VOLUME/audio/media, images/media and video/media hold the rows of that media
 * type, VOLUME/file all of them, each with an optional /ID. scan() is the media scanner's part.
 */
public class HostMediaStore extends ContentProvider {
    /**
     * The index of each kind is the media_type stored in its rows: file 0, images 1, audio 2,
     * video 3.
     */
    private static final String[] TYPES = {"file", "images", "audio", "video"};
    /** Static, so that the last test's store is closed when the next one opens. */
    private static SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, _display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER DEFAULT 0, duration INTEGER, _size INTEGER, date_added INTEGER,"
                + " is_music INTEGER DEFAULT 0, is_ringtone INTEGER DEFAULT 0, is_notification INTEGER DEFAULT 0,"
                + " is_alarm INTEGER DEFAULT 0, album TEXT, artist TEXT)");
        return true;
    }

    /** The media_type of the URI's kind, or 0 for VOLUME/file. */
    private static int mediaType(Uri uri) {
        String kind = uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "file";
        return Math.max(0, Arrays.asList(TYPES).indexOf(kind));
    }

    private static String where(Uri uri, String selection) {
        List<String> parts = new ArrayList<>();
        if (mediaType(uri) > 0) {
            parts.add("media_type = " + mediaType(uri));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            parts.add("_id = " + last);
        }
        if (selection != null && !selection.isEmpty()) {
            parts.add("(" + selection + ")");
        }
        return parts.isEmpty() ? null : String.join(" AND ", parts);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        // Registers the cursor on the URI, so the notifyChange calls in insert, update and delete
        // reach the cursor's observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The URI's kind overrides any media_type the caller passed, so a row inserted under
        // audio/media is found again there.
        if (mediaType(uri) > 0) {
            row.put("media_type", mediaType(uri));
        }
        if (!row.containsKey("date_added")) {
            // Stored in seconds and set only on insert, so scan's later updates keep a file's
            // first date.
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        // The new id is appended to the URI the caller used, so inserting into audio/media returns
        // audio/media/ID.
        Uri inserted = ContentUris.withAppendedId(uri, db.insert("files", null, row));
        getContext().getContentResolver().notifyChange(uri, null);
        return inserted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("files", values, where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("files", where(uri, selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * What the media scanner does for one file: adds or updates its row from the file (a missing
     * file's row is removed), and returns the row's URI, or null for a missing file.
     */
    public static Uri scan(Context context, String path, String mimeType) {
        ContentResolver resolver = context.getContentResolver();
        File file = new File(path);
        Uri files = MediaStore.Files.getContentUri("external");
        if (!file.exists()) {
            // A file that is gone has its row removed by path whatever its kind, since the Files
            // URI adds no media_type filter.
            if (resolver.delete(files, "_data = ?", new String[]{path}) > 0) {
                System.out.println("  media store: removed " + path);
            }
            return null;
        }
        if (mimeType == null || mimeType.endsWith("*")) {
            mimeType = URLConnection.guessContentTypeFromName(file.getName());
        }
        String kind = mimeType == null ? "" : mimeType.substring(0, mimeType.indexOf('/'));
        Uri base = kind.equals("audio") ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : kind.equals("image") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : kind.equals("video") ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : files;
        String name = file.getName();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", name);
        // song.mp3 gives the title song; only the last extension is dropped.
        values.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("mime_type", mimeType);
        values.put("_size", file.length());
        if (kind.equals("audio")) {
            String lower = path.toLowerCase();
            // The flags follow the folder in the path, ignoring case: /Ringtones/x.mp3 is a
            // ringtone and not music. Audio outside these three folders is music.
            values.put("is_ringtone", lower.contains("/ringtones/") ? 1 : 0);
            values.put("is_notification", lower.contains("/notifications/") ? 1 : 0);
            values.put("is_alarm", lower.contains("/alarms/") ? 1 : 0);
            values.put("is_music", lower.matches(".*/(ringtones|notifications|alarms)/.*") ? 0 : 1);
            // Only MP3s are measured; other audio gets a duration of 0.
            values.put("duration", "audio/mpeg".equals(mimeType) ? mp3Duration(file) : 0);
        }
        // The path is looked up through the Files URI, so the search covers rows of every kind. An
        // existing row is updated in place, keeping its id, and keeps its date_added because
        // values carry none.
        try (Cursor row = resolver.query(files, new String[]{"_id"}, "_data = ?", new String[]{path}, null)) {
            if (row.moveToFirst()) {
                Uri uri = ContentUris.withAppendedId(base, row.getLong(0));
                resolver.update(uri, values, null, null);
                return uri;
            }
        }
        // A new file goes in under its kind's URI, so insert stamps its media_type and date_added.
        Uri uri = resolver.insert(base, values);
        System.out.println("  media store: " + uri + " " + path);
        return uri;
    }

    /** An MP3's length in ms, summed over its MPEG audio Layer III frame headers. */
    static long mp3Duration(File file) {
        byte[] b;
        try {
            b = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return 0;
        }
        int[] kbpsV1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
        int[] kbpsV2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        double ms = 0;
        // An ID3v2 tag is skipped whole. Its size is the low 7 bits of bytes 6 to 9, most
        // significant first, plus the 10-byte header.
        int pos = b.length > 10 && b[0] == 'I' && b[1] == 'D' && b[2] == '3'
                ? 10 + ((b[6] & 0x7f) << 21 | (b[7] & 0x7f) << 14 | (b[8] & 0x7f) << 7 | (b[9] & 0x7f)) : 0;
        while (pos + 4 <= b.length) {
            int h = (b[pos] & 0xff) << 24 | (b[pos + 1] & 0xff) << 16 | (b[pos + 2] & 0xff) << 8 | (b[pos + 3] & 0xff);
            int version = h >>> 19 & 3;
            int bitrate = h >>> 12 & 15;
            int rateIndex = h >>> 10 & 3;
            // Moves on one byte unless this is a frame header. A header needs 11 sync bits, a
            // version other than 1, layer III, a bitrate index other than 0 or 15 and a rate index
            // other than 3. Stepping byte by byte passes over junk and trailing tags.
            if ((h >>> 21) != 0x7ff || version == 1 || (h >>> 17 & 3) != 1 || bitrate == 0 || bitrate == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            // Version 3 uses the full rate, 2 half of it and 0 a quarter, so index 0 at version 2
            // gives 22050.
            int rate = new int[]{44100, 48000, 32000}[rateIndex] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
            // Frame length in bytes, plus one when the padding bit is set. The frames
            // HostMicrophone writes (version 3, 128 kbit/s, 44100 Hz, no padding) give 144 * 128 *
            // 1000 / 44100 = 417.
            pos += (version == 3 ? 144 : 72) * (version == 3 ? kbpsV1 : kbpsV2)[bitrate] * 1000 / rate + (h >>> 9 & 1);
            // A version 3 frame holds 1152 samples and the others 576, so one 44100 Hz version 3
            // frame lasts about 26.12 ms. ms is a double, so these fractions add up before the
            // final truncation.
            ms += (version == 3 ? 1152 : 576) * 1000.0 / rate;
        }
        return (long) ms;
    }
}
