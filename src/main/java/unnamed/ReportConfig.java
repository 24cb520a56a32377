/*
 * Reporting settings built from a context and a client id. They hold the application context, an
 * empty sorted parameter map, and a version tag of the form "package-versionName". For example,
 * package "a.b" at version "1.2" gives "a.b-1.2". If package info cannot be found, the tag becomes
 * "a.b-missing" and an error is logged. requestId and sessionId are left null by the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.TreeMap;

public final class ReportConfig {
    public final Context context;
    public final TreeMap params;
    public final String clientId;
    public final String appVersion;
    public String requestId;
    public String sessionId;

    public ReportConfig(Context context, String clientId) {
        // Keeps the application context instead of the passed context. Package lookups below still
        // use the passed one.
        this.context = context.getApplicationContext();
        this.clientId = clientId;
        this.params = new TreeMap();
        String packageName = context.getPackageName();
        String valueOf;
        try {
            valueOf = packageName + "-" + PackageInfoProvider.from(context).getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AdSdkLog.e("Unable to get package version name for reporting", e);
            valueOf = String.valueOf(packageName).concat("-missing");
        }
        this.appVersion = valueOf;
    }
}
