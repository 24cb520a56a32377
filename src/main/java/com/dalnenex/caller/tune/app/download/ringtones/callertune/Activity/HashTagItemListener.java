/*
 * Keeps one hashtag item in a final field so an item-loader callback can reach it; it declares no
 * methods.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import unnamed.ItemLoader;

public final class HashTagItemListener implements ItemLoader.Callback {
  public final HashTagActivity.HashTagItem hashTagItem;

  public HashTagItemListener(HashTagActivity.HashTagItem hashTagItem) {
    this.hashTagItem = hashTagItem;
  }

}
