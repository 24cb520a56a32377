package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The wallpaper pager's pages shrink a little as they move off the middle.
 */
public final class WallpaperPageTransformer implements ViewPager2.PageTransformer {
    public static final WallpaperPageTransformer INSTANCE = new WallpaperPageTransformer();

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = 0.85f + (1 - Math.min(1, Math.abs(position))) * 0.15f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
