/*
 * Reacts to a category result by opening the category-song screen when the network is available,
 * and otherwise shows a short toast asking the user to connect. Both paths use the activity held
 * by the adapter given at construction.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.content.Intent;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;

import java.util.List;

import unnamed.AdManager;
import unnamed.RingtoneCategoryAdapter;

public class InternetCheckCallback implements RingtoneCategoryAdapter.Callback {
    public final RingtoneCategoryAdapter adapter;
    public InternetCheckCallback(RingtoneCategoryAdapter adapter) {
        this.adapter = adapter;
    }
    /** The screen's own callback, which only hears the network's state. */
    public InternetCheckCallback() {
        this(null);
    }
    @Override
    public final void onResult(List list) {
        // The list passed in is not read; its arrival only triggers this network check.
        if (AdManager.isNetworkAvailable(adapter.activity)) {
            Intent intent = new Intent(adapter.activity, DemoCatSongActivity.class);
            adapter.activity.startActivity(intent);
        }else {
            Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
