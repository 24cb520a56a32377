/*
 * Runnable that starts an interstitial load for a context and an ad unit id. It uses the request's
 * parcel and the given callback.
 */
package unnamed;

import android.content.Context;

public final class InterstitialLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    public final LoadCallback callback;

    public InterstitialLoadTask(Context context, String adUnitId, LoadRequest loadRequest, LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = loadRequest;
        this.callback = loadCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String str = this.adUnitId;
        LoadRequest loadRequest = this.request;
        LoadCallback loadCallback = this.callback;
        try {
            // A new loader is built on every run, so no loader state carries over between runs.
            new InterstitialLoader(context, str).load(loadRequest.parcel, loadCallback);
        } catch (IllegalStateException e) {
            // Only IllegalStateException is caught; it is reported under the "InterstitialAd.load"
            // tag and not rethrown. Other exceptions propagate.
            CrashReporter.get(context).report(e, "InterstitialAd.load");
        }
    }
}
