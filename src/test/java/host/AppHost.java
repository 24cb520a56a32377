/*
 * Keeps a back stack of ActivityController objects whose top is the current screen. It turns the
 * activity starts, finishes and service starts that Robolectric only records into lifecycle calls
 * on that stack. Every user action ends in settle, which alternates main-looper idling with follow
 * until the app's chain of starts has played out. windows() yields the activity's window plus the
 * showing dialogs, bottom first; byId, byText, texts and screenshot all read the screen through
 * it. Build the host before starting any activity, because its constructor resets
 * HostWallpaperManager, installs the other Host pieces and creates the content providers.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The host's part that Robolectric lacks: it starts the app's activities as Android's activity
 * manager would, follows the activities and services that the app starts, plays user actions
 * (click, type, back, grant), and reports what the screen shows. The start command and the tests
 * both drive the app through it.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * The back stack: push and peek work at the head, so the head is the top activity that
     * current() returns, and the tail is the earliest one still alive.
     */
    public final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Request codes of the activities started for a result, by the activity that asked. */
    private final Map<Activity, Integer> resultRequests = new LinkedHashMap<>();
    /**
     * Service controllers keyed by full class name. A second start of the same class reuses its
     * controller and only runs startCommand again; a recorded stop destroys and removes it.
     */
    public final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /**
     * Every intent whose target is not a class of the app, in the order follow met them, so tests
     * can check what the app handed to the system.
     */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * How many of the application's shown toasts texts() has already reported; it only rises, so
     * each toast is reported once.
     */
    private int toastsSeen;
    /** The screen's last frame, drawn again for each frame while views animate. */
    private Bitmap frame;
    /**
     * Where follow, startService and back log each transition; a caller may replace it to capture
     * or silence that log.
     */
    public PrintStream out = System.out;

    public AppHost() {
        // A fresh HostWallpaperManager per host means a test counting wallpaper sets starts from
        // zero, as the single-picture auto-change test relies on.
        HostWallpaperManager.reset();
        HostMediaStore.install();
        HostContacts.install();
        HostMediaPlayer.install();
        // As on a device, the app may write system settings only once the user allows it on the
        // system's screen; grant("WRITE_SETTINGS") is that.
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(),
                app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        HostMediaScanner.listen(app);
        // The device's shared storage is mounted (Robolectric starts with none), and holds its
        // public folders (Pictures, ...), as on a device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        // View animations run as the screen draws its frames (see waitFor), as on a device.
        ShadowView.setUseRealViewAnimations(true);
        // Android creates the app's content providers as it starts the app; Robolectric on first use.
        try {
            // Acquiring and at once closing a client makes Robolectric create each declared
            // provider now rather than at the app's first query. A missing package info becomes a
            // test failure.
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                app.getContentResolver().acquireContentProviderClient(provider.authority).close();
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts an activity of the app (its class, or its name relative to the app's package). */
    public Activity start(Intent intent) {
        // The controller goes on the stack before setup, so in the settle that follows, current()
        // is this activity and whatever it starts is followed from it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(intent), intent);
        stack.push(controller);
        controller.setup();
        settle();
        return current();
    }

    /**
     * Extras come as key, value pairs of strings; a trailing key without a value is dropped, so
     * ("a", "1", "b") puts only a=1.
     */
    public Activity start(Class<? extends Activity> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        // An explicit component wins; otherwise the package manager resolves the implicit intent.
        // Null, meaning no match or a class that can't be loaded, makes follow treat the intent as
        // leaving the app.
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        if (component == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Null when the stack is empty, as after the app ended its process in back().
     */
    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** Runs the main looper and gives background threads a little time, then follows the app. */
    public void settle() {
        // Eight rounds of idle, follow and a 25 ms real sleep give background threads about 200 ms
        // of wall time to post their results. The last idle and follow pick up what arrived during
        // the final sleep.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            follow();
            sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Lets ms of the app's time pass: delayed messages run and background work goes on. */
    public void waitFor(long ms) {
        // The clock moves in 50 ms steps, so ms rounds up to a multiple of 50: waitFor(120) runs
        // three steps, 150 ms. Each step draws a frame so animations advance, follows starts, and
        // sleeps 10 ms for background threads.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            frame();
            follow();
            sleep(10);
        }
        settle();
    }

    /** Draws a frame of each window that animates, as the display does, so view animations run. */
    private void frame() {
        for (View window : windows()) {
            // Windows not yet measured, or with nothing animating, are skipped, so a still screen
            // costs no drawing.
            if (window.getWidth() == 0 || window.getHeight() == 0 || !animating(window)) {
                continue;
            }
            try {
                // View.getDrawingTime reads this field of the attach info. Setting it to the clock
                // that idleFor advanced makes each drawn frame show the animation at the current
                // virtual time. A renamed field fails the test rather than silently freezing
                // animations.
                Field attachInfo = View.class.getDeclaredField("mAttachInfo");
                attachInfo.setAccessible(true);
                Object info = attachInfo.get(window);
                Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                drawingTime.setLong(info, SystemClock.uptimeMillis());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            // One bitmap is reused while the window size stays the same; the pixels are never
            // read, since drawing is only what moves the animations.
            if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
                frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            }
            window.draw(new Canvas(frame));
        }
    }

    /**
     * Depth-first over the tree: true as soon as one view has an Animation set or is a
     * DrawerLayout.
     */
    private static boolean animating(View view) {
        // A drawer slides as it is drawn.
        if (view.getAnimation() != null || view instanceof DrawerLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (animating(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again rather than lost, so the thread still sees it; only
            // the sleep is cut short.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts what the app asked to start and closes what finished, as Android would. */
    public void follow() {
        // Robolectric hands the newest start first, with its request; Android starts them in order.
        Deque<Intent> started = new ArrayDeque<>();
        // Kept in step with started: takeStarted pushes one entry per intent, possibly null, so
        // each pop pairs an intent with its own for-result record. A LinkedList is used because it
        // accepts those nulls, which ArrayDeque rejects.
        Deque<ShadowActivity.IntentForResult> requests = new LinkedList<>();
        takeStarted(started, requests);
        while (!started.isEmpty()) {
            Intent next = started.pop();
            ShadowActivity.IntentForResult forResult = requests.pop();
            Class<? extends Activity> type = activityClass(next);
            // An intent counts as outside when no class resolved, or when its class lies outside
            // the app's package and is not one of the unnamed classes. Such intents are logged and
            // kept in outside, and never start anything except the two answers below.
            if (type == null || !type.getName().startsWith(app.getPackageName()) && !isAppClass(type)) {
                outside.add(next);
                out.println("  started outside the app: " + next);
                if (WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER.equals(next.getAction())) {
                    HostWallpaperManager.setLiveWallpaper(next);
                }
                if (TextToSpeech.Engine.ACTION_CHECK_TTS_DATA.equals(next.getAction()) && current() != null) {
                    // The text-to-speech engine (HostTextToSpeech) has its voice data: its check says so.
                    shadowOf(current()).receiveResult(next, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
                }
                continue;
            }
            Activity from = current();
            // A negative request code means a plain start. Only a real request is remembered,
            // keyed by the asking activity, so a result goes back when the started one finishes.
            if (from != null && forResult != null && forResult.requestCode >= 0) {
                resultRequests.put(from, forResult.requestCode);
            }
            // FLAG_ACTIVITY_CLEAR_TASK tears down every activity first, so the new one becomes the
            // only entry; otherwise only the top is paused here.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!stack.isEmpty()) {
                    stack.pop().pause().stop().destroy();
                }
            } else if (from != null) {
                stack.peek().pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            // The previous top is stopped before the push, because after it peek would return the
            // new controller.
            if (from != null && !stack.isEmpty()) {
                stack.peek().stop();
            }
            stack.push(controller);
            controller.setup();
            out.println("  -> " + type.getSimpleName());
            // Once the queue is drained, starts made by the new activity during setup are read, so
            // a chain such as A starting B starting C plays out within one call.
            if (started.isEmpty()) {
                takeStarted(started, requests);
            }
        }
        // The flag is consumed once: it is cleared, every activity on the stack is asked to
        // finish, and the two loops below then remove them.
        if (HostTask.finishingAffinity) {
            HostTask.finishingAffinity = false;
            for (ActivityController<? extends Activity> task : stack) {
                task.get().finish();
            }
        }
        // An activity that finished under the one it started is gone as well.
        for (ActivityController<? extends Activity> below : new ArrayList<>(stack)) {
            if (below != stack.peek() && below.get().isFinishing()) {
                stack.remove(below);
                below.destroy();
                out.println("  <- " + below.get().getClass().getSimpleName() + " finished");
            }
        }
        // Finished tops are popped one after another. Each revealed activity gets a result if it
        // asked for one, then is restarted and resumed; if it is finishing too, the loop pops it
        // next.
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            out.println("  <- " + finished.getClass().getSimpleName() + " finished");
            if (!stack.isEmpty()) {
                Activity back = current();
                // The stored code only marks that a result is due, and remove makes sure it is
                // delivered once. receiveResult gets an intent naming the finished class, plus
                // that activity's result code and data.
                Integer request = resultRequests.remove(back);
                if (request != null) {
                    shadowOf(back).receiveResult(new Intent(app, finished.getClass()), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                stack.peek().restart().start().resume();
            }
        }
        Intent service;
        // Each recorded start goes through startService, which creates the service on its first
        // start. Each recorded stop destroys and drops the controller; a stop for a service never
        // started here is ignored.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            startService(service);
        }
        while ((service = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = services.remove(service.getComponent().getClassName());
            if (controller != null) {
                controller.destroy();
                out.println("  service stopped: " + service.getComponent().getShortClassName());
            }
        }
    }

    /**
     * Pushing onto the head reverses Robolectric's newest-first order. If the app started A then
     * B, the reads give B then A, the deque becomes [A, B], and pop starts A first. The for-result
     * record is read from the activity current at that moment, which is the one that made the
     * starts.
     */
    private void takeStarted(Deque<Intent> started, Deque<ShadowActivity.IntentForResult> requests) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.push(intent);
            requests.push(current() != null ? shadowOf(current()).getNextStartedActivityForResult() : null);
        }
    }

    /**
     * Classes in the unnamed package count as the app's own even though they lie outside its
     * package name.
     */
    private static boolean isAppClass(Class<?> type) {
        return type.getName().startsWith("unnamed.");
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                // The first start of a class creates it with this intent; later starts reuse the
                // controller.
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, controller);
                out.println("  service started: " + intent.getComponent().getShortClassName());
            }
            // Every start passes flags 0 and start id 1, whatever the count of earlier starts. A
            // class that can't be loaded is only logged and never kept in services.
            controller.withIntent(intent).startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            out.println("  service outside the app: " + intent);
        }
    }

    /** The windows on screen, bottom first: the activity's and the dialogs shown over it. */
    public List<View> windows() {
        // The activity's decor view comes first, then the showing dialogs in the order
        // ShadowDialog lists them; byId and byText search from the end, taking the last as
        // topmost.
        List<View> windows = new ArrayList<>();
        if (current() != null) {
            windows.add(current().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog goes with the activity that it belongs to.
            Activity owner = dialog.getOwnerActivity();
            if (dialog.isShowing() && dialog.getWindow() != null && (owner == null || !owner.isFinishing() && !owner.isDestroyed())) {
                windows.add(dialog.getWindow().getDecorView());
            }
        }
        return windows;
    }

    /** The view on screen with this id name (the app's ids first, then Android's). */
    public View byId(String name) {
        // An id name found in neither the app's resources nor Android's gives 0; then no window is
        // searched and the call fails.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        List<View> windows = windows();
        // The search runs from the topmost window down, and a found view that isn't shown is
        // passed over. So a hidden view with the id in a dialog lets the activity's visible one be
        // found.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = id == 0 ? null : windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new AssertionError("no view with id " + name + " on screen");
    }

    /** The shown view whose text or description is this text, topmost window first. */
    public View byText(String text) {
        List<View> windows = windows();
        // Topmost window first; within a window, the first match in depth-first child order wins.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = findText(windows.get(i), text);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view showing \"" + text + "\" on screen");
    }

    private static View findText(View view, String text) {
        // A view that isn't shown hides its whole subtree from the search.
        if (!view.isShown()) {
            return null;
        }
        // Text must match exactly, not as a substring. The content description is tried for any
        // view, so an icon can be found by its description.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                || text.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks as a finger would: the view, or the nearest one above it that takes clicks. */
    public void click(View view) {
        // Walks up from the view until one has a click listener, or its parent is an AdapterView,
        // or there is no View parent.
        View target = view;
        while (!target.hasOnClickListeners() && !(target.getParent() instanceof AdapterView) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // A list row without its own listener is clicked through the list, with its position and
        // item id, so the list's item listener runs. If nothing up the chain listens, the original
        // view's performClick still runs its own behaviour, such as a CompoundButton toggling.
        if (!target.hasOnClickListeners() && target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else if (!target.hasOnClickListeners()) {
            view.performClick();
        } else {
            target.performClick();
        }
        settle();
    }

    /** Types into a field, or sets a rating bar's stars or a seek bar's place as a finger would. */
    public void type(View view, String text) {
        // The text must parse as a float for a rating bar and as an int for a seek bar, else the
        // parse throws; any other view must be an EditText.
        if (view instanceof RatingBar) {
            ((RatingBar) view).setRating(Float.parseFloat(text));
        } else if (view instanceof SeekBar) {
            SeekBar bar = (SeekBar) view;
            // The finger lands at the value's place on the track. With width 200, padding 10 each
            // side, min 0, max 100 and text "50", x = 10 + 180 × 50 / 100 = 100. The division is
            // done in float, so a value such as 33 gives 59.4 + 10 rather than a truncated place.
            float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                    * (Integer.parseInt(text) - bar.getMin()) / (float) (bar.getMax() - bar.getMin());
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // Down and up at the same spot and time, vertically centred on the bar, as a tap.
                MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
                bar.dispatchTouchEvent(event);
                event.recycle();
            }
        } else {
            ((EditText) view).setText(text);
        }
        settle();
    }

    /** Drags the view sideways by dx pixels as a finger would: press on it, move, release. */
    public void drag(View view, float dx) {
        drag(view, dx, 0);
    }

    /** Drags the view by dx pixels sideways and dy down (a pull, e.g. to refresh a list). */
    public void drag(View view, float dx, float dy) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The drag starts at the view's centre, in screen coordinates.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The finger moves in two steps, as the screen reports a move: a list takes the first one
        // to start scrolling, and scrolls by the second.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] part = {0, 0.5f, 1, 1};
        // Events go to fractions 0, 0.5, 1 and 1 of the way: from x 50 with dx 100 they land at
        // 50, 100, 150 and 150, the release at the end point.
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], x + part[i] * dx, y + part[i] * dy, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Scrolls the view (a list or grid) down by dy pixels, up when negative, as a finger would. */
    public void scroll(View view, int dy) {
        // This moves the view's scroll offset directly rather than sending touches, so no touch
        // listener or fling is involved.
        view.scrollBy(0, dy);
        settle();
    }

    /** Presses and releases a key (KeyEvent's name less "KEYCODE_", such as DPAD_LEFT) on the view. */
    public void key(View view, String key) {
        // The prefix is put back, so "DPAD_LEFT" becomes KEYCODE_DPAD_LEFT. The view takes focus
        // first so that it holds focus as the key arrives.
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
        view.requestFocus();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        settle();
    }

    /** Turns the device's network off or on, as airplane mode would. */
    public void network(boolean on) {
        // Only the shadow's default-network-active flag changes; settle then lets the app react on
        // the main looper.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(on);
        settle();
    }

    /**
     * Presses back: the dialog on top takes it, else the activity. An app that then ends its
     * process (System.exit) ends here only its activities: the host's JVM goes on, and the screen
     * reports the app closed.
     */
    public void back() {
        // The last showing dialog in ShadowDialog's list is taken as the top one.
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                top = dialog;
            }
        }
        // The previous security manager is kept and put back in finally, whether back returned,
        // the app ended its process, or something else was thrown.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(PROCESS_EXIT);
        try {
            if (top != null) {
                top.onBackPressed();
            } else {
                current().onBackPressed();
            }
        } catch (ProcessExit exit) {
            out.println("  the app ended its process");
            // Ending the process takes every activity with it: each is paused, stopped and
            // destroyed, leaving current() null.
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
        } finally {
            System.setSecurityManager(before);
        }
        settle();
    }

    /** What System.exit throws while the host watches for it, instead of ending the JVM. */
    private static final class ProcessExit extends SecurityException {
    }

    /**
     * checkExit throws instead of letting System.exit end the JVM. The two checkPermission
     * overrides allow everything else, so while this manager is in place no other code is refused
     * by the default checks. That includes the setSecurityManager call that restores the previous
     * manager.
     */
    private static final SecurityManager PROCESS_EXIT = new SecurityManager() {
        @Override
        public void checkExit(int status) {
            throw new ProcessExit();
        }

        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkPermission(java.security.Permission permission, Object context) {
        }
    };

    /** Grants (or denies) permissions, and answers the screen's last request for them. */
    public void grant(boolean granted, String... permissions) {
        // Short names get Android's prefix, so "CAMERA" becomes android.permission.CAMERA; a name
        // with a dot is used as given. The caller's array is changed in place.
        for (int i = 0; i < permissions.length; i++) {
            if (!permissions[i].contains(".")) {
                permissions[i] = "android.permission." + permissions[i];
            }
        }
        if (granted) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        Activity activity = current();
        // The current screen's last recorded request is answered with each requested permission's
        // state at this moment, so a permission this call didn't name is reported as it stands.
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
            }
            // As Android's answer does, it ends the request in flight, so that the screen may ask again.
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        settle();
    }

    /** The texts the screen shows, top window last, and the toasts since the last call. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) {
            collect(window, texts);
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Only toasts shown since the previous call are added, at the end. After a call has seen
        // three toasts, toastsSeen is 3 and the next call starts at index 3.
        for (int i = toastsSeen; i < toasts.size(); i++) {
            texts.add("toast: " + toastText(toasts.get(i)));
        }
        toastsSeen = toasts.size();
        return texts;
    }

    /** The text a toast shows. */
    public static String toastText(Toast toast) {
        try {
            // The shadow keeps the text in a private field, read here by reflection; a renamed
            // field fails the test.
            java.lang.reflect.Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return (String) text.get(shadowOf(toast));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A view that isn't shown adds nothing, and neither does its subtree. Children follow their
     * parent, so texts read in tree order within each window.
     */
    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // EditText and CompoundButton are TextViews, so they are tested before the plain TextView
        // branch. Each type has its own format: a checked switch labelled Auto gives "Auto [on]",
        // and an empty field with hint Name gives "[Name]".
        if (view instanceof RatingBar) {
            texts.add("[" + ((RatingBar) view).getRating() + " stars]");
        } else if (view instanceof EditText) {
            EditText edit = (EditText) view;
            texts.add("[" + (edit.getText().length() > 0 ? edit.getText() : edit.getHint() == null ? "" : edit.getHint()) + "]");
        } else if (view instanceof CompoundButton) {
            texts.add(((CompoundButton) view).getText() + (((CompoundButton) view).isChecked() ? " [on]" : " [off]"));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.isClickable() && view.getContentDescription() != null) {
            texts.add("(" + view.getContentDescription() + ")");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen (the activity and the dialogs over it) into a PNG file. */
    public void screenshot(File file) throws IOException {
        List<View> windows = windows();
        // Nothing is written when there is no screen or its base window hasn't been measured yet.
        if (windows.isEmpty()) {
            return;
        }
        View base = windows.get(0);
        if (base.getWidth() == 0 || base.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White goes under everything. Before each window above the base, a translucent black fill
        // dims what lies beneath, as a dialog's backdrop does.
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            if (window != base) {
                canvas.drawColor(0x66000000);
            }
            canvas.save();
            // Each window is drawn against the bottom: with a base 1280 pixels high and a dialog
            // window 400 high, the dialog starts at y 880. save and restore keep that shift from
            // adding up across windows.
            canvas.translate(0, base.getHeight() - window.getHeight());
            window.draw(canvas);
            canvas.restore();
        }
        // The parent folders are made first so that a new path works. PNG is lossless, so the
        // quality of 100 is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
