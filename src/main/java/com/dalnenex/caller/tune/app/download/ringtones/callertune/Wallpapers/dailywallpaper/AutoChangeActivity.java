/*
 * Lets the user switch automatic wallpaper changing on or off and shows the change interval stored
 * in the "MyWallpaper" preferences. On creation it tries to open a device-specific auto-start
 * settings screen, then a chain of floating-window permission screens, before wiring the back
 * button, the interval chooser and the switch. Turning the switch on needs at least two files in
 * the wallpaper directory and then hands the user to the system live wallpaper chooser for
 * LiveWallpaperService. Turning it off stops AutoChangeService. setupSwitch runs again in
 * onResume, so the interval text picks up any change made in AutoWallpaperSettingsActivity.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.dailywallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.dailywallpaper.Service.AutoWallpaperSettingsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppState;
import unnamed.AutoChangeService;
import unnamed.DirectoryHelper;
import unnamed.LiveWallpaperService;
import unnamed.WallpaperItem;

public class AutoChangeActivity extends AppCompatActivity {
    public Switch autoChangeSwitch;

    public AutoChangeActivity() {

    }

    /**
     * Builds one WallpaperItem per entry in the wallpaper directory, holding only its absolute
     * path. The directory is created first if it is missing, so an empty list means no entries
     * rather than no folder. listFiles also returns subdirectories, and it returns null if the
     * path is not a readable directory, in which case the list stays empty.
     */
    public ArrayList<WallpaperItem> getWallpaperFiles() {
        ArrayList<WallpaperItem> wallpaperItems;
        wallpaperItems = new ArrayList<>();

        String directoryName = getResources().getString(R.string.directory_name);
        String rootFile = String.valueOf(DirectoryHelper.resolve(
                directoryName
        ));

        File directory = new File(
                "" + rootFile
        );
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File files[] = directory.listFiles();
        int len;

        if (files != null) {
            len = files.length;
            for (int i = 0; i < len; i++) {
                WallpaperItem wallpaperItem = new WallpaperItem();
                String.valueOf(i + 1);

                wallpaperItem.path = files[i].getAbsolutePath();

                wallpaperItems.add(wallpaperItem);
            }
        }

        return wallpaperItems;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_change);


        // Open the manufacturer's auto-start settings screen, if there is one
        try {
            Intent intent = new Intent();
            String manufacturer = Build.MANUFACTURER;
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                ComponentName comp = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                intent.setComponent(comp);
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                ComponentName comp = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                intent.setComponent(comp);
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                ComponentName comp = new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
                intent.setComponent(comp);
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                ComponentName comp = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
                intent.setComponent(comp);
            } else if ("Honor".equalsIgnoreCase(manufacturer)) {
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
                intent.setComponent(comp);
            }

            // Only a manufacturer from the list above gets a component set. Checking for a
            // matching activity before startActivity keeps a missing settings screen from
            // throwing, and the catch covers anything else the lookup or the launch raises.
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("aaaaa", "exe" + e);

        }

        // Try the known floating window permission screens one after another
        try {
            // Each attempt throws if its activity cannot be started, and the catch block moves on
            // to the next known screen. So at most one screen opens, and a device with none of
            // them only gets log lines. This chain runs on every onCreate.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.oppo.safe", "com.oppo.safe.permission.floatwindow.FloatWindowListActivity"));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("aaaaa", "exe1" + e);

            try {
                Intent intent = new Intent("action.coloros.safecenter.FloatWindowListActivity");
                intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
                startActivity(intent);
            } catch (Exception ex) {
                Log.e("aaaaa", "exe2" + ex);

                try {
                    Intent intent = new Intent("com.coloros.safecenter");
                    intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
                    startActivity(intent);
                } catch (Exception exx) {
                    Log.e("aaaaa", "exe3" + exx.getMessage());
                    exx.printStackTrace();
                }
            }
        }



        findViewById(R.id.iv_back_crop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the overridden onBackPressed, so the toolbar back arrow also
                // increments AppState.backPressCount.
                onBackPressed();
            }
        });
        LinearLayout date_choose = findViewById(R.id.date_choose);
        date_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent autoWallpaperSetting = new Intent(AutoChangeActivity.this, AutoWallpaperSettingsActivity.class);
                startActivity(autoWallpaperSetting);
            }
        });
        setupSwitch();
    }

    /**
     * The preference values are read again each time this runs, and the listener is replaced
     * rather than added, so calling it from both onCreate and onResume is harmless.
     */
    public final void setupSwitch() {
        autoChangeSwitch = findViewById(R.id.simpleswitch);
        autoChangeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    try {
                        // Needs at least two wallpaper files, since a rotation of zero or one
                        // image is refused. For example, with one file the switch is set back to
                        // off.
                        if (getWallpaperFiles().size() > 1) {

                            // Clears the current wallpaper, then asks the system to preview
                            // LiveWallpaperService. Whether it becomes active is left to the user
                            // in the system screen.
                            WallpaperManager.getInstance(AutoChangeActivity.this).clear();
                            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(AutoChangeActivity.this, LiveWallpaperService.class));
                            startActivity(intent);
                        } else {
                            // setChecked(false) fires this listener again with isChecked false, so
                            // a refused start also reaches the stopService branch below.
                            autoChangeSwitch.setChecked(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {
                    stopService(new Intent(AutoChangeActivity.this, AutoChangeService.class));

                }

            }
        });

        SharedPreferences mPref;
        int time = 0;

        mPref = getSharedPreferences("MyWallpaper", MODE_PRIVATE);
        // Defaults to "60000" when no interval has been saved. A stored value that is not a whole
        // number makes parseInt throw here.
        String timer = mPref.getString("timer", "60000");

        // Stored interval is in milliseconds; shown in minutes
        time = Integer.parseInt(timer);
        time = time / 1000;
        // Integer division truncates: the default 60000 ms gives 60 s and then 1 minute, and 90000
        // ms also shows as 1 minute.
        time = time / 60;
        TextView textViewCacheValue = findViewById(R.id.text_view_cache_value);
        textViewCacheValue.setText(time + " Minutes");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.backPressCount++;
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSwitch();
    }
}
