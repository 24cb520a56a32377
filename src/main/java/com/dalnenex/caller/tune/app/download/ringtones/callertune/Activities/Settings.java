/*
 * Shows the settings screen and binds each row of the layout to one action: feedback, more apps,
 * showing the ad screen again, clearing the cache, showing the download folder, and opening the
 * policy page in a browser. onCreate also fills in the version label from the package manager. The
 * file-path label and its toast both get their text from getDownloadPath. The cache row empties
 * the app cache through deleteCache and the recursive delete helper. Both the system back key and
 * the back icon go through onBackPressed, which updates the shared AppState and MainActivity flags
 * before the activity finishes.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.More_App.PlayStoreActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.ExitActivity;

import java.io.File;

import unnamed.AdDisplayHelper;
import unnamed.AdManager;
import unnamed.AppState;
import unnamed.CustomToast;
import unnamed.ErrorLogger;
import unnamed.StringBuilderFactory;

public class Settings extends AppCompatActivity {
    /**
     * Static, so it outlives this instance; onCreate sets it and gives it its animation, and it
     * holds the view from the most recently created Settings screen.
     */
    public static ImageView rippleImage;

    public TextView versionText;
    public RelativeLayout feedbackLayout;
    public LinearLayout updateLayout;
    public LinearLayout clearCacheLayout;
    public LinearLayout filePathLayout;
    public TextView filePathText;
    public RelativeLayout privacyLayout;
    public ImageView backButton;

    /**
     * Deletes depth-first, because File.delete fails on a directory that is not empty: each child
     * goes before its parent, so for cache/a/x.tmp the order is x.tmp, then a, then cache. It
     * stops and returns false at the first child that cannot be deleted and leaves the rest in
     * place. A null argument, or a path that is neither a file nor a directory (for example one
     * that does not exist), also returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        } else if (fileOrDirectory != null && fileOrDirectory.isFile()) {
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

    /**
     * The back icon calls this too, so the counter increment and the two flag resets happen once
     * on every exit from the screen, before finish.
     */
    @Override
    public void onBackPressed() {
        AppState.adClickCount++;
        MainActivity.adsEnabled = false;
        MainActivity.hasPurchase = false;
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        versionText = findViewById(R.id.versioncode);
        feedbackLayout = findViewById(R.id.feedback);
        updateLayout = findViewById(R.id.update);
        clearCacheLayout = findViewById(R.id.clearcatche);
        filePathLayout = findViewById(R.id.filepathcc);
        filePathText = findViewById(R.id.filepath);
        privacyLayout = findViewById(R.id.privecy_policy);
        LinearLayout moreAppsLayout = findViewById(R.id.more_data);
        moreAppsLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Settings.this, PlayStoreActivity.class));

                    }
                }
        );
        backButton = findViewById(R.id.back);

        rippleImage = findViewById(R.id.contentripple);

        rippleImage.setAnimation(AnimationUtils.loadAnimation(this, R.anim.flash_leave_now));

        // Shows the ad helper only while this activity is not already finishing.
        if (!this.isFinishing()) {

            AdDisplayHelper.show(Settings.this, R.drawable.logo_128);

        }
        // The label shows the public Downloads folder followed by the app_name string and a
        // trailing slash, for example .../Download/<app name>/.
        filePathText.setText(getDownloadPath(Settings.this));

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.this, FeedBackActivity.class));
            }
        });

        filePathLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recomputes the same path as the label and shows it in a short custom toast.
                CustomToast.makeText(Settings.this, getDownloadPath(Settings.this), Toast.LENGTH_SHORT, 0).show();
            }
        });

        clearCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown whatever the delete achieved, because deleteCache returns
                // nothing to the click handler.
                deleteCache(Settings.this);
                CustomToast.makeText(Settings.this, "Cache cleared", Toast.LENGTH_SHORT, 1).show();
            }
        });

        updateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets the MainActivity flags to ads on and no purchase, then shows the ad helper
                // again while the activity is still alive.
                MainActivity.adsEnabled = true;
                MainActivity.hasPurchase = false;
                if (!Settings.this.isFinishing()) {
                    AdDisplayHelper.show(Settings.this, R.drawable.logo_128);
                }
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int exitCount = ExitActivity.exitCount;
                // The browser is opened only when AdManager reports a network; otherwise a toast
                // asks the user to retry. Any exception from startActivity, such as no app being
                // able to handle the link, is caught here and the screen stays as it is.
                if (AdManager.isNetworkAvailable(Settings.this)) {
                    try {
                        int adCounter = AppState.adClickCount;
                        Intent browse = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://privacy-policy.example/")
                        );
                        // Starts the browser in its own task.
                        browse.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(browse);
                    } catch (Exception unused) {
                    }
                } else {
                    Toast.makeText(Settings.this, "Please Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the icon through the same path as the system back key.
                onBackPressed();
            }
        });

        // Reads versionName for this app's own package. If the lookup throws
        // NameNotFoundException, the label keeps the text it has in the layout.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionText.setText("Version :- " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the whole cache directory, the directory itself included, to deleteRecursive. Any
     * exception goes to ErrorLogger with a "deleteCache: " prefix instead of reaching the click
     * handler.
     */
    private void deleteCache(Context context) {
        try {
            File file = context.getCacheDir();
            deleteRecursive(file);
        } catch (Exception e) {
            ErrorLogger.logError(e, StringBuilderFactory.create("deleteCache: "), "aaaa");
        }
    }

    /**
     * Builds the path only by joining strings, ending in a slash; it creates no folder and does
     * not check that one exists.
     */
    public static String getDownloadPath(Context mContext) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getResources().getString(R.string.app_name) + "/";
    }
}
