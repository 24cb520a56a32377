/*
 * Runs the app under Robolectric, configured by system properties. start first prepares the host
 * (content server, scanned media, static fields, default preferences, contacts), so the first
 * activity already sees it; then it starts the named or launcher activity and plays the script.
 * steps turns the script into trimmed steps, and play maps each one to an AppHost call. intent and
 * name build intents from relative or full class names. report prints after every step. Its static
 * shown map and notified list remember what was already printed, so settings and notifications
 * appear only when they are new or changed.
 */
package host;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import standin.ContentServer;

/**
 * Starts the app under Robolectric as Android would and plays a script of user actions:
 * <pre>
 *   mvn -q test -Dtest=Start [-Dactivity=Wallpapers.activities.New_CropWallpaperActivity]
 *       [-Dextras='path=/tmp/a.png;ModelType=FavWall'] [-Dscript='click:ivDone;tap:Home Screen'] [-Dserver=off]
 *       [-Dmedia=src/test/resources/media] [-Dstate='unnamed.AppState.songName=Bells;..'] [-Dprefs='key=value;..']
 *       [-Dcontacts=src/test/resources/contacts.txt]
 * </pre>
 * The stand-in content server runs unless -Dserver=off (the app's hosts then refuse connections).
 * -Dmedia names a folder whose files the media scanner puts in the host's media store first.
 * -Dstate sets static fields (a String, or a File from its path) and -Dprefs puts strings in the
 * app's default preferences first, as a screen that the start leaves out would have left them.
 * -Dcontacts names a file of "name,number" lines that the host's contacts provider holds.
 * The report also shows the system's default sounds and the contacts' ringtones when they change.
 * Steps (separated by ';', or one a line in a file given as -Dscript=@file):
 * click:ID, tap:TEXT, type:ID=TEXT, drag:ID=PIXELS[,DOWN], scroll:ID=PIXELS, key:ID=KEY, back, grant:PERMISSION[,..], deny:PERMISSION[,..], wait:MS,
 * network:off|on,
 * start:ACTIVITY[?key=value&amp;..], service:SERVICE, stopservice:SERVICE,
 * push:SERVICE[?title=..&amp;body=..&amp;picture=..], notification. After each step it prints the current activity, the texts on
 * screen and the toasts, and writes target/start/NN.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Any value but off, including an unset property, starts the server before the app can
        // reach it.
        if (!"off".equals(System.getProperty("server"))) {
            ContentServer.start();
        }
        AppHost host = new AppHost();
        // The default "-" names no folder unless one is called "-", so listFiles gives null and
        // nothing is scanned. listFiles gives no set order.
        File[] media = new File(System.getProperty("media", "-")).listFiles();
        for (int i = 0; media != null && i < media.length; i++) {
            HostMediaStore.scan(host.app, media[i].getAbsolutePath(), null);
        }
        // Each pair splits at the last dot before '='. unnamed.AppState.songName=Bells gives class
        // unnamed.AppState, field songName and value Bells. The field must be public and static,
        // and its type needs a String constructor, so String and File work but int does not. An
        // empty property gives one empty pair, which is skipped because eq is -1.
        for (String pair : System.getProperty("state", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                int dot = pair.lastIndexOf('.', eq);
                Field field = Class.forName(pair.substring(0, dot)).getField(pair.substring(dot + 1, eq));
                field.set(null, field.getType().getConstructor(String.class).newInstance(pair.substring(eq + 1)));
            }
        }
        SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(host.app).edit();
        // The key ends at the first '=', so a=b=c stores b=c under a.
        for (String pair : System.getProperty("prefs", "").split(";")) {
            if (pair.indexOf('=') > 0) {
                prefs.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // commit writes at once, so the first screen reads these values.
        prefs.commit();
        if (!System.getProperty("contacts", "").isEmpty()) {
            // Each line splits at its first comma into name and number, so every line, blank ones
            // included, needs a comma.
            for (String line : Files.readAllLines(new File(System.getProperty("contacts")).toPath())) {
                String[] contact = line.split(",", 2);
                HostContacts.add(contact[0].trim(), contact[1].trim());
            }
        }
        File shots = new File("target/start");
        shots.mkdirs();
        String activity = System.getProperty("activity", "");
        if (activity.isEmpty()) {
            // This is the package's launch intent, from its MAIN/LAUNCHER activity in the
            // manifest.
            Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
            if (launcher == null) {
                throw new AssertionError("the manifest names no launcher yet: give -Dactivity=...");
            }
            host.start(launcher);
        } else {
            // -Dextras pairs are split on ';', while start and push steps split theirs on '&'.
            host.start(intent(host, activity, System.getProperty("extras", ""), ";"));
        }
        // The start is report 0, so 00.png shows the first screen and steps count from 1.
        report(host, 0, "start " + (activity.isEmpty() ? "(launcher)" : activity), shots);
        int n = 1;
        for (String step : steps(System.getProperty("script", ""))) {
            play(host, step);
            report(host, n++, step, shots);
        }
    }

    /**
     * A script beginning with @ is read from that file, one step a line, and ';' is then no
     * separator; otherwise the script splits on ';'. Steps are trimmed, and blank ones and those
     * starting with # are dropped, so an empty script gives no steps.
     */
    static List<String> steps(String script) throws Exception {
        List<String> steps = new ArrayList<>();
        List<String> lines = script.startsWith("@") ? Files.readAllLines(new File(script.substring(1)).toPath())
                : Arrays.asList(script.split(";"));
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                steps.add(line.trim());
            }
        }
        return steps;
    }

    /**
     * Extras go in as strings only. The separator is a regular expression for split, and ';' and
     * '&' match themselves. Pairs without '=', or starting with it, are skipped.
     */
    static Intent intent(AppHost host, String activity, String extras, String separator) throws Exception {
        Intent intent = new Intent(host.app, Class.forName(name(host, activity)));
        for (String extra : extras.split(separator)) {
            int eq = extra.indexOf('=');
            if (eq > 0) {
                intent.putExtra(extra.substring(0, eq), extra.substring(eq + 1));
            }
        }
        return intent;
    }

    /** A class name relative to the app's package, or a full one. */
    static String name(AppHost host, String activity) throws Exception {
        String name = host.app.getPackageName() + "." + activity;
        // The name is joined to the app's package unless it starts lower case, holds a dot and the
        // joined class does not load. With package p, activities.X loads p.activities.X, and
        // com.o.Y falls back to com.o.Y when p.com.o.Y is missing. Wallpapers.activities.X is
        // always joined.
        if (activity.contains(".") && Character.isLowerCase(activity.charAt(0))) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                name = activity;
            }
        }
        return name;
    }

    static void play(AppHost host, String step) throws Exception {
        // The verb ends at the first colon, so type:etName=a:b types a:b into etName.
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "click":
                host.click(host.byId(arg));
                break;
            case "tap":
                host.click(host.byText(arg));
                break;
            case "type":
                // ID and text split at the first '='. An argument without '=' makes substring
                // throw.
                host.type(host.byId(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
                break;
            case "drag":
                // drag:ivCrop=120,40 passes 120 and 40. Without the second number, the second
                // value is 0.
                String[] by = arg.substring(arg.indexOf('=') + 1).split(",");
                host.drag(host.byId(arg.substring(0, arg.indexOf('='))), Float.parseFloat(by[0]), by.length > 1 ? Float.parseFloat(by[1]) : 0);
                break;
            case "scroll":
                host.scroll(host.byId(arg.substring(0, arg.indexOf('='))), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "key":
                host.key(host.byId(arg.substring(0, arg.indexOf('='))), arg.substring(arg.indexOf('=') + 1));
                break;
            case "back":
                host.back();
                break;
            case "grant":
            case "deny":
                host.grant(verb.equals("grant"), arg.split(","));
                break;
            case "network":
                // Any argument but on turns the network off.
                host.network(arg.equals("on"));
                break;
            case "wait":
                host.waitFor(Long.parseLong(arg));
                break;
            case "service":
                host.app.startService(new Intent(host.app, Class.forName(name(host, arg))));
                host.settle();
                break;
            case "stopservice":
                host.app.stopService(new Intent(host.app, Class.forName(name(host, arg))));
                host.settle();
                break;
            case "push":
                // push:Svc?title=Hi&body=x names service Svc and gives the extras title=Hi and
                // body=x. With no '?' there are no extras.
                String[] message = arg.split("\\?", 2);
                HostPush.deliver(intent(host, message[0], message.length > 1 ? message[1] : "", "&"));
                host.settle();
                break;
            case "notification":
                List<Notification> shown = HostPush.shown(host.app);
                // Taps the last notification in HostPush.shown's list. With none shown, get(-1)
                // throws IndexOutOfBoundsException.
                HostPush.tap(shown.get(shown.size() - 1));
                host.settle();
                break;
            case "start":
                String[] parts = arg.split("\\?", 2);
                host.start(intent(host, parts[0], parts.length > 1 ? parts[1] : "", "&"));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /**
     * Holds the last value reported for each system key, kept across reports so only changes
     * print.
     */
    private static final Map<String, String> shown = new LinkedHashMap<>();
    /**
     * Holds the notifications already printed, so each one is reported once.
     */
    private static final List<Notification> notified = new ArrayList<>();

    /** The default ringtone, notification sound and alarm (with the file a media URI stands for) and each contact's ringtone. */
    static Map<String, String> system(AppHost host) {
        Map<String, String> state = new LinkedHashMap<>();
        ContentResolver resolver = host.app.getContentResolver();
        for (String key : new String[]{Settings.System.RINGTONE, Settings.System.NOTIFICATION_SOUND, Settings.System.ALARM_ALERT}) {
            String value = Settings.System.getString(resolver, key);
            // A media-store URI gets the file its _data column holds appended, or "(no such file)"
            // when no row matches.
            if (value != null && value.startsWith("content://" + MediaStore.AUTHORITY + "/")) {
                try (Cursor row = resolver.query(Uri.parse(value), new String[]{"_data"}, null, null, null)) {
                    value += row.moveToFirst() ? " (" + row.getString(0) + ")" : " (no such file)";
                }
            }
            state.put(key, value);
        }
        // custom_ringtone is null for a contact who has none. Keys take the contact's display
        // name, so two contacts with one name share a key.
        try (Cursor contact = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"display_name", "custom_ringtone"}, null, null, null)) {
            while (contact.moveToNext()) {
                state.put("contact " + contact.getString(0) + " custom_ringtone", contact.getString(1));
            }
        }
        return state;
    }

    static void report(AppHost host, int n, String step, File shots) throws Exception {
        Activity activity = host.current();
        System.out.println("== " + n + ": " + step);
        System.out.println("activity: " + (activity == null ? "(none: the app closed)" : activity.getClass().getName()));
        for (String text : host.texts()) {
            System.out.println("  " + text);
        }
        for (Map.Entry<String, String> entry : system(host).entrySet()) {
            // The first report prints every key, nulls included; later reports print only new or
            // changed values.
            if (!shown.containsKey(entry.getKey()) || !Objects.equals(shown.get(entry.getKey()), entry.getValue())) {
                System.out.println("  system: " + entry.getKey() + " = " + entry.getValue());
                shown.put(entry.getKey(), entry.getValue());
            }
        }
        for (Notification notification : HostPush.shown(host.app)) {
            if (!notified.contains(notification)) {
                notified.add(notification);
                Object picture = notification.extras.get(Notification.EXTRA_PICTURE);
                System.out.println("  notification: " + notification.extras.get(Notification.EXTRA_TITLE) + " / " + notification.extras.get(Notification.EXTRA_TEXT)
                        + (picture instanceof Bitmap ? " [picture " + ((Bitmap) picture).getWidth() + "x" + ((Bitmap) picture).getHeight() + "]" : ""));
            }
        }
        // %02d gives 00.png to 99.png, and from step 100 on the name has three digits.
        File png = new File(shots, String.format("%02d.png", n));
        host.screenshot(png);
        // The path is printed only when screenshot wrote a file.
        if (png.exists()) {
            System.out.println("screen: " + png.getPath());
        }
    }
}
