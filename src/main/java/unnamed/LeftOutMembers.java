/*
 * Holds click and callback bodies that read their objects from untyped fields and cast them:
 * firstReference to the wallpaper download activity, target to whatever each callback works on,
 * and kind as a switch code. The sheet method builds a bottom sheet of download, apply, share,
 * remove and dismiss buttons for the current item, choosing listeners by media type. The
 * permission method forwards kind 1 to the sheet's handleClick. The last three are callbacks: one
 * checks a received token and then calls f on the messaging object, one parses and stores an
 * entry, and one reschedules work for each active context.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.VideoWallpaper;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.Iterator;
import java.util.Objects;

/**
 * Members of the app's click dispatchers that nothing in this version constructs or calls and
 * that need more than small mends to compile, kept here as they were; left out of the build
 * (README). ClickDispatcher 2: another version's sheet over the wallpaper pager, with a
 * WallpaperDialogBinding and eleven click listeners that no file has. PermissionClickListener 1:
 * an ActionSheet (with a Companion and handleClick) that no file or served library has.
 * ActionHandler's onTokenReceived, logIfValid and execute: library callbacks that the decompiler
 * merged into the app's class (the messaging library's token, a log store's and a job scheduler's),
 * naming internals (TokenResult, TokenValidator, FirebaseMessaging.n and f(), StoredEntry,
 * EntryPrefs, PendingWorkRescheduler, TransportTarget) that the served libraries do not have.
 */
final class LeftOutMembers {
    /**
     * Cast to New_WallpaperDownloadActivity by clickDispatcherSheet, so it must hold one when that
     * runs.
     */
    public Object firstReference;
    /**
     * Each method casts it differently (ActionSheet, FirebaseMessaging, String or
     * PendingWorkRescheduler), and a wrong type throws ClassCastException.
     */
    public Object target;
    /**
     * Only 1 makes permissionClickListenerSheet do anything.
     */
    public int kind;

