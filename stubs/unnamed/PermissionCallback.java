/*
 * The permissions library's answer handler (see com/nabinbhandari/android/permissions/Permissions)
 * under the name the code uses: onGranted when every permission is held, onDenied with those the
 * user refused.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionCallback {
    public abstract void onGranted();

    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
