package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Marker is an icon that displays on the waveform representing a selectable
 * position, like the start or end position.  The user can tap and drag it
 * to change that position.  It handles the touch events and draws itself.
 */
public class MarkerView extends AppCompatImageView {

    public interface MarkerListener {
    }
    /**
     * Every use casts the listener to RingdroidEditActivity, so only that activity works as a
     * listener.
     */
    public MarkerListener listener;
    /**
     * Counts onKeyDown calls since the last key up, and drives the key-repeat acceleration.
     */
    public int keyRepeatCount;
    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyRepeatCount++;
        // The step grows while a key is held. A count of 1 gives sqrt(1)=1, 6 gives sqrt(4)=2, and
        // 16 gives sqrt(9)=3.
        int jumpSize = (int) Math.sqrt(1 + (keyRepeatCount / 2));
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                ((RingdroidEditActivity) listener).isDragging = true;
                // The end moves back by the amount start actually moved after clamping, so the
                // selection length is kept.
                if (this == ((RingdroidEditActivity) listener).startMarker) {
                    int saveStart = ((RingdroidEditActivity) listener).startPos;
                     ((RingdroidEditActivity) listener).startPos = ((RingdroidEditActivity) listener).clampPosition(saveStart - jumpSize);
                    ((RingdroidEditActivity) listener).endPos = ((RingdroidEditActivity) listener).clampPosition(((RingdroidEditActivity) listener).endPos - (saveStart - ((RingdroidEditActivity) listener).startPos));
                     ((RingdroidEditActivity) listener).refreshStartMarker();
                }
                if (this == ((RingdroidEditActivity) listener).endMarker) {
                    // When both markers coincide, moving end left drags start with it, so end
                    // never passes start.
                    if (((RingdroidEditActivity) listener).endPos
                            == ((RingdroidEditActivity) listener).startPos){
                        ((RingdroidEditActivity) listener).startPos = ((RingdroidEditActivity) listener).clampPosition(((RingdroidEditActivity) listener).startPos - jumpSize);
                        ((RingdroidEditActivity) listener).endPos =  ((RingdroidEditActivity) listener).startPos;
                    }
                    else
                    {
                        ((RingdroidEditActivity) listener).endPos = ((RingdroidEditActivity) listener).clampPosition(((RingdroidEditActivity) listener).endPos - jumpSize);
                    }
                     ((RingdroidEditActivity) listener).refreshEndMarker();
                }
                ((RingdroidEditActivity) listener).updateView();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                ((RingdroidEditActivity) listener).isDragging = true;
                // Moving right is capped at maxPos directly. The end shifts by the real start move
                // and is capped as well.
                if (this == ((RingdroidEditActivity) listener).startMarker) {
                    int saveStart = ((RingdroidEditActivity) listener).startPos;
                     ((RingdroidEditActivity) listener).startPos = saveStart + jumpSize;
                    if ( ((RingdroidEditActivity) listener).startPos >  ((RingdroidEditActivity) listener).maxPos)
                        ((RingdroidEditActivity) listener).startPos = ((RingdroidEditActivity) listener).maxPos;
                    ((RingdroidEditActivity) listener).endPos =  ((RingdroidEditActivity) listener).endPos +  ((RingdroidEditActivity) listener).startPos -  saveStart;
                    if ( ((RingdroidEditActivity) listener).endPos >  ((RingdroidEditActivity) listener).maxPos)
                        ((RingdroidEditActivity) listener).endPos =  ((RingdroidEditActivity) listener).maxPos;
                     ((RingdroidEditActivity) listener).refreshStartMarker();
                }
                if (this == ((RingdroidEditActivity) listener).endMarker) {
                     ((RingdroidEditActivity) listener).endPos = ((RingdroidEditActivity) listener).endPos + jumpSize;
                    if ( ((RingdroidEditActivity) listener).endPos >  ((RingdroidEditActivity) listener).maxPos)
                        ((RingdroidEditActivity) listener).endPos = ((RingdroidEditActivity) listener).maxPos;
                     ((RingdroidEditActivity) listener).refreshEndMarker();
                }
                ((RingdroidEditActivity) listener).updateView();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // The center key is consumed without changing any position.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release ends the repeat run and the drag state.
        keyRepeatCount = 0;
        if (listener != null) {
             ((RingdroidEditActivity) listener).isDragging = false;
             ((RingdroidEditActivity) listener).updateView();
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Gaining focus tells the activity which marker is active.
        if ((gainFocus) && (listener != null)) ((RingdroidEditActivity) listener).onMarkerFocus(this);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling assumes a listener has been set.
        RingdroidEditActivity activity = (RingdroidEditActivity) listener;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                requestFocus();
                // remember where the drag started
                activity.isTouchDragging = true;
                activity.touchStartX = event.getRawX();
                activity.touchInitialStartPos = activity.startPos;
                activity.touchInitialEndPos = activity.endPos;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The delta is measured from the touch-down x and applied to positions saved then,
                // so moves do not accumulate. With start 100 and a drag of 30 px right, start
                // becomes clamp(130).
                float delta = event.getRawX() - activity.touchStartX;
                // Dragging the start marker shifts the whole selection. Dragging the end marker
                // moves only the end, never below start.
                if (this == activity.startMarker) {
                    activity.startPos = activity.clampPosition((int) (activity.touchInitialStartPos + delta));
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                } else {
                    activity.endPos = activity.clampPosition((int) (activity.touchInitialEndPos + delta));
                    if (activity.endPos < activity.startPos) {
                        activity.endPos = activity.startPos;
                    }
                }
                activity.updateView();
                return true;
            }
            case MotionEvent.ACTION_UP:
                activity.isTouchDragging = false;
                if (this == activity.startMarker) {
                    activity.refreshStartMarker();
                } else {
                    activity.refreshEndMarker();
                }
        }
        // Every touch action is consumed, including ones not handled above.
        return true;
    }
}
