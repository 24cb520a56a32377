/*
 * Stand-in for Play Core's in-app review manager (the store's review service is not here): a
 * review request completes at once with a no-op review.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InAppReviewManager {
    public final Handler handler = new Handler(Looper.getMainLooper());

    public InAppReviewManager(Context context) {
    }

    public Task<ReviewDetails> requestReviewFlow() {
        return Task.completed(new ReviewDetails());
    }
}
