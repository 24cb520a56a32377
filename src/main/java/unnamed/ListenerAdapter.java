/*
 * Adapts one stored target object to several callback interfaces; each callback casts the target
 * to the type it needs and acts on it. Only callbacks that match the target's actual type can run,
 * because a mismatched cast throws ClassCastException.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;
import com.google.android.material.animation.AnimatableView;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;

public final class ListenerAdapter implements AdManager.OnAdClosedListener, NestedScrollView.OnScrollChangeListener, AnimatableView.Listener, SavedStateCallback, PayloadTransformer, TaskContinuation {
    public final Object target;

    public ListenerAdapter(Object target) {
        this.target = target;
    }

    /**
     * Passes the bundle on to the holder's delegate.
     */
    @Override
    public final void saveState(Bundle bundle) {
        ((SavedStateCallbackHolder) this.target).delegate.saveState(bundle);
    }

    @Override
    public final void onAdClosed() {
        // Once the ad is closed, the target activity opens New_LiveWallpaperActivity.
        Activity demoFirstPlayerActivity = (Activity) this.target;
        ActivityHelper.startActivity(New_LiveWallpaperActivity.class, demoFirstPlayerActivity);
    }

    @Override
    public final Object apply(Object payload) {
        // Encodes the event to a string, logs it under EventGDTLogger and returns its bytes in
        // CharsetConstants.DEFAULT_CHARSET.
        SessionEventLogger logger = (SessionEventLogger) this.target;
        SessionEvent event = (SessionEvent) payload;
        Objects.requireNonNull(logger);
        String encoded = SessionEventEncoding.encoder.encode(event);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Session Event: ");
        stringBuilder.append(encoded);
        Log.d("EventGDTLogger", stringBuilder.toString());
        return encoded.getBytes(CharsetConstants.DEFAULT_CHARSET);
    }

    @Override
    public final Object release(CompletedTask task) {
        // Counts the latch down once when the task completes, which releases a thread waiting on
        // it; the result is always null.
        CountDownLatch latch = (CountDownLatch) this.target;
        latch.countDown();
        return null;
    }

    /**
     * Starts the target animator again each time the animation ends.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.target).start();
    }

    /**
     * Shows the scroll-to-top view from scrollY 200 and hides it only at 0. Between 1 and 199 the
     * current state is kept.
     */
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        New_LiveWallpaperActivity newLiveWallpaperActivity = (New_LiveWallpaperActivity) this.target;
        if (scrollY >= 200) {
            newLiveWallpaperActivity.binding.ivArrowUp.setVisibility(View.VISIBLE);
        }
        if (scrollY == 0) {
            newLiveWallpaperActivity.binding.ivArrowUp.setVisibility(View.GONE);
        }
    }
}
