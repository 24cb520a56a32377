/*
 * Handles share buttons on several screens, chosen by screen. Screen 2 works on the pager's
 * current wallpaper file, found by downloadedFile, and returns before the text share. Other
 * screens send the app's store page link as plain text through a chooser, and screen 1 first
 * closes the home drawer.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.ShareImageRunnable;

import java.io.File;

/**
 * Shares the app's store link as text through the apps the user picks. Screen 2, the wallpaper
 * pager's share button, shares the wallpaper on screen instead: once downloaded, through the media
 * store's uri for it; one not downloaded yet is downloaded first, as the download button does.
 * Screen 1, the home screen's drawer, closes the drawer first.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int screen;

    public ShareClickListener(Activity activity) {
        // -1 matches neither special case, so this constructor always gives the text share.
        this(activity, -1);
    }

    public ShareClickListener(Activity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if (screen == 2) {
            New_WallpaperDownloadActivity pager = (New_WallpaperDownloadActivity) activity;
            File file = downloadedFile(pager);
            // exists() decides the branch: a file saved earlier is shared; otherwise the download
            // request runs and nothing is shared on this tap.
            if (file.exists()) {
                // Scanning returns the file's content uri; the callback runs off the main thread,
                // hence runOnUiThread.
                MediaScannerConnection.scanFile(pager, new String[]{file.getAbsolutePath()}, null,
                        (path, uri) -> pager.runOnUiThread(new ShareImageRunnable(pager, uri, path)));
            } else {
                DownloadClickListener.request(pager, 2222);
            }
            return;
        }
        // The cast requires the activity to be a DemoFirstPlayerActivity whenever screen is 1.
        if (screen == 1) {
            ((DemoFirstPlayerActivity) activity).closeDrawerDebounced();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is built from the running package name, so it follows the app's id without a
        // constant.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    /** Where the pager downloads the wallpaper on screen (see New_WallpaperDownloadActivity). */
    public static File downloadedFile(New_WallpaperDownloadActivity pager) {
        String url;
        String folder;
        // Uses equalsIgnoreCase, so "favwall" takes the same branch as "FavWall"; position must be
        // valid for the list of the branch taken.
        if (pager.modelType.equalsIgnoreCase("FavWall")) {
            url = pager.favWallList.get(pager.position).imageUrl;
            folder = "Wallpaper/" + pager.favWallList.get(pager.position).category;
        } else if (pager.modelType.equalsIgnoreCase("FavLiveWall")) {
            url = pager.favLiveWallList.get(pager.position).imageUrl;
            folder = "Live Wallpaper/" + pager.favLiveWallList.get(pager.position).category;
        } else {
            url = pager.wallpaperList.get(pager.position).image_data;
            // Only in this branch is the folder chosen by extension: "x/a.mp4" goes to Live
            // Wallpaper/<category>, and "x/a.jpg" goes to Wallpaper/<category>.
            folder = (url.endsWith(".mp4") ? "Live Wallpaper/" : "Wallpaper/") + pager.category;
        }
        // The file name is the url's last segment, so ".../c/a.jpg" gives "a.jpg", placed under
        // the public Downloads folder.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                + "/Set Hello Caller Ringtone/" + folder + "/" + url.substring(url.lastIndexOf('/') + 1));
    }
}
