/*
 * Builds one radio button for each pair of entries in the parallel language_names and
 * language_codes arrays and stores the code in the button's tag; Done reads the code back from the
 * tag of the checked button.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import unnamed.LocaleHelper;

/**
 * Lets the user pick the app's language. Done saves the language code (check_language) and marks
 * the choice as made (checkkk) in the "language_change" preferences that every screen reads, then
 * opens the home screen afresh in that language. Opened by the start (LocaleHelper.languageEntry
 * 10), back does nothing until a language is chosen; opened from the home screen, back returns.
 */
public class LanguageActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public RadioGroup languages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the saved locale is in force when the screen is built.
        prefs = getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String current = prefs.getString("check_language", "");
        LocaleHelper.setLocale(current, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        languages = findViewById(R.id.languageGroup);
        String[] names = getResources().getStringArray(R.array.language_names);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        for (int i = 0; i < names.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are i + 1, so the third language gets id 3; check and getCheckedRadioButtonId
            // work with these ids.
            button.setId(i + 1);
            button.setText(names[i]);
            button.setTag(codes[i]);
            button.setTextColor(getResources().getColor(R.color.white));
            languages.addView(button);
            // && binds tighter than ||: a button is checked when its code matches the saved one,
            // or when it is the first entry and nothing is saved.
            if (codes[i].equals(current) || i == 0 && current.isEmpty()) {
                languages.check(i + 1);
            }
        }
        findViewById(R.id.ivDone).setOnClickListener(v -> {
            String code = (String) findViewById(languages.getCheckedRadioButtonId()).getTag();
            prefs.edit().putString("check_language", code).putBoolean("checkkk", true).apply();
            LocaleHelper.setLocale(code, this);
            Intent intent = new Intent(this, DemoFirstPlayerActivity.class);
            // CLEAR_TASK with NEW_TASK drops every screen in the task, so they are all built again
            // in the new language and back cannot reach the old ones.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (LocaleHelper.languageEntry != 10) {
            super.onBackPressed();
        }
    }
}
