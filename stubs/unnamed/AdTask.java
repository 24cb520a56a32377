/*
 * Stand-in for the consent SDK's update of the consent information: no consent form is needed
 * here, so the update succeeds, reported on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdTask implements Runnable {
    private final AdLoadedCallback onSuccess;

    public AdTask(AdExecutor executor, Activity activity, ConsentRequest request, AdLoadedCallback onSuccess,
                  AdFailedCallback onFailure) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }
}
