/*
 * On each animator tick, redraws the drawable while it is running; once it has stopped, passes the
 * progress from the drawable's state to its ProgressListener, if one is set.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    
    public final AnimatedDrawable drawable;
    
    public DrawableAnimatorListener(AnimatedDrawable drawable) {
        this.drawable = drawable;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        AnimatedDrawable drawable = this.drawable;
        if (drawable.isRunning()) {
            drawable.invalidateSelf();
            return;
        }
        ProgressListener listener = drawable.listener;
        if (listener != null) {
            listener.onProgress(drawable.state.getProgress());
        }
    }
}
