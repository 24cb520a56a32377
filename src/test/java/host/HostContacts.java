/*
 * Stands in for the contacts provider with an in-memory SQLite database kept in a static field.
 * install registers the provider, and its onCreate builds the tables. add fills the tables
 * directly, while query and update reach them through a resolver. A contact row carries the name
 * and ringtone, and each phone row points at its contact by contact_id. Nothing can be inserted or
 * deleted through the resolver.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The device's contacts provider, which Robolectric lacks: a small SQLite provider for the
 * authority com.android.contacts that AppHost registers. content://com.android.contacts/contacts[/ID]
 * holds each contact's _id, display_name and custom_ringtone; data/phones lists each phone number
 * (data1) with its contact_id and display_name. add() is what the phone's contacts app does.
 */
public class HostContacts extends ContentProvider {
    /**
     * Static so that add, which has no provider instance, reaches the same database. Each onCreate
     * closes the previous database and starts empty.
     */
    private static SQLiteDatabase db;

    public static void install() {
        Robolectric.setupContentProvider(HostContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        if (db != null) {
            db.close();
        }
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, custom_ringtone TEXT)");
        db.execSQL("CREATE TABLE phones (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, data1 TEXT)");
        // Phone queries read this view. Its _id is the phone row's, and display_name comes from
        // the joined contact, so renaming a contact shows up in its phones.
        db.execSQL("CREATE VIEW phone_view AS SELECT phones._id AS _id, contact_id, display_name, data1"
                + " FROM phones JOIN contacts ON contacts._id = contact_id");
        return true;
    }

    /** Adds a contact with one number and returns its id. */
    public static long add(String name, String number) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", name);
        // Works only after install has run onCreate, since db is null before that. The contact's
        // new id becomes the phone row's contact_id.
        long id = db.insert("contacts", null, contact);
        ContentValues phone = new ContentValues();
        phone.put("contact_id", id);
        phone.put("data1", number);
        db.insert("phones", null, phone);
        return id;
    }

    private static boolean phones(Uri uri) {
        return uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1).equals("phones");
    }

    private static String where(Uri uri, String selection) {
        // contacts/12 with the selection display_name = ? gives _id = 12 AND (display_name = ?). A
        // phones URI is never filtered by id, and a non-numeric last segment throws
        // NumberFormatException.
        String id = phones(uri) || uri.getPathSegments().size() < 2 ? null : "_id = " + Long.parseLong(uri.getLastPathSegment());
        if (selection == null || selection.isEmpty()) {
            return id;
        }
        return id == null ? selection : id + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(phones(uri) ? "phone_view" : "contacts", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // A phones URI changes nothing and returns 0.
        return phones(uri) ? 0 : db.update("contacts", values, where(uri, selection), selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("contacts are added with HostContacts.add");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
