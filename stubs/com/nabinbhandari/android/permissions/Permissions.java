/*
 * Replacement for the permissions library (com.nabinbhandari.android:permissions, not served):
 * check calls back at once when every permission is held, else its screen explains why (the
 * rationale) and asks for the missing ones, and calls back with the user's answer.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;

import unnamed.PermissionCallback;

public final class Permissions {
    private Permissions() {
    }

    /** The dialogs' titles: the rationale's, and the one shown when asking is blocked. */
    public static class Options {
        public String rationaleDialogTitle = "Permissions";
        public String settingsDialogTitle = "Permissions";
    }

    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionCallback handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        PermissionsActivity.handler = handler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra("permissions", missing.toArray(new String[0]))
                .putExtra("rationale", rationale)
                .putExtra("title", options == null ? "Permissions" : options.rationaleDialogTitle));
    }
}
