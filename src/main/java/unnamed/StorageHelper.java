package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Where the wallpaper screens keep their saved pictures, and the download progress text.
 */
public class StorageHelper {

    /** The named folder in the shared Pictures folder, made when it is missing. */
    public static File getDirectory(String name) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        directory.mkdirs();
        return directory;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** For example "12.5 KB / 40.0 KB", or in MB once the total reaches 1 MB. */
    public static String getProgressDisplayLine(long progress, long total) {
        boolean mb = total >= 1024 * 1024;
        double unit = mb ? 1024 * 1024 : 1024;
        String name = mb ? "MB" : "KB";
        return String.format(Locale.US, "%.1f %s / %.1f %s", progress / unit, name, total / unit, name);
    }
}
