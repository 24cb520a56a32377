package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;

/**
 * Retry on a screen's error panel. Online, it hides the panels, shows the loading panel and loads
 * the screen again; offline, a toast asks for a connection. The screen is 1 for the home screen
 * (reloaded as ClickActionHandler 0 does), 2 for the wallpapers and 3 for the live wallpapers;
 * the activity must be of that screen's type.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int screen;

    public TryAgainClickListener(AppCompatActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (!AdManager.isNetworkAvailable(activity)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (screen) {
            case 1:
                new ClickActionHandler(activity, 0).onClick(v);
                break;
            case 2: {
                New_WallpaperActivity wallpaperActivity = (New_WallpaperActivity) activity;
                wallpaperActivity.binding.llNoInternet.setVisibility(View.GONE);
                wallpaperActivity.binding.llNodata.setVisibility(View.GONE);
                wallpaperActivity.binding.llShimmer.setVisibility(View.VISIBLE);
                wallpaperActivity.loadColorWallpapers();
                wallpaperActivity.loadWallpapers();
                break;
            }
            case 3: {
                New_LiveWallpaperActivity liveActivity = (New_LiveWallpaperActivity) activity;
                liveActivity.binding.llNoInternet.setVisibility(View.GONE);
                liveActivity.binding.llNodata.setVisibility(View.GONE);
                liveActivity.binding.llShimmer.setVisibility(View.VISIBLE);
                liveActivity.loadWallpapers();
                liveActivity.loadPopularCollection();
                break;
            }
        }
    }
}
