/*
 * Routes a click to one of three screens chosen by kind: 0 treats the activity as the settings
 * screen, 1 as the player screen with a drawer, and any other value as the wallpaper download
 * screen. The activity is cast to that screen's class on every click, so the kind and activity
 * passed to the constructor must match or the click throws ClassCastException. The settings and
 * wallpaper paths first check the network and then a permission set chosen by API level. When
 * permissions are missing, they request them instead of acting. This handler does the real work
 * only when every permission in the set is already granted.
 */
package unnamed;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for settings, 1 for the player drawer, and any other value
     * for the wallpaper branch.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public ClickHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                SettingsActivity ourActivity = (SettingsActivity) activity;
                // Throttling runs before the network check, so it also applies to clicks that only
                // show the offline toast.
                ourActivity.throttleClick();
                if (!AdManager.isNetworkAvailable(ourActivity)) {
                    Toast.makeText(ourActivity, ourActivity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    // Android 13 and above
                    String adUnitId;
                    AdManager.OnAdClosedListener listener;
                    // TIRAMISU is API 33, from which the granular media and notification
                    // permissions are asked for in place of the external storage pair used in the
                    // else branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!ourActivity.hasAllPermissions(
                                new String[]{Manifest.permission.READ_MEDIA_AUDIO,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_CONTACTS,
                                        Manifest.permission.WRITE_CONTACTS,
                                        Manifest.permission.POST_NOTIFICATIONS,
                                        Manifest.permission.ACCESS_COARSE_LOCATION})) {
                            // Request code 1414 is what the activity receives with the result,
                            // letting it tell this request apart from the 2222 ones below.
                            ActivityCompat.requestPermissions(ourActivity, new String[]{
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS,
                                    Manifest.permission.POST_NOTIFICATIONS,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1414);
                            // Leaving the whole switch here means no ad runs on this click, and it
                            // also keeps adUnitId and listener definitely assigned at
                            // clickWithAds; without the break the method would not compile.
                            break;
                        } else {
                            adUnitId = AdManager.adUnitId;
                            // Both API branches use the same ad unit and differ only in which
                            // listener class is built around the activity.
                            listener = new ModernAdClosedListener(ourActivity);
                        }
                    } else {
                        if (!ourActivity.hasAllPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION})) {
                            ActivityCompat.requestPermissions(ourActivity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
                                    Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION}, 1414);
                            break;
                        } else {
                            adUnitId = AdManager.adUnitId;
                            listener = new LegacyAdClosedListener(ourActivity);
                        }
                    }

                    // Reached only when online and every permission in the chosen set is granted;
                    // the listener picked above goes along with the ad unit.
                    AdManager.clickWithAds(ourActivity, adUnitId, listener);
                }
                break;

            case 1:
                DemoFirstPlayerActivity activity = (DemoFirstPlayerActivity) this.activity;

                activity.closeDrawerDebounced();
                ActivityHelper.openPrivacyPolicy(activity);
                break;

            default:
                New_WallpaperDownloadActivity pager = (New_WallpaperDownloadActivity) this.activity;
                // Model type is matched ignoring case, so "wallpapermodel" also selects this
                // branch; a null modelType throws NullPointerException here.
                if (pager.modelType.equalsIgnoreCase("WallpaperModel")) {
                    if (!AdManager.isNetworkAvailable(pager)) {
                        Toast.makeText(
                                pager,
                                pager.getResources().getString(R.string.please_connect_to_the_internet),
                                Toast.LENGTH_SHORT).show();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On API 33 and up only the two media permissions are checked, against
                        // storage read and write below it; all three model types share request
                        // code 2222.
                        if (!pager.hasPermissions(
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO})) {
                            ActivityCompat.requestPermissions(pager, new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO}, 2222);
                        } else {
                            // For plain wallpapers the category comes from the activity itself,
                            // while the favourite branches read it from the list entry at the
                            // current position.
                            pager.processWallpaper(pager.category, true, false, false);
                        }
                    } else if (!pager.hasPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        ActivityCompat.requestPermissions(pager, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2222);
                    } else {
                        pager.processWallpaper(pager.category, true, false, false);
                    }

                } else if (pager.modelType.equalsIgnoreCase("FavWall")) {
                    if (!AdManager.isNetworkAvailable(pager)) {
                        Toast.makeText(
                                pager,
                                pager.getResources().getString(R.string.please_connect_to_the_internet),
                                Toast.LENGTH_SHORT).show();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!pager.hasPermissions(
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO})) {
                            ActivityCompat.requestPermissions(pager, new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO}, 2222);
                        } else {
                            // position must be a valid index into favWallList, otherwise get
                            // throws IndexOutOfBoundsException.
                            pager.processWallpaper(pager.favWallList.get(pager.position).category, true, false, false);
                        }
                    } else if (!pager.hasPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        ActivityCompat.requestPermissions(pager, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2222);
                    } else {
                        pager.processWallpaper(pager.favWallList.get(pager.position).category, true, false, false);
                    }
                } else if (!pager.modelType.equalsIgnoreCase("FavLiveWall")) {
                    // do nothing, short circuit
                    break;
                } else {
                    // FavLiveWall repeats the same network and permission checks but takes the
                    // category from favLiveWallList at position.
                    if (!AdManager.isNetworkAvailable(pager)) {
                        Toast.makeText(
                                pager,
                                pager.getResources().getString(R.string.please_connect_to_the_internet),
                                Toast.LENGTH_SHORT).show();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!pager.hasPermissions(
                                new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO})) {
                            ActivityCompat.requestPermissions(pager, new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO}, 2222);
                        } else {
                            pager
                                    .processWallpaper(pager.favLiveWallList.get(pager.position).category, true, false, false);
                        }
                    } else if (!pager.hasPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        ActivityCompat.requestPermissions(pager, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2222);
                    } else {
                        pager
                                .processWallpaper(pager.favLiveWallList.get(pager.position).category, true, false, false);
                    }
                }
                break;
        }
    }
}
