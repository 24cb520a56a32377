/*
 * Joins folder and file name by plain concatenation, adding no separator of its own.
 */
package unnamed;

/**
 * Path helpers of the older set screen.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** The folder path, which ends in "/", followed by the file name. */
    public static String concat(String folder, String name) {
        return folder + name;
    }
}
