/*
 * The saved language code is handed to LocaleHelper before super.onCreate and setContentView, so
 * the screen is built after the locale is set; with nothing saved an empty code is passed.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.Blling.BillingActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import unnamed.AdsConfig;
import unnamed.LocaleHelper;

/**
 * The first run's introduction. Its start button marks the intro as done (checkStartIntro in the
 * "language_change" preferences, which the splash reads) and opens the plans screen in its
 * onboarding form, from which the user goes on to the language screen.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LocaleHelper.setLocale(getSharedPreferences("language_change", Context.MODE_PRIVATE).getString("check_language", ""), this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.btnStart).setOnClickListener(v -> {
            getSharedPreferences("language_change", Context.MODE_PRIVATE).edit().putBoolean("checkStartIntro", true).apply();
            // Set before startActivity so the value is in place when BillingActivity starts.
            AdsConfig.billingScreenMode = 10;
            startActivity(new Intent(this, BillingActivity.class));
            // Finishing drops the intro from the back stack, so back on the plans screen does not
            // return here.
            finish();
        });
    }
}
