package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import host.AppHost;
import host.HostContacts;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChooseContactActivityTest {
    static final String BELLS = new File("src/test/resources/media/bells.mp3").getAbsolutePath();

    private final AppHost host = new AppHost();

    private String ringtoneOf(long id) {
        try (Cursor row = host.app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{"custom_ringtone"}, "_id = " + id, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    @Test
    public void listsFiltersAndGivesTheTappedContactTheSong() {
        long anna = HostContacts.add("Anna Bell", "+1 555 0101");
        long omar = HostContacts.add("Omar Diaz", "+1 555 0102");
        host.start(ChooseContactActivity.class, "FILE_NAME", BELLS);
        List<String> texts = host.texts();
        assertTrue(texts.containsAll(List.of("A", "Anna Bell", "+1 555 0101", "O", "Omar Diaz", "+1 555 0102")));

        host.type(host.byId("search_src_text"), "om");
        assertFalse(host.texts().contains("Anna Bell"));
        host.click(host.byText("Omar Diaz"));

        assertEquals(BELLS, ringtoneOf(omar));
        assertNull(ringtoneOf(anna));
        assertTrue(host.texts().contains("toast: successfully assigned ringtone to: Omar Diaz"));
    }

    @Test
    public void aMissingFileIsNotGivenToTheContact() {
        long anna = HostContacts.add("Anna Bell", "+1 555 0101");
        host.start(ChooseContactActivity.class, "FILE_NAME", BELLS + ".missing");
        host.click(host.byText("Anna Bell"));

        assertNull(ringtoneOf(anna));
        assertTrue(host.texts().contains("toast: File does not exist"));
    }

    @Test
    public void withNoContactsTheEmptyPictureShows() {
        host.start(ChooseContactActivity.class, "FILE_NAME", BELLS);
        assertEquals(View.VISIBLE, host.byId("emprtdata").getVisibility());
    }
}
