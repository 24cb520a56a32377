/*
 * Callback that carries both the list position and the file to remove.
 */
package unnamed;

import java.io.File;

/**
 * Deletes a listed tone: its file and its media store row, then its place in the list.
 */
public interface DeleteListener {
    void onDeleted(int position, File file);
}
