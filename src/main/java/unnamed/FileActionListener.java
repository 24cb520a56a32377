/*
 * Callback for deleting the file shown at a list position.
 */
package unnamed;

import java.io.File;

/**
 * Deletes a listed file: the file and its media store row, then its place in the list.
 */
public interface FileActionListener {
    void deleteFileAndMedia(int position, File file);
}
