/*
 * A wallpaper service whose only work is to start AutoChangeService when the system creates it.
 */
package unnamed;

import android.content.Intent;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper that the automatic change asks the system to set: once the system runs it,
 * it starts AutoChangeService, which changes the wallpaper.
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public void onCreate() {
        super.onCreate();
        // This runs on every creation of the service, so a recreated service asks for
        // AutoChangeService again.
        startService(new Intent(this, AutoChangeService.class));
    }

    @Override
    public Engine onCreateEngine() {
        // A bare Engine with no overrides, so it draws nothing of its own.
        return new Engine();
    }
}
