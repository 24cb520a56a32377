/*
 * A static screen: onCreate inflates its layout and adds no listeners or state, so anything it
 * does comes from that layout.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * Shown after a name ringtone has been saved and registered as a ringtone.
 */
public class TuneSetSucessfully_Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tune_set_sucessfully);
    }
}
