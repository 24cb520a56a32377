/*
 * Holds an app's name, package and two image addresses. open builds a store details URL from
 * packageName and starts it as a view intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * One of the publisher's other apps, as the more-apps service lists it.
 */
public final class ContentItem {
    public final String name;
    public final String packageName;
    public final String iconUrl;
    public final String bannerUrl;

    public ContentItem(String name, String packageName, String iconUrl, String bannerUrl) {
        this.name = name;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
    }

    /** Opens the app's page in the store. */
    public void open(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        // NEW_TASK lets a context that is not an activity start the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
