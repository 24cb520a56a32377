/*
 * Reads the saved interval, checks the matching radio button, and when a new option is picked
 * saves it and closes the screen.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.dailywallpaper.Service;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * Chooses how often the wallpaper changes: each option's tag is its minutes, kept in milliseconds
 * in prefs MyWallpaper, "timer".
 */
public class AutoWallpaperSettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_wallpaper_settings);
        SharedPreferences prefs = getSharedPreferences("MyWallpaper", MODE_PRIVATE);
        // With nothing saved, "60000" is used, so the option whose tag is "1" starts checked.
        String timer = prefs.getString("timer", "60000");
        RadioGroup intervals = findViewById(R.id.interval_group);
        for (int i = 0; i < intervals.getChildCount(); i++) {
            RadioButton option = (RadioButton) intervals.getChildAt(i);
            // Matching is by exact text, so an option is checked only when its tag gives exactly
            // the saved string; if none matches, none is checked.
            option.setChecked(timer.equals(millis(option)));
        }
        // The listener is set after the loop, so checking the initial option does not save and
        // finish at once.
        intervals.setOnCheckedChangeListener((group, checkedId) -> {
            prefs.edit().putString("timer", millis(findViewById(checkedId))).apply();
            finish();
        });
    }

    /**
     * Tag minutes times 60000 as text; for example tag "15" gives "900000".
     */
    private static String millis(android.view.View option) {
        return String.valueOf(Integer.parseInt((String) option.getTag()) * 60000);
    }
}
