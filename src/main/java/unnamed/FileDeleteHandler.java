/*
 * One handler serves three roles, chosen by what target holds: a RingtoneListFragment for deleting
 * a file, a DemoFirstPlayerActivity for moving on after an ad closes, or an easing name for
 * interpolation. Each method casts target to the type it needs, so only the method matching that
 * target works. Deletion looks up the file's media id, deletes its media row, falls back to
 * deleting the file directly, and updates the list once the file is gone. If the file survives,
 * Android 10 and later hands the media uri to a delete request launcher, while older versions
 * delete and update at once; then the path is rescanned.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import java.io.File;
import java.util.Objects;

public final class FileDeleteHandler implements Interpolator, FileActionListener, AdManager.OnAdClosedListener {
    public final Object target;

    @Override
    public final void deleteFileAndMedia(int position, File file) {
        RingtoneListFragment ringtoneListFragment = (RingtoneListFragment) this.target;
        // Stored first so that the list removal below uses this position.
        ringtoneListFragment.selectedPosition = position;
        // A file that is already gone changes nothing, not even the list.
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            ContentResolver contentResolver = ringtoneListFragment.requireActivity().getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String[] selectionArgs = {absolutePath};
            Cursor query = contentResolver.query(contentUri, new String[]{"_id"}, "_data=?", selectionArgs, null);
            long mediaId = 0;
            if (query != null) {
                // If several rows match, the last id wins; with no match, mediaId stays 0.
                while (query.moveToNext()) {
                    mediaId = Long.parseLong(query.getString(query.getColumnIndex("_id")));
                }
                query.close();
            }
            Log.e("mediaID======", "mediaID: " + mediaId);
            // This uri is used only for the delete request on Android 10 and later.
            Uri mediaUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);
            Context context = ringtoneListFragment.requireActivity();
            String[] pathArgs = {file.getAbsolutePath()};
            ContentResolver resolver = context.getContentResolver();
            Uri filesUri = MediaStore.Files.getContentUri("external");
            resolver.delete(filesUri, "_data=?", pathArgs);
            // The media row delete is tried once more and then the file itself, each only while
            // the file still exists.
            if (file.exists()) {
                resolver.delete(filesUri, "_data=?", pathArgs);
            }
            if (file.exists()) {
                file.delete();
            }
            if (!file.exists()) {
                ringtoneListFragment.ringtoneFiles.remove(ringtoneListFragment.selectedPosition);
                ringtoneListFragment.adapter.notifyDataSetChanged();
                if (ringtoneListFragment.ringtoneFiles.isEmpty() || ringtoneListFragment.ringtoneFiles.size() == 0) {
                    // The empty view shows only when no files remain.
                    ringtoneListFragment.binding.emptyView.setVisibility(View.VISIBLE);
                } else {
                    ringtoneListFragment.binding.emptyView.setVisibility(View.GONE);
                }
            } else {
                // On this branch the list is left as it is; errors from launching the request are
                // logged, not rethrown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        DeleteRequestHelper deleteRequestHelper = new DeleteRequestHelper();
                        deleteRequestHelper.activity = ringtoneListFragment.requireActivity();
                        deleteRequestHelper.requestDelete(ringtoneListFragment.deleteRequestLauncher, mediaUri);
                    } catch (Exception e) {
                        ErrorLogger.logError(e, StringBuilderHelper.newBuilder("DoInBackground: "), "QQQQQQQQ");
                    }
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                    // Below Android 10 the entry is removed after the direct delete, without
                    // checking the file again.
                    ringtoneListFragment.ringtoneFiles.remove(ringtoneListFragment.selectedPosition);
                    ringtoneListFragment.adapter.notifyDataSetChanged();
                    if (ringtoneListFragment.ringtoneFiles.isEmpty() || ringtoneListFragment.ringtoneFiles.size() == 0) {
                        ringtoneListFragment.binding.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        ringtoneListFragment.binding.emptyView.setVisibility(View.GONE);
                    }
                }
                // Rescanning runs only on this path, where the file outlived the first delete
                // attempts.
                String path = file.getAbsolutePath();
                MediaScannerConnection.scanFile(ringtoneListFragment.requireActivity(), new String[]{path}, null, null);
            }
        }
    }

    public FileDeleteHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        // Throws ClassCastException unless target is a DemoFirstPlayerActivity.
        DemoFirstPlayerActivity demoFirstPlayerActivity = (DemoFirstPlayerActivity) this.target;
        Objects.requireNonNull(demoFirstPlayerActivity);
        ActivityHelper.startActivity(RecordFragment.class, demoFirstPlayerActivity);
    }

    @Override
    public final float getInterpolation(float f) {
        // The easing is looked up from the target string on every call.
        return (float) Easing.getInterpolator((String) this.target).get(f);
    }
}
