/*
 * Shows the settings screen. onCreate first applies the language saved in shared preferences, then
 * inflates the layout, confirms that every expected child view exists and builds the binding
 * before calling init. init shows the app's version name and attaches a click listener to each
 * menu row. onRequestPermissionsResult handles request codes 1515, 1414 and 123: it gathers denied
 * permissions into the deniedPermissions field, then either opens the screen tied to that code or
 * shows a dialog that leads to this app's page in system settings. lastClickTime and throttleClick
 * keep a one-second window between accepted clicks.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.ActivitySettingsBinding;
import unnamed.BackClickListener;
import unnamed.ClickActionHandler;
import unnamed.ClickHandler;
import unnamed.DialogCloseClickListener;
import unnamed.FavouriteClickListener;
import unnamed.FeedbackClickListener;
import unnamed.LiveWallpaperClickListener;
import unnamed.LocaleHelper;
import unnamed.MyCreationClickListener;
import unnamed.MyNameRingtoneClickListener;
import unnamed.PrivacyClickListener;
import unnamed.RecordClickListener;
import unnamed.ShareClickListener;
import unnamed.WallpaperClickListener;

// Main settings screen with permission handling and navigation buttons
public class SettingsActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;

    // ViewBinding object for accessing views
    public ActivitySettingsBinding binding;

    // Time of the last accepted click, used to ignore rapid repeats
    public long lastClickTime;

    /**
     * Moves lastClickTime only when at least 1000 ms of elapsedRealtime have passed since it was
     * last set. For example, with lastClickTime at 5000, a call at 5600 leaves it at 5000, and a
     * call at 6000 sets it to 6000.
     */
    public final void throttleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }


    /**
     * These file and key names must match the ones used when the values are written; otherwise the
     * defaults given to the getters below are returned.
     */
    private static final String PREFS_NAME = "language_change";
    private static final String KEY_LANGUAGE = "check_language";
    private static final String KEY_FLAG = "checkkk";

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Load saved language
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // When no language has been saved, the default is passed to LocaleHelper as it is.
        String lang = prefs.getString(KEY_LANGUAGE, "");


        Log.e("DT_TNV_LOG", "Splashhh: " + lang);

        prefs.getBoolean(KEY_FLAG, false);

        // Set saved language
        LocaleHelper.setLocale(lang, this);

        // The locale is set before super.onCreate, so the layout below is inflated after the
        // language change.
        super.onCreate(savedInstanceState);

        // Bind the views of the layout; a missing view ends in an exception naming its id
        View rootView = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // The cast requires the layout's root to be a RelativeLayout; any other root type throws
        // ClassCastException here.
        RelativeLayout root = (RelativeLayout) rootView;
        // Holds the id of the view being looked up, so after a break it names the first view that
        // was not found.
        int id;
        // Each step stores an id and then breaks out of this block on a null lookup. Only a layout
        // in which every view is found reaches the return at the end, which skips the exception
        // below.
        missingId: {
            id = R.id.back;
            // Views the binding needs are kept in locals. The rest are only checked for presence,
            // and the result is dropped.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.favourite;
            RelativeLayout favourite = ViewBindings.findChildViewById(rootView, id);
            if (favourite == null) break missingId;
            id = R.id.favourite_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.favourite_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.favourite_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.favourite_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.features_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.features_tx;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.feedback;
            RelativeLayout feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) break missingId;
            id = R.id.feedback_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.feedback_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.feedback_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.feedback_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.header;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.laguage_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.language;
            RelativeLayout language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) break missingId;
            id = R.id.language_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.live_wallpaper;
            RelativeLayout liveWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (liveWallpaper == null) break missingId;
            id = R.id.live_wallpaper_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.live_wallpaper_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.live_wallpaper_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.live_wallpaper_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.more_setting_tx;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.moresetting_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.mycreation;
            RelativeLayout myCreation = ViewBindings.findChildViewById(rootView, id);
            if (myCreation == null) break missingId;
            id = R.id.mycreation_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.mycreation_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.mycreation_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.mycreation_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.myname_ringtone;
            RelativeLayout mynameRingtone = ViewBindings.findChildViewById(rootView, id);
            if (mynameRingtone == null) break missingId;
            id = R.id.myname_ringtone_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.myname_ringtone_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.myname_ringtone_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.myname_ringtone_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.privecy_policy;
            RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicy == null) break missingId;
            id = R.id.privecy_policy_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.privecy_policy_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.privecy_policy_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.privecy_policy_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.rate;
            RelativeLayout rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) break missingId;
            id = R.id.rate_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.rate_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.rate_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.rate_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.record;
            RelativeLayout record = ViewBindings.findChildViewById(rootView, id);
            if (record == null) break missingId;
            id = R.id.record_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.record_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.record_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.record_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.ringtone;
            RelativeLayout ringtone = ViewBindings.findChildViewById(rootView, id);
            if (ringtone == null) break missingId;
            id = R.id.ringtone_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.ringtone_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.ringtone_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.ringtone_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.share;
            RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) break missingId;
            id = R.id.share_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.share_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.share_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.share_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.tvTitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.version;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.version_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.version_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.version_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.versioncode;
            // Unlike the menu rows, this view is typed as a TextView, because init writes the
            // version name into it.
            TextView versionCode = ViewBindings.findChildViewById(rootView, id);
            if (versionCode == null) break missingId;
            id = R.id.wallpaper;
            RelativeLayout wallpaper = ViewBindings.findChildViewById(rootView, id);
            if (wallpaper == null) break missingId;
            id = R.id.wallpaper_image;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.wallpaper_next;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.wallpaper_relative;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.id.wallpaper_text;
            if (ViewBindings.findChildViewById(rootView, id) == null) break missingId;

            // The argument order must match the binding's constructor, since most of these
            // arguments have the same type and a swap would still compile.
            binding = new ActivitySettingsBinding(root, back, favourite, feedback,
                    language, liveWallpaper, myCreation, mynameRingtone,
                    privacyPolicy, rate, record, ringtone,
                    share, versionCode, wallpaper);
            // The view is only shown once every lookup has succeeded, so init can use any binding
            // field without a null check.
            setContentView(root);

            // Initialize components
            init();
            // This return is the only way around the throw below.
            return;
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name, in the form package:id/name, so the message names the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void init() {
        // Setting this to the current time means a throttleClick within the first second after
        // init leaves it unchanged.
        lastClickTime = SystemClock.elapsedRealtime();

        // Set app version name
        try {
            // Reads versionName for this app's own package. If the lookup throws
            // NameNotFoundException, the trace is printed and the text keeps its layout value.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.versionCode.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each listener receives this activity and, for most rows, an int that is passed through
        // unchanged (0 here, 2 for rate). The privacy row's listener takes only the activity.
        binding.ringtone.setOnClickListener(new ClickHandler(this, 0));
        binding.wallpaper.setOnClickListener(new WallpaperClickListener(this, 0));
        binding.liveWallpaper.setOnClickListener(new LiveWallpaperClickListener(this, 0));
        binding.record.setOnClickListener(new RecordClickListener(this, 0));
        binding.myCreation.setOnClickListener(new MyCreationClickListener(this, 0));
        binding.favourite.setOnClickListener(new FavouriteClickListener(this, 0));
        binding.feedback.setOnClickListener(new FeedbackClickListener(this, 0));
        binding.mynameRingtone.setOnClickListener(new MyNameRingtoneClickListener(this, 0));
        binding.rate.setOnClickListener(new ClickActionHandler(this, 2));
        binding.language.setOnClickListener(new DialogCloseClickListener(this, 0));
        binding.share.setOnClickListener(new ShareClickListener(this, 0));
        binding.privacyPolicy.setOnClickListener(new PrivacyClickListener(this));
        binding.back.setOnClickListener(new BackClickListener(this, 0));
    }

    // Helper method to open a new activity
    public final void openActivity(Class<?> activityClass) {
        // Starts the given screen on top of this one. This screen is not finished, so Back returns
        // to it.
        Intent intent = new Intent(SettingsActivity.this, activityClass);
        startActivity(intent);
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of calling super, so Back always closes this screen.
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list is a field shared between results, so it is cleared first. Otherwise denials
        // left over from an earlier request would make a later, fully granted one look denied.
        deniedPermissions.clear();
        // Each request code maps to one target screen: 1515 to MyWorkActivity, 1414 to
        // DemoCatSongActivity and 123 to RecordFragment. Any other code is ignored, so these
        // values must match the codes used when requesting.
        if (requestCode == 1515) {
            // An empty result, which Android reports when the request is interrupted, is treated
            // as a denial.
            if (grantResults.length > 0) {
                // permissions and grantResults are read with the same index, since the platform
                // fills them pairwise.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                // For example, if two permissions are requested and the second is refused,
                // deniedPermissions holds that one name, its size is 1, and the dialog appears
                // instead of MyWorkActivity.
                if (deniedPermissions.size() == 0) {
                    ActivityHelper.launch(MyWorkActivity.class, this);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        } else if (requestCode == 1414) {
            // Same check as for 1515; full success opens DemoCatSongActivity.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (deniedPermissions.size() == 0) {
                    ActivityHelper.launch(DemoCatSongActivity.class, this);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }

        } else if (requestCode == 123) {
            // Same check again; full success hands RecordFragment's class to
            // ActivityHelper.launch.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (deniedPermissions.size() == 0) {
                    ActivityHelper.launch(RecordFragment.class, this);
                } else {
                    showPermissionDeniedDialog();
                }
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted and true otherwise, so an empty
     * array gives true.
     */
    public final boolean hasAllPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Raw list of permission names that were refused, filled only by onRequestPermissionsResult
     * and cleared at the start of each call.
     */
    public ArrayList deniedPermissions = new ArrayList();

    /**
     * Builds the dialog fresh on each call. Its positive button sends the user to system settings,
     * and it makes no new permission request itself.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Denied");
        builder.setMessage("Some permissions are permanently denied. Please enable them in the app settings.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Produces a URI of the form package:<this app's package>, which
                // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick which app's page to open.
                final Uri uri = Uri.fromParts("package", getPackageName(), null);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    @Override
    public final void onResume() {
        // Nothing is refreshed on return to this screen; the version text and listeners are set
        // only once, in onCreate.
        super.onResume();
    }
}
