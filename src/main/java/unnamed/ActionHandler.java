package unnamed;


import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;

import java.util.Objects;

/**
 * Opens the wallpapers screen from the home screen once the ad is done. The three unrelated
 * callbacks that the decompiler merged into this class are in LeftOutMembers, left out of the
 * build.
 */
public final class ActionHandler implements AdManager.OnAdClosedListener {
   public final Object target;

   public ActionHandler(Object target) {
      this.target = target;
   }

   @Override
   public final void onAdClosed() {
      DemoFirstPlayerActivity activity = (DemoFirstPlayerActivity)this.target;
      Objects.requireNonNull(activity);
      ActivityHelper.open(New_WallpaperActivity.class, activity);
   }
}
