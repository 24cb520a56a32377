package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.DownloadCompletionRunnable;

/**
 * Work handed to the main thread. 1: a wallpaper job whose bitmap is loaded sets it.
 */
public final class UiTaskRunnable implements Runnable {
    public final Object source;
    public final int kind;

    public UiTaskRunnable(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((DownloadCompletionRunnable) source).holder.setWallpaper();
        }
    }
}
