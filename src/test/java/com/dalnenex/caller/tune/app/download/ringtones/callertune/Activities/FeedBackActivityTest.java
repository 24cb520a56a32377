/*
 * Drives the feedback form through the shared AppHost and checks what reaches FeedbackEndpoint,
 * whose received list collects each posted form as a map of field names to values. Every test
 * fills the same form with fill and changes one input, so a single cause explains each outcome: a
 * refused email, a zero rating, or a server that cannot be reached. ContentServer is started
 * before each test and stopped after it, and its request log shows whether a send was tried at
 * all.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import host.AppHost;
import standin.ContentServer;
import standin.FeedbackEndpoint;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private final AppHost host = new AppHost();

    /**
     * FeedbackEndpoint.received is static and outlives a test, so it is emptied here; otherwise
     * get(0) could return a form that an earlier test posted.
     */
    @Before
    public void server() throws Exception {
        ContentServer.start();
        FeedbackEndpoint.received.clear();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    /**
     * Only the email changes between callers; each rating is a nonzero digit, so the form passes
     * every rating check unless a test overwrites one.
     */
    private void fill(String email) {
        host.start(FeedBackActivity.class);
        host.type(host.byId("edit_text"), email);
        host.type(host.byId("uirate"), "4");
        host.type(host.byId("exprate"), "5");
        host.type(host.byId("rate"), "3");
        host.type(host.byId("suggesion"), "More tones please");
    }

    @Test
    public void badEmailIsRefusedAndGoodFeedbackIsPosted() {
        // The address has no dot after the @, so it is refused before any request goes out.
        fill("user@mail");
        host.click(host.byId("send"));
        assertTrue(host.texts().contains("toast: Enter Valid Email Address"));
        assertTrue(FeedbackEndpoint.received.isEmpty());

        host.type(host.byId("edit_text"), "user@mail.example");
        host.click(host.byId("send"));
        // The post runs off the main thread, so the test waits before reading received.
        host.waitFor(300);

        Map<String, String> feedback = FeedbackEndpoint.received.get(0);
        assertEquals("user@mail.example", feedback.get("email"));
        assertEquals("More tones please", feedback.get("suggestion"));
        // The overall rating typed as "3" arrives as "3.0", so the form sends it as a decimal
        // number.
        assertEquals("3.0", feedback.get("rating"));
        assertTrue(host.texts().contains("toast: Thank you for your feedback"));
        assertNull(host.current());
    }

    @Test
    public void anEmailWithSubdomainsAndCapitalsIsSent() {
        fill("Anna.Bell@Mail.Example.co.uk");
        host.click(host.byId("send"));
        host.waitFor(300);

        assertEquals("Anna.Bell@Mail.Example.co.uk", FeedbackEndpoint.received.get(0).get("email"));
    }

    @Test
    public void missingRatingStopsBeforeSending() {
        fill("user@mail.example");
        // A zero rating counts as a missing rating, and the form stops before any request reaches
        // the server.
        host.type(host.byId("exprate"), "0");
        host.click(host.byId("send"));

        assertTrue(host.texts().contains("toast: Please Experience Rate Star"));
        assertTrue(ContentServer.requests.isEmpty());
    }

    @Test
    public void unreachableServerKeepsTheForm() {
        // The server is stopped before the form opens, so the send fails and the activity must
        // stay open.
        ContentServer.stop();
        fill("user@mail.example");
        host.click(host.byId("send"));
        host.waitFor(500);

        assertTrue(host.texts().contains("toast: Feedback not sent, please try again"));
        assertFalse(host.current().isFinishing());
    }
}
