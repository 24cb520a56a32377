/*
 * Callback for a tapped list item, receiving its position, category name and URL.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model;

public interface ItemClickListener {

    public void onItemClick(int pos, String cat_name, String url);
}