    /** ClickDispatcher 2. */
    void clickDispatcherSheet(View view) {
        // Cast once; every branch below reads the current item and its lists through this
        // reference.
        New_WallpaperDownloadActivity newWallpaperDownloadActivity = (New_WallpaperDownloadActivity)this.firstReference;
        // mediaType is matched ignoring case. Any value other than these three types does nothing
        // on click.
        if (newWallpaperDownloadActivity.mediaType.equalsIgnoreCase("WallpaperModel")) {
            // Checked on every click, so the sheet opens on the first click after a connection
            // returns.
            if (AdManager.isNetworkAvailable(newWallpaperDownloadActivity)) {
                // Every click inflates a new layout and a new BottomSheetDialog; nothing from an
                // earlier sheet is reused.
                WallpaperDialogBinding wallpaperBinding = WallpaperDialogBinding.inflate(newWallpaperDownloadActivity.getLayoutInflater());
                RelativeLayout relativeLayout = wallpaperBinding.root;
                // The full_screen_dialog style is set when the dialog is made; setContentView then
                // puts the inflated root inside it.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((Context)newWallpaperDownloadActivity, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView((View)relativeLayout);
                // position must index into wallpapers, and image_data must contain "/". Without a
                // "/", lastIndexOf gives -1 and substring(-1) throws.
                int n = newWallpaperDownloadActivity.wallpapers.get(newWallpaperDownloadActivity.position).image_data.lastIndexOf("/");
                // Keeps the text after the last "/". For "a/b/clip.mp4", n is 3, substring(3) is
                // "/clip.mp4" and substring(1) gives "clip.mp4".
                String string2 = newWallpaperDownloadActivity.wallpapers.get(newWallpaperDownloadActivity.position).image_data.substring(n).substring(1);
                // Names ending in ".mp4" are looked up under "Live Wallpaper" and all others under
                // "Wallpaper", each in a folderName subfolder of the public Downloads directory.
                File file2 = !string2.endsWith(".mp4") ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + newWallpaperDownloadActivity.folderName + "/" + string2) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + newWallpaperDownloadActivity.folderName + "/" + string2);
                // The path ends with the file name, so this tests the same ".mp4" suffix that
                // chose the folder.
                if (file2.getAbsolutePath().endsWith(".mp4")) {
                    // A video gets a fresh VideoWallpaper and no apply button. The download button
                    // is shown only while the file is not on disk yet.
                    newWallpaperDownloadActivity.videoWallpaper = new VideoWallpaper();
                    // 8 is View.GONE, which also frees the space in the layout, unlike INVISIBLE.
                    wallpaperBinding.applyButton.setVisibility(8);
                    wallpaperBinding.applyLabel.setVisibility(8);
                    if (!file2.exists()) {
                        // 0 is View.VISIBLE.
                        wallpaperBinding.downloadButton.setVisibility(0);
                        wallpaperBinding.downloadLabel.setVisibility(0);
                    } else {
                        wallpaperBinding.downloadButton.setVisibility(8);
                        wallpaperBinding.downloadLabel.setVisibility(8);
                    }
                } else {
                    // Still images always offer apply; download is again shown only if the file is
                    // missing.
                    wallpaperBinding.applyButton.setVisibility(0);
                    wallpaperBinding.applyLabel.setVisibility(0);
                    if (!file2.exists()) {
                        wallpaperBinding.downloadButton.setVisibility(0);
                        wallpaperBinding.downloadLabel.setVisibility(0);
                    } else {
                        wallpaperBinding.downloadButton.setVisibility(8);
                        wallpaperBinding.downloadLabel.setVisibility(8);
                    }
                }
                // Each listener receives this click's own sheet instance, so dismissing it closes
                // the sheet now on screen.
                wallpaperBinding.downloadButton.setOnClickListener((View.OnClickListener)new DownloadWallpaperClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.applyButton.setOnClickListener((View.OnClickListener)new ApplyWallpaperClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.shareButton.setOnClickListener((View.OnClickListener)new ShareWallpaperClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                // Remove uses a dismiss listener built with the activity and code 1, while the
                // dismiss button below gets code 3 and the sheet alone.
                wallpaperBinding.removeButton.setOnClickListener((View.OnClickListener)new DialogDismissClickListener(newWallpaperDownloadActivity, bottomSheetDialog, 1));
                wallpaperBinding.dismissButton.setOnClickListener((View.OnClickListener)new DialogDismissOnClickListener(bottomSheetDialog, 3));
                // show comes last, after every visibility and listener is set, so the sheet never
                // appears half set up.
                bottomSheetDialog.show();
            } else {
                // Offline, no sheet is built and only a short toast is shown.
                Toast.makeText((Context)newWallpaperDownloadActivity, (CharSequence)newWallpaperDownloadActivity.getResources().getString(R.string.please_connect_to_the_internet), (int)0).show();
                return;
            }
        } else if (newWallpaperDownloadActivity.mediaType.equalsIgnoreCase("FavWall")) {
            // Repeats the wallpaper branch's steps; only the list read, the folder source and the
            // listener family differ.
            if (AdManager.isNetworkAvailable(newWallpaperDownloadActivity)) {
                WallpaperDialogBinding wallpaperBinding = WallpaperDialogBinding.inflate(newWallpaperDownloadActivity.getLayoutInflater());
                RelativeLayout relativeLayout = wallpaperBinding.root;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((Context)newWallpaperDownloadActivity, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView((View)relativeLayout);
                // Same file-name rule as for wallpapers, but read from fileUrl. The folder comes
                // from the favourite item's own folderName, not the activity's.
                int n = newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.lastIndexOf("/");
                String string2 = newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.substring(n).substring(1);
                // For a favourite named "y.jpg" in folder "Cats", the file is looked for under the
                // Downloads directory's Wallpaper subfolder, in Cats/y.jpg.
                File file2 = !string2.endsWith(".mp4") ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).folderName + "/" + string2) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).folderName + "/" + string2);
                // A favourite still whose name ends in ".mp4" is treated as video here, with apply
                // hidden as in the wallpaper branch.
                if (file2.getAbsolutePath().endsWith(".mp4")) {
                    newWallpaperDownloadActivity.videoWallpaper = new VideoWallpaper();
                    wallpaperBinding.applyButton.setVisibility(8);
                    wallpaperBinding.applyLabel.setVisibility(8);
                    if (!file2.exists()) {
                        wallpaperBinding.downloadButton.setVisibility(0);
                        wallpaperBinding.downloadLabel.setVisibility(0);
                    } else {
                        wallpaperBinding.downloadButton.setVisibility(8);
                        wallpaperBinding.downloadLabel.setVisibility(8);
                    }
                } else {
                    wallpaperBinding.applyButton.setVisibility(0);
                    wallpaperBinding.applyLabel.setVisibility(0);
                    if (!file2.exists()) {
                        wallpaperBinding.downloadButton.setVisibility(0);
                        wallpaperBinding.downloadLabel.setVisibility(0);
                    } else {
                        wallpaperBinding.downloadButton.setVisibility(8);
                        wallpaperBinding.downloadLabel.setVisibility(8);
                    }
                }
                // The Search listener family serves favourite stills in this branch.
                wallpaperBinding.downloadButton.setOnClickListener((View.OnClickListener)new SearchDownloadClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.applyButton.setOnClickListener((View.OnClickListener)new SearchApplyClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.shareButton.setOnClickListener((View.OnClickListener)new SearchShareClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.removeButton.setOnClickListener((View.OnClickListener)new SearchRemoveClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                // Code 3 falls into the default branch above, which only dismisses this sheet.
                wallpaperBinding.dismissButton.setOnClickListener((View.OnClickListener)new ClickDispatcher((Object)bottomSheetDialog, 3));
                bottomSheetDialog.show();
            } else {
                Toast.makeText((Context)newWallpaperDownloadActivity, (CharSequence)newWallpaperDownloadActivity.getResources().getString(R.string.please_connect_to_the_internet), (int)0).show();
                return;
            }
        } else if (newWallpaperDownloadActivity.mediaType.equalsIgnoreCase("FavLiveWall")) {
            if (AdManager.isNetworkAvailable(newWallpaperDownloadActivity)) {
                WallpaperDialogBinding wallpaperBinding = WallpaperDialogBinding.inflate(newWallpaperDownloadActivity.getLayoutInflater());
                RelativeLayout relativeLayout = wallpaperBinding.root;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((Context)newWallpaperDownloadActivity, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView((View)relativeLayout);
                // position indexes favLiveWallpapers here, the same index the other two branches
                // use on their lists.
                int n = newWallpaperDownloadActivity.favLiveWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.lastIndexOf("/");
                String string2 = newWallpaperDownloadActivity.favLiveWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.substring(n).substring(1);
                // Live favourites always resolve under "Live Wallpaper" and categoryName whatever
                // the extension, so apply is always hidden here.
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + newWallpaperDownloadActivity.favLiveWallpapers.get(newWallpaperDownloadActivity.position).categoryName + "/" + string2);
                // A new VideoWallpaper is made on every open, even when the file is not yet on
                // disk.
                newWallpaperDownloadActivity.videoWallpaper = new VideoWallpaper();
                wallpaperBinding.applyButton.setVisibility(8);
                wallpaperBinding.applyLabel.setVisibility(8);
                // The test is the reverse of the other branches' but gives the same result:
                // download shows only while the file is missing.
                if (file2.exists()) {
                    wallpaperBinding.downloadButton.setVisibility(8);
                    wallpaperBinding.downloadLabel.setVisibility(8);
                } else {
                    wallpaperBinding.downloadButton.setVisibility(0);
                    wallpaperBinding.downloadLabel.setVisibility(0);
                }
                // The Fav listener family serves live favourites, including an apply listener set
                // on a button that is hidden here.
                wallpaperBinding.downloadButton.setOnClickListener((View.OnClickListener)new FavDownloadClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.applyButton.setOnClickListener((View.OnClickListener)new FavApplyClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.shareButton.setOnClickListener((View.OnClickListener)new FavShareClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.removeButton.setOnClickListener((View.OnClickListener)new FavRemoveClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                // Dismiss here uses DialogCloseClickListener with code 1.
                wallpaperBinding.dismissButton.setOnClickListener((View.OnClickListener)new DialogCloseClickListener(bottomSheetDialog, 1));
                bottomSheetDialog.show();
            } else {
                Toast.makeText((Context)newWallpaperDownloadActivity, (CharSequence)newWallpaperDownloadActivity.getResources().getString(R.string.please_connect_to_the_internet), (int)0).show();
                return;
            }
        }
    }

    /** PermissionClickListener 1. */
    void permissionClickListenerSheet(View view) {
        // Any kind other than 1 returns without acting.
        switch (kind) {
            case 1: {
                // For kind 1, target must be an ActionSheet, or this cast throws.
                ActionSheet sheet = (ActionSheet) target;
                ActionSheet.Companion companion = ActionSheet.Companion;
                Preconditions.checkNotNull(sheet, "");
                sheet.handleClick();
                return;
            }
        }
    }

    // ActionHandler's other callbacks.

   public final void onTokenReceived(Object result) {
      // target must hold the FirebaseMessaging instance.
      FirebaseMessaging messaging = (FirebaseMessaging)this.target;
      // A null result passes this cast, since casting null never throws, and is dropped by the
      // test below.
      TokenResult tokenResult = (TokenResult)result;
      com.google.firebase.messaging.a staticState = FirebaseMessaging.n;
      // Throws NullPointerException when target was null, before the result is looked at.
      Objects.requireNonNull(messaging);
      // A null token result is ignored.
      if (tokenResult != null) {
         // validate runs first; if it throws, f is not called.
         TokenValidator.validate(tokenResult.token);
         messaging.f();
      }
   }

   public final void logIfValid(boolean enabled) {
      // target must hold the raw text; a non-String throws ClassCastException before enabled is
      // checked.
      String raw = (String)this.target;
      int pending = PendingEntries.count;
      // Nothing is parsed or saved when disabled.
      if (enabled) {
         // Parse failures are swallowed, so bad input just skips saving.
         try {
            // The StoredEntry built from the raw text supplies the value, label and key tested
            // below.
            StoredEntry entry = new StoredEntry(raw);
            boolean complete;
            // The entry is saved only when both value and label are present.
            if (entry.value != null && entry.label != null) {
               complete = true;
            } else {
               complete = false;
            }

            if (complete) {
               // entry.key chooses where the entry is saved, and entry.toString() is what gets
               // saved.
               EntryPrefs.save(entry.key, entry.toString());
            }
         } catch (Exception e) {
         }
      }
   }

   public final Object execute() {
      // target must be a PendingWorkRescheduler, or this cast throws.
      PendingWorkRescheduler rescheduler = (PendingWorkRescheduler)this.target;
      // Walks the active contexts the store returns at this moment.
      Iterator iterator = rescheduler.store.activeContexts().iterator();

      // Every active context is rescheduled. An empty store schedules nothing.
      while (iterator.hasNext()) {
         // Each element is cast to TransportTarget and passed with the argument 1; an element of
         // another type throws ClassCastException.
         rescheduler.scheduler.schedule((TransportTarget)iterator.next(), 1);
      }
      // Always returns null, so callers get no result.
      return null;
   }
}
