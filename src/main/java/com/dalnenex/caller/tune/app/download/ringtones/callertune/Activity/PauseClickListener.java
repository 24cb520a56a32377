/*
 * Click handler that pauses the shared static player in PlayerHolder when one exists, doing
 * nothing otherwise.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.view.View;

import unnamed.PlayerHolder;

public final class PauseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        if (PlayerHolder.mediaPlayer != null) {
            PlayerHolder.mediaPlayer.pause();
        }
    }
}
