/*
 * Ad callback for the favourites screen whose load notification does nothing.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Favourite;

import unnamed.AdCallback;

public final class FavouriteAdCallback extends AdCallback {
    @Override
    public final void onAdLoaded() {

    }
}
