/*
 * Ad-load callback given to the native ad view; onAdLoaded does nothing.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import unnamed.AdCallback;

public final class NativeAdCallback extends AdCallback {
    @Override
    public void onAdLoaded() {

    }
}
