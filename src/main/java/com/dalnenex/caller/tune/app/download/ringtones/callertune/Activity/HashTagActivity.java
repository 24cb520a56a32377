package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * Asks for a hashtag and opens its search results (SearchActivity, extra "hashtag", named by class
 * name). A leading '#' is dropped; an empty tag opens nothing.
 */
public class HashTagActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag);
        EditText hashtag = findViewById(R.id.etHashtag);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvSearch).setOnClickListener(v -> {
            String tag = hashtag.getText().toString().trim().replaceFirst("^#", "");
            if (!tag.isEmpty()) {
                Intent intent = new Intent().setClassName(this, getPackageName() + ".Activity.SearchActivity");
                intent.putExtra("hashtag", tag);
                startActivity(intent);
            }
        });
    }
}
