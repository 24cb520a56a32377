/*
 * Ad callback whose load notification does nothing when an ad finishes loading.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import unnamed.AdCallback;

public final class AdCallbackAdapter extends AdCallback {
  @Override
  public final void onAdLoaded() {}
}
