/*
 * Delete handler for a ringtone list fragment. It records the list position, looks up the file's
 * MediaStore id by path, removes the MediaStore rows for that path, and deletes the file itself.
 * If the file still exists, API 29 and above starts a system delete request for the audio URI,
 * while older versions delete again and drop the list entry. In either case the path is then
 * rescanned. If the file is gone, the list entry is removed and the empty view is updated. A file
 * that does not exist on entry only updates selectedPosition.
 */
package unnamed;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import java.io.File;

public final class MediaDeleteCallback implements DeleteListener {
    public final RingtoneListFragment fragment;

    public MediaDeleteCallback(RingtoneListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleted(int position, File file) {
        // Stored before the existence check, so the position is updated even when nothing else
        // happens. The removals below read it.
        this.fragment.selectedPosition = position;
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            // Looks in the external files collection for rows whose _data column equals the
            // absolute path and asks only for their _id.
            Cursor query = this.fragment.requireActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{"_id"}, "_data=?", new String[]{absolutePath}, null);
            long mediaId = 0;
            // If several rows share the path, the last _id wins. With no match, the id stays 0 and the
            // audio URI ends in id 0.
            if (query != null) {
                while (query.moveToNext()) {
                    // parseLong throws NumberFormatException if an _id value is not numeric.
                    mediaId = Long.parseLong(query.getString(query.getColumnIndex("_id")));
                }
                query.close();
            }
            StringBuilder stringBuilder = new StringBuilder("mediaID: ");
            stringBuilder.append(mediaId);
            Log.e("mediaID======", stringBuilder.toString());
            // The id comes from the files collection but is appended to the external audio
            // collection URI. That URI is used only for the system delete request.
            Uri mediaUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);
            // Removes the MediaStore rows for this path. The second call repeats this only if the
            // file still exists afterwards.
            this.fragment.requireActivity().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
            if (file.exists()) {
                this.fragment.requireActivity().getContentResolver().delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
            }
            if (file.exists()) {
                // Deletes the file on disk when the MediaStore deletes left it in place.
                file.delete();
            }
            if (file.exists()) {
                // API 29 and above: this branch leaves the list, adapter and empty view unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        // Scoped storage: ask the user to confirm the deletion.
                        DeleteRequestHelper deleteRequestHelper = new DeleteRequestHelper();
                        deleteRequestHelper.activity = this.fragment.requireActivity();
                        deleteRequestHelper.requestDelete(this.fragment.deleteRequestLauncher, mediaUri);
                    } catch (Exception e) {
                        // Any failure while starting the request is logged and swallowed, and the
                        // rescan below still runs.
                        ViewVisibilityHelper.logException(e, StringConcatHelper.concat("DoInBackground: "), "QQQQQQQQ");
                    }
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                    // Removes by index, so selectedPosition must still be valid for ringtoneFiles.
                    this.fragment.ringtoneFiles.remove(this.fragment.selectedPosition);
                    this.fragment.adapter.notifyDataSetChanged();
                    // Both tests check the same thing; the empty view shows only when the list has
                    // no entries left.
                    if (this.fragment.ringtoneFiles.isEmpty() || this.fragment.ringtoneFiles.size() == 0) {
                        this.fragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.binding.emptyView.setVisibility(View.GONE);
                    }
                }
                // The rescan runs in both version branches, and the return skips the list update
                // below.
                MediaScannerConnection.scanFile(this.fragment.requireActivity(), new String[]{file.getAbsolutePath()}, null, null);
                return;
            }
            // The file is gone, so its row is dropped and the empty view is toggled.
            this.fragment.ringtoneFiles.remove(this.fragment.selectedPosition);
            this.fragment.adapter.notifyDataSetChanged();
            if (this.fragment.ringtoneFiles.isEmpty() || this.fragment.ringtoneFiles.size() == 0) {
                this.fragment.binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.binding.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
