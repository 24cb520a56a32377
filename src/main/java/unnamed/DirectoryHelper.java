/*
 * Adds only resolve, which passes name to the inherited getDirectory and returns that folder.
 */
package unnamed;

import java.io.File;

/**
 * The saved pictures' folder under the second name the screens use: StorageHelper.
 */
public class DirectoryHelper extends StorageHelper {
    public static File resolve(String name) {
        return getDirectory(name);
    }
}
