/*
 * One Runnable on a main-looper Handler drives everything: startAutoScroll schedules it, each run
 * turns a page and reposts itself while autoScroll is set, touches cancel and repost it, and
 * detaching from the window removes it.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.More_App;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page every interval, back to the first after the last when
 * it cycles, and that stops while the user touches it if asked to.
 */
public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::scrollOnce;
    /**
     * Milliseconds between page turns; a new value takes effect with the next post.
     */
    private long interval = 1500L;
    private boolean cycle;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a repeated call from queuing a second runnable and doubling the
        // pace.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    private void scrollOnce() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // With no adapter or a single page nothing turns, yet the runnable keeps rescheduling
        // itself.
        if (count > 1) {
            int page = getCurrentItem() + 1;
            if (page < count) {
                setCurrentItem(page, true);
            } else if (cycle) {
                // Jumps back without animation: with four pages, page 3 goes straight to 0;
                // without cycle the pager waits on the last page.
                setCurrentItem(0, false);
            }
        }
        if (autoScroll) {
            handler.postDelayed(next, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (stopScrollWhenTouch) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && autoScroll) {
                handler.removeCallbacks(next);
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP && autoScroll) {
                // Reposting on release restarts a full interval, so by default the next turn comes
                // 1500 ms after the finger lifts.
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
