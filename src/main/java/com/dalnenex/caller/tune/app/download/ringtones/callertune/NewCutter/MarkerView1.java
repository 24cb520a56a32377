/*
 * A focusable marker image for the audio cutter, used for both the start and the end marker. It
 * turns d-pad presses and touch drags into new values of the activity's startPos and endPos
 * fields, writing them straight into the activity, then asks it to redraw through posted runnables
 * or its marker-moved callbacks. Selection state lives on the activity; the view holds only its
 * listener and a key-repeat counter. Moving the start marker shifts both ends together, while
 * moving the end marker changes only the end and keeps it at or after the start. A drag needs a
 * down first, which records the positions each move is measured from.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewCutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

import unnamed.MarkerDragUpdate;
import unnamed.MarkerKeyReleaseUpdate;
import unnamed.MarkerLeftKeyUpdate;
import unnamed.MarkerRightKeyUpdate;

public class MarkerView1 extends AppCompatImageView {

    /**
     * Handles d-pad left, right and center. Because of integer division the step is
     * 1 for repeats 1–5, 2 for repeats 6–15 and 3 from 16 on; e.g. repeat 6 gives sqrt(4) = 2.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent msg) {
        // The step grows while the key keeps repeating
        int step = (int) Math.sqrt(++this.keyPressCount / 2 + 1);
        // With no listener every key falls through to super. The listener is cast to
        // AudioCutterActivity, so any other MarkerListener makes the cast throw.
        if (this.listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
                audioCutterActivity.markerKeyDown = true;
                if (this == audioCutterActivity.binding.startMarker) {
                    int oldStart = audioCutterActivity.startPos;
                    audioCutterActivity.startPos = audioCutterActivity.clampPosition(oldStart - step);
                    // The end moves by the distance the start actually moved: start 10, end 30,
                    // step 2 gives start 8, end 28; if clamping stops the start early, the end
                    // moves only as far.
                    audioCutterActivity.endPos = audioCutterActivity.clampPosition(audioCutterActivity.endPos - (oldStart - audioCutterActivity.startPos));
                    audioCutterActivity.onStartMarkerMoved();
                }
                if (this == audioCutterActivity.binding.endMarker) {
                    if (audioCutterActivity.endPos == audioCutterActivity.startPos) {
                        // With both markers at the same spot, pushing the end left carries the
                        // start along, so the two stay together.
                        audioCutterActivity.startPos = audioCutterActivity.clampPosition(audioCutterActivity.startPos - step);
                        audioCutterActivity.endPos = audioCutterActivity.startPos;
                    } else {
                        audioCutterActivity.endPos = audioCutterActivity.clampPosition(audioCutterActivity.endPos - step);
                        // The end never passes the start.
                        if (audioCutterActivity.endPos < audioCutterActivity.startPos) {
                            audioCutterActivity.endPos = audioCutterActivity.startPos;
                        }
                    }
                    audioCutterActivity.onEndMarkerMoved();
                }
                audioCutterActivity.runOnUiThread(new MarkerLeftKeyUpdate(audioCutterActivity));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
                audioCutterActivity.markerKeyDown = true;
                if (this == audioCutterActivity.binding.startMarker) {
                    int oldStart = audioCutterActivity.startPos;
                    audioCutterActivity.startPos = oldStart + step;
                    if (audioCutterActivity.startPos > audioCutterActivity.maxPos) {
                        audioCutterActivity.startPos = audioCutterActivity.maxPos;
                    }
                    // The end shifts by the start's actual move: start 10, end 30, step 3, maxPos
                    // 31 gives start 13 and end 33, which is capped to 31, so the selection
                    // shrinks at the limit.
                    audioCutterActivity.endPos = (audioCutterActivity.endPos + audioCutterActivity.startPos) - oldStart;
                    if (audioCutterActivity.endPos > audioCutterActivity.maxPos) {
                        audioCutterActivity.endPos = audioCutterActivity.maxPos;
                    }
                    audioCutterActivity.onStartMarkerMoved();
                }
                if (this == audioCutterActivity.binding.endMarker) {
                    // Moving right can't bring the end below the start, so only the maxPos cap is
                    // applied.
                    audioCutterActivity.endPos += step;
                    if (audioCutterActivity.endPos > audioCutterActivity.maxPos) {
                        audioCutterActivity.endPos = audioCutterActivity.maxPos;
                    }
                    audioCutterActivity.onEndMarkerMoved();
                }
                // The markers are only redrawn through these posted runnables; the position fields
                // alone change nothing on screen.
                audioCutterActivity.runOnUiThread(new MarkerRightKeyUpdate(audioCutterActivity));
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                // Center is consumed so it does nothing here and doesn't reach super.
                return true;
            }
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        // Any key release resets the repeat counter, even with no listener, so the next press
        // starts again at step 1.
        this.keyPressCount = 0;
        if (this.listener != null) {
            AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
            audioCutterActivity.markerKeyDown = false;
            audioCutterActivity.runOnUiThread(new MarkerKeyReleaseUpdate(audioCutterActivity));
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Cancel ends the drag as up does; any other action than down, up and move is consumed
        // with no change.
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if (action != MotionEvent.ACTION_MOVE) {
                    return true;
                }
                float rawX = event.getRawX();
                AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
                // getRawX is in screen coordinates, so the offset doesn't shift as the marker view
                // moves. Each move starts from the positions recorded at down, not the last move:
                // down at x 200 with start 50 and end 120, then a move to x 230, gives start 80
                // and end 150 before clamping.
                float offset = rawX - audioCutterActivity.touchStartX;
                boolean isStartMarker = this == audioCutterActivity.binding.startMarker;
                if (isStartMarker) {
                    audioCutterActivity.startPos = audioCutterActivity.clampPosition((int) (audioCutterActivity.touchStartStartPos + offset));
                    audioCutterActivity.endPos = audioCutterActivity.clampPosition((int) (audioCutterActivity.touchStartEndPos + offset));
                } else {
                    audioCutterActivity.endPos = audioCutterActivity.clampPosition((int) (audioCutterActivity.touchStartEndPos + offset));
                    if (audioCutterActivity.endPos < audioCutterActivity.startPos) {
                        audioCutterActivity.endPos = audioCutterActivity.startPos;
                    }
                }
                // Only a redraw is posted while dragging; the marker-moved callbacks wait for up
                // or cancel.
                audioCutterActivity.runOnUiThread(new MarkerDragUpdate(audioCutterActivity));
                return true;
            }
            AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
            // A drag ends with a single call to the moved callback for whichever marker was
            // dragged.
            audioCutterActivity.isTouchDragging = false;
            boolean isStartMarker = this == audioCutterActivity.binding.startMarker;
            if (isStartMarker) {
                audioCutterActivity.onStartMarkerMoved();
            } else {
                audioCutterActivity.onEndMarkerMoved();
            }
            return true;
        }
        // Taking focus fires onFocusChanged, which tells the activity which marker is active
        // before the drag starts.
        requestFocus();
        float rawX = event.getRawX();
        AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
        // The touch path uses the listener without a null check, so one must be set before any
        // touch arrives.
        audioCutterActivity.isTouchDragging = true;
        audioCutterActivity.touchStartX = rawX;
        audioCutterActivity.touchStartStartPos = audioCutterActivity.startPos;
        audioCutterActivity.touchStartEndPos = audioCutterActivity.endPos;
        return true;
    }

    /**
     * Starts null; the key and focus handlers do nothing for their own logic until setListener is
     * called.
     */
    public MarkerListener listener = null;
    /**
     * Counts key-down events since the last key release and sets the step size in onKeyDown.
     */
    public int keyPressCount = 0;

    public interface MarkerListener {
    }

    public MarkerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable so the marker can take focus and receive d-pad events.
        setFocusable(true);
    }

    public void setListener(MarkerListener markerListener) {
        this.listener = markerListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previousFocusRect) {
        // Only gaining focus is reported; losing it passes straight to super.
        if (gainFocus && this.listener != null) {
            AudioCutterActivity audioCutterActivity = (AudioCutterActivity) this.listener;
            audioCutterActivity.onMarkerFocus(this);
        }
        super.onFocusChanged(gainFocus, direction, previousFocusRect);
    }
}
