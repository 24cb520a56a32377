/*
 * Ad callback that ignores the loaded event; passed to the banner load.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import unnamed.AdCallback;

public final class EmptyPageCallback extends AdCallback {
    @Override
    public final void onAdLoaded() {
    }
}
