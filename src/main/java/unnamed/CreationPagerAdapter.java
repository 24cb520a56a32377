/*
 * Builds the two tabs on demand. Position 0 lists one folder; any other position lists two
 * folders, all under the public Downloads directory. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible tab is resumed.
 */
package unnamed;

import android.app.Activity;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The my-creation screen's two tabs: the ringtones the app made (the cutter's parts and the name
 * ringtones, both saved in Downloads/myringtone/edit) and the recordings the user saved (the
 * record screen's copies in Downloads/SoundRecorder and the recording service's in
 * Downloads/Set Hello Caller Ringtone/Record).
 */
public final class CreationPagerAdapter extends FragmentPagerAdapter {
    public final Activity activity;

    public CreationPagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The Downloads path is read each time a tab is built rather than being stored.
        String downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        return position == 0
                ? RingtoneListFragment.of(downloads + "/myringtone/edit")
                : RingtoneListFragment.of(downloads + "/SoundRecorder", downloads + "/Set Hello Caller Ringtone/Record");
    }

    @Override
    public int getCount() {
        // A fixed count that must stay in step with the two branches of getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same rule as getItem: 0 is ringtones, every other position is
        // recordings.
        return activity.getString(position == 0 ? R.string.ringtones : R.string.recordings);
    }
}
