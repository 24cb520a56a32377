package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SearchActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.VideoWallpaper;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

/**
 * One listener serves several buttons, and smali picks the action. 0 retries the search, 1 closes
 * the drawer and launches the next screen, 2 opens the wallpaper sheet, and any other value
 * dismisses a dialog. firstReference must be of the type that action casts it to, or onClick
 * throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int smali;
    // Activity or dialog the selected action works on.
    public final Object firstReference;

    /**
     * obj must match n: SearchActivity for 0, DemoFirstPlayerActivity for 1,
     * New_WallpaperDownloadActivity for 2, and BottomSheetDialog for any other value.
     */
    public ClickDispatcher(Object obj, int n) {
        this.smali = n;
        this.firstReference = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.smali) {
            // Reached for every code other than 0, 1 and 2, including the 3 passed for the sheet's
            // dismiss button.
            default: {
                AppCompatDialog dialog = (BottomSheetDialog)this.firstReference;
                int n = New_WallpaperDownloadActivity.REQUEST_CODE;
                dialog.dismiss();
                return;
            }
            case 0: {
                SearchActivity searchActivity = (SearchActivity)this.firstReference;
                int variable = SearchActivity.offset;
                // The no-internet layout and retry button are hidden (View.GONE is 8) and the
                // ringtone placeholder is shown (View.VISIBLE is 0) before loading starts.
                if (AdManager.isNetworkAvailable(searchActivity)) {
                    searchActivity.binding.llNoInternet.setVisibility(8);
                    searchActivity.binding.tvSomethingTryagain.setVisibility(8);
                    searchActivity.binding.llRingtonesimmer.setVisibility(0);
                    searchActivity.loadSearchResults();
                } else {
                    // Offline, only a short toast appears (duration 0 is Toast.LENGTH_SHORT). The
                    // no-internet layout and retry button stay as they are, so the user can tap
                    // again.
                    Toast.makeText((Context)searchActivity, (CharSequence)searchActivity.getResources().getString(R.string.check_your_internet_connection_n_and_try_again), (int)0).show();
                }
                return;
            }
            case 1: {
                DemoFirstPlayerActivity demoFirstPlayerActivity = (DemoFirstPlayerActivity)this.firstReference;
                SharedPreferences sharedPreferences = DemoFirstPlayerActivity.preferences;
                demoFirstPlayerActivity.closeDrawerDebounced();
                ActivityHelper.launch(demoFirstPlayerActivity);
                return;
            }
            // Case 2 has no body and falls out of the switch into the wallpaper sheet code below.
            // Cases 0 and 1 and the default branch all return before reaching it.
            case 2: 
        }
        New_WallpaperDownloadActivity newWallpaperDownloadActivity = (New_WallpaperDownloadActivity)this.firstReference;
        // mediaType is matched ignoring case. Any value other than these three types does nothing
        // on click.
        if (newWallpaperDownloadActivity.mediaType.equalsIgnoreCase("WallpaperModel")) {
            if (AdManager.isNetworkAvailable(newWallpaperDownloadActivity)) {
                // Every click inflates a new layout and a new BottomSheetDialog; nothing from an
                // earlier sheet is reused.
                WallpaperDialogBinding wallpaperBinding = WallpaperDialogBinding.inflate(newWallpaperDownloadActivity.getLayoutInflater());
                RelativeLayout relativeLayout = wallpaperBinding.root;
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
                wallpaperBinding.downloadButton.setOnClickListener((View.OnClickListener)new DownloadWallpaperClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.applyButton.setOnClickListener((View.OnClickListener)new ApplyWallpaperClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.shareButton.setOnClickListener((View.OnClickListener)new ShareWallpaperClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.removeButton.setOnClickListener((View.OnClickListener)new DialogDismissClickListener(newWallpaperDownloadActivity, bottomSheetDialog, 1));
                wallpaperBinding.dismissButton.setOnClickListener((View.OnClickListener)new DialogDismissOnClickListener(bottomSheetDialog, 3));
                bottomSheetDialog.show();
            } else {
                // Offline, no sheet is built and only a short toast is shown.
                Toast.makeText((Context)newWallpaperDownloadActivity, (CharSequence)newWallpaperDownloadActivity.getResources().getString(R.string.please_connect_to_the_internet), (int)0).show();
                return;
            }
        } else if (newWallpaperDownloadActivity.mediaType.equalsIgnoreCase("FavWall")) {
            if (AdManager.isNetworkAvailable(newWallpaperDownloadActivity)) {
                WallpaperDialogBinding wallpaperBinding = WallpaperDialogBinding.inflate(newWallpaperDownloadActivity.getLayoutInflater());
                RelativeLayout relativeLayout = wallpaperBinding.root;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog((Context)newWallpaperDownloadActivity, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView((View)relativeLayout);
                // Same file-name rule as for wallpapers, but read from fileUrl. The folder comes
                // from the favourite item's own folderName, not the activity's.
                int n = newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.lastIndexOf("/");
                String string2 = newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.substring(n).substring(1);
                File file2 = !string2.endsWith(".mp4") ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).folderName + "/" + string2) : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + newWallpaperDownloadActivity.favWallpapers.get(newWallpaperDownloadActivity.position).folderName + "/" + string2);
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
                int n = newWallpaperDownloadActivity.favLiveWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.lastIndexOf("/");
                String string2 = newWallpaperDownloadActivity.favLiveWallpapers.get(newWallpaperDownloadActivity.position).fileUrl.substring(n).substring(1);
                // Live favourites always resolve under "Live Wallpaper" and categoryName whatever
                // the extension, so apply is always hidden here.
                File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + newWallpaperDownloadActivity.favLiveWallpapers.get(newWallpaperDownloadActivity.position).categoryName + "/" + string2);
                newWallpaperDownloadActivity.videoWallpaper = new VideoWallpaper();
                wallpaperBinding.applyButton.setVisibility(8);
                wallpaperBinding.applyLabel.setVisibility(8);
                if (file2.exists()) {
                    wallpaperBinding.downloadButton.setVisibility(8);
                    wallpaperBinding.downloadLabel.setVisibility(8);
                } else {
                    wallpaperBinding.downloadButton.setVisibility(0);
                    wallpaperBinding.downloadLabel.setVisibility(0);
                }
                wallpaperBinding.downloadButton.setOnClickListener((View.OnClickListener)new FavDownloadClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.applyButton.setOnClickListener((View.OnClickListener)new FavApplyClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.shareButton.setOnClickListener((View.OnClickListener)new FavShareClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.removeButton.setOnClickListener((View.OnClickListener)new FavRemoveClickListener(newWallpaperDownloadActivity, bottomSheetDialog));
                wallpaperBinding.dismissButton.setOnClickListener((View.OnClickListener)new DialogCloseClickListener(bottomSheetDialog, 1));
                bottomSheetDialog.show();
            } else {
                Toast.makeText((Context)newWallpaperDownloadActivity, (CharSequence)newWallpaperDownloadActivity.getResources().getString(R.string.please_connect_to_the_internet), (int)0).show();
                return;
            }
        }
    }
}
