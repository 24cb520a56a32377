/*
 * Holds no state or logic of its own: onCreate only inflates activity_my_work, so everything the
 * screen shows and does comes from that layout.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * "My creation": the tones the app made and the recordings the user saved, in the tabs of
 * BannerFragment, which the layout holds.
 */
public class MyWorkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
    }
}
