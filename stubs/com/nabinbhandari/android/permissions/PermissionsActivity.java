/*
 * Replacement for the permissions library's screen (see Permissions): it shows the rationale,
 * asks for the permissions on OK, hands the answer to the caller's handler and closes.
 */
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

import unnamed.PermissionCallback;

public class PermissionsActivity extends Activity {
    static PermissionCallback handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getStringExtra("title"))
                .setMessage(getIntent().getStringExtra("rationale"))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(permissions, 6739))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> answer(permissions, new int[0]))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        answer(permissions, grantResults);
    }

    private void answer(String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = handler;
        handler = null;
        finish();
        if (callback == null) {
            return;
        }
        // Every denied permission goes to onDenied. The library's activity also picks out the
        // permissions the user has blocked for good and can offer the app settings, which this
        // stub never does.
        if (denied.isEmpty()) {
            callback.onGranted();
        } else {
            callback.onDenied(this, denied);
        }
    }
}
