/*
 * Single-method callback; each state arrives as a plain Object, so an implementer must inspect or
 * cast it.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

/**
 * Listens to the install states of an in-app update.
 */
public interface InstallStateListener {
    void onStateUpdate(Object state);
}
