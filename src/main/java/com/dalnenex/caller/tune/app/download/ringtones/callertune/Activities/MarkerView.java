/*
 * Lets the user move the start and end markers of an audio selection whose state lives in
 * AudioCutterActivity: startPos, endPos, maxPos and several drag and key flags. D-pad left and
 * right move the focused marker by a step that grows while the key is held, and a touch drag moves
 * it by the raw horizontal distance from where the press began. Moving the start marker shifts the
 * end by the same amount, which keeps the selection length until a bound is reached. Moving the
 * end marker alone never lets it fall below the start. Every change calls updateView, and
 * onStartMarkerMoved or onEndMarkerMoved reports the move. setListener must run before any touch,
 * because onTouchEvent uses the listener without a null check.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

/**
 * Marker is an icon that displays on the waveform representing a selectable
 * position, like the start or end position.  The user can tap and drag it
 * to change that position.  It handles the touch events and draws itself.
 */
public class MarkerView extends AppCompatImageView {

    /**
     * The interface declares no methods; it serves only as the type of the listener field.
     */
    public interface MarkerListener {
    }
    /**
     * Every use casts the listener to AudioCutterActivity, so only that activity works as a
     * listener.
     */
    public MarkerListener listener;
    /**
     * Counts onKeyDown calls since the last key up, including auto-repeats, and sets the step
     * size; onKeyUp resets it.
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
        // Integer division comes before the square root and the cast truncates: counts 1–5 give a
        // step of 1, counts 6–15 give 2, and counts 16–31 give 3, so holding a key speeds up
        // slowly.
        int jumpSize = (int) Math.sqrt(1 + (keyRepeatCount / 2));
        if (listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                ((AudioCutterActivity) listener).markerKeyDown = true;
                if (this == ((AudioCutterActivity) listener).binding.startMarker) {
                    // The old start is saved so the end moves by the distance the start actually
                    // moved after clamping; if clamping cuts a move of 8 down to 5, the end also
                    // moves back by 5.
                    int saveStart = ((AudioCutterActivity) listener).startPos;
                     ((AudioCutterActivity) listener).startPos = ((AudioCutterActivity) listener).clampPosition(saveStart - jumpSize);
                    ((AudioCutterActivity) listener).endPos = ((AudioCutterActivity) listener).clampPosition(((AudioCutterActivity) listener).endPos - (saveStart - ((AudioCutterActivity) listener).startPos));
                     ((AudioCutterActivity) listener).onStartMarkerMoved();
                }
                if (this == ((AudioCutterActivity) listener).binding.endMarker) {
                    // When the two markers coincide, moving the end left pulls the start along, so
                    // they stay equal and the start is the position that gets clamped.
                    if (((AudioCutterActivity) listener).endPos
                            == ((AudioCutterActivity) listener).startPos){
                        ((AudioCutterActivity) listener).startPos = ((AudioCutterActivity) listener).clampPosition(((AudioCutterActivity) listener).startPos - jumpSize);
                        ((AudioCutterActivity) listener).endPos =  ((AudioCutterActivity) listener).startPos;
                    }
                    else
                    {
                        ((AudioCutterActivity) listener).endPos = ((AudioCutterActivity) listener).clampPosition(((AudioCutterActivity) listener).endPos - jumpSize);
                        // An end moved left on its own is raised back to the start, so endPos is
                        // never below startPos.
                        if (((AudioCutterActivity) listener).endPos < ((AudioCutterActivity) listener).startPos)
                            ((AudioCutterActivity) listener).endPos = ((AudioCutterActivity) listener).startPos;
                    }
                     ((AudioCutterActivity) listener).onEndMarkerMoved();
                }
                ((AudioCutterActivity) listener).updateView();
                // Returning true consumes the key, so focus navigation does not also act on left
                // or right.
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                ((AudioCutterActivity) listener).markerKeyDown = true;
                if (this == ((AudioCutterActivity) listener).binding.startMarker) {
                    int saveStart = ((AudioCutterActivity) listener).startPos;
                     ((AudioCutterActivity) listener).startPos = saveStart + jumpSize;
                    // For example, with start 90, end 95, maxPos 100 and step 3, the result is
                    // start 93 and end 98. Near the edge, the end is capped at maxPos, so the
                    // selection can shrink.
                    if ( ((AudioCutterActivity) listener).startPos >  ((AudioCutterActivity) listener).maxPos)
                        ((AudioCutterActivity) listener).startPos = ((AudioCutterActivity) listener).maxPos;
                    ((AudioCutterActivity) listener).endPos =  ((AudioCutterActivity) listener).endPos +  ((AudioCutterActivity) listener).startPos -  saveStart;
                    if ( ((AudioCutterActivity) listener).endPos >  ((AudioCutterActivity) listener).maxPos)
                        ((AudioCutterActivity) listener).endPos =  ((AudioCutterActivity) listener).maxPos;
                     ((AudioCutterActivity) listener).onStartMarkerMoved();
                }
                // Moving right only needs the maxPos cap, because an end that increases cannot
                // pass below the start.
                if (this == ((AudioCutterActivity) listener).binding.endMarker) {
                     ((AudioCutterActivity) listener).endPos = ((AudioCutterActivity) listener).endPos + jumpSize;
                    if ( ((AudioCutterActivity) listener).endPos >  ((AudioCutterActivity) listener).maxPos)
                        ((AudioCutterActivity) listener).endPos = ((AudioCutterActivity) listener).maxPos;
                     ((AudioCutterActivity) listener).onEndMarkerMoved();
                }
                ((AudioCutterActivity) listener).updateView();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Center is consumed with no action, so it does not fall through to the default
                // handling.
                return true;
            }
        }
        // Other keys, and every key when no listener is set, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Resetting the count makes the next press move by a single step again.
        keyRepeatCount = 0;
        if (listener != null) {
             ((AudioCutterActivity) listener).markerKeyDown = false;
             ((AudioCutterActivity) listener).updateView();
        }
        return super.onKeyUp(keyCode, event);
    }
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Tells the activity which marker now has focus; focus lost is ignored.
        if ((gainFocus) && (listener != null)) ((AudioCutterActivity) listener).onMarkerFocus(this);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AudioCutterActivity activity = (AudioCutterActivity) listener;
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Requesting focus routes later D-pad keys to the touched marker and triggers
                // onMarkerFocus through onFocusChanged.
                requestFocus();
                // remember where the drag started
                activity.isTouchDragging = true;
                activity.touchStartX = event.getRawX();
                // The positions at press time are saved, and each move is computed from them plus
                // the total offset instead of step by step, so truncation errors do not build up
                // over a drag.
                activity.touchStartStartPos = activity.startPos;
                activity.touchStartEndPos = activity.endPos;
                return true;
            case MotionEvent.ACTION_MOVE: {
                // The offset in raw screen pixels is added directly to the saved positions.
                float delta = event.getRawX() - activity.touchStartX;
                if (this == activity.binding.startMarker) {
                    activity.startPos = activity.clampPosition((int) (activity.touchStartStartPos + delta));
                    activity.endPos = activity.clampPosition((int) (activity.touchStartEndPos + delta));
                } else {
                    activity.endPos = activity.clampPosition((int) (activity.touchStartEndPos + delta));
                    if (activity.endPos < activity.startPos) {
                        activity.endPos = activity.startPos;
                    }
                }
                activity.updateView();
                return true;
            }
            // Up and cancel both end the drag and report the move; no updateView call happens
            // here.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                activity.isTouchDragging = false;
                if (this == activity.binding.startMarker) {
                    activity.onStartMarkerMoved();
                } else {
                    activity.onEndMarkerMoved();
                }
        }
        // Every touch action is consumed, including ones not handled above.
        return true;
    }
}
