/*
 * The search button builds a HashTagItem from the cleaned text and loads it with a
 * HashTagItemListener; loading is what starts SearchActivity, and the callback hears of it
 * afterwards.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import unnamed.ItemLoader;

/**
 * Asks for a hashtag and opens its search results (SearchActivity, extra "hashtag"). A leading '#'
 * is dropped; an empty tag opens nothing.
 */
public class HashTagActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hash_tag);
        EditText hashtag = findViewById(R.id.etHashtag);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tvSearch).setOnClickListener(v -> {
            // Trimming comes first, so " #rock " gives "rock"; the pattern drops only one leading
            // '#', so "##rock" gives "#rock" and a lone "#" gives an empty tag.
            String tag = hashtag.getText().toString().trim().replaceFirst("^#", "");
            if (!tag.isEmpty()) {
                HashTagItem item = new HashTagItem(tag);
                item.load(new HashTagItemListener(item));
            }
        });
    }

    /** A hashtag searched for: loading it opens its search results. */
    public final class HashTagItem implements ItemLoader {
        public final String tag;

        public HashTagItem(String tag) {
            this.tag = tag;
        }

        @Override
        public void load(Callback callback) {
            Intent intent = new Intent(HashTagActivity.this, SearchActivity.class);
            intent.putExtra("hashtag", tag);
            startActivity(intent);
            // Called right after startActivity returns, before the search screen has shown
            // anything.
            callback.onLoaded();
        }
    }
}
