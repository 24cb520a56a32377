/*
 * Supplies the native ad load with an ad callback whose event handler does nothing.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import unnamed.AdCallback;

public final class NativeAdCallback extends AdCallback {

    @Override
    public final void onAdEvent() {
    }
}
