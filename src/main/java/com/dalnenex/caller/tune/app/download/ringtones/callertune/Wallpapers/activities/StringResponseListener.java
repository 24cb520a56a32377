/*
 * Volley string response listener that ignores every response it receives.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import com.android.volley.Response;

public class StringResponseListener implements Response.Listener<String> {

    @Override
    public void onResponse(String response) {
    }
}
