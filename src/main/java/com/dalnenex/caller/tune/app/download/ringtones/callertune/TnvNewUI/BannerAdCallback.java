/*
 * Supplies the banner load with an ad callback whose event handler does nothing.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import unnamed.AdCallback;

public final class BannerAdCallback extends AdCallback {
    @Override
    public final void onAdEvent() {
    }
}
