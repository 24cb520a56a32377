/*
 * setSoundFile fixes the time scale from the view's current width and the file's frame count,
 * setParameters moves the selection, and both invalidate so onDraw repaints; until a file is set
 * nothing is drawn.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewCutter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SoundFile;

/**
 * Draws a sound file's frame gains across the view's width, the part between the start and end
 * markers in the selection colour. A position is a pixel from the left edge; timeScale turns it
 * into seconds and frames.
 */
public class WaveformView extends View {

    /** Pixels, seconds and frames of the loaded file, the whole file fitting the view's width. */
    public static final class TimeScale {
        /**
         * Defaults of 1 keep the conversions from dividing by zero before a file is set.
         */
        private double pixelsPerFrame = 1;
        private int sampleRate = 1;
        private int samplesPerFrame = 1;

        public double pixelsToSeconds(int pixels) {
            // Goes from pixels to frames to samples to seconds: at 0.5 pixels per frame, 1152
            // samples per frame and 44100 Hz, pixel 250 is frame 500, which is 576000 samples,
            // about 13.06 seconds.
            return pixels / pixelsPerFrame * samplesPerFrame / sampleRate;
        }

        public int secondsToFrames(double seconds) {
            return (int) (seconds * sampleRate / samplesPerFrame + 0.5);
        }
    }

    public final TimeScale timeScale = new TimeScale();
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private SoundFile soundFile;
    private int selectionStart;
    private int selectionEnd;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xFF4FC3F7);
        unselectedPaint.setColor(0xFF607D8B);
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // Uses the width at the moment of the call: a 1000-pixel view over 2000 frames gives 0.5
        // pixels per frame.
        timeScale.pixelsPerFrame = (double) maxPos() / soundFile.getNumFrames();
        timeScale.sampleRate = soundFile.getSampleRate();
        timeScale.samplesPerFrame = soundFile.getSamplesPerFrame();
        invalidate();
    }

    /** The last position: the right edge. */
    public int maxPos() {
        return getWidth();
    }

    public void setParameters(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int[] gains = soundFile.getFrameGains();
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            min = Math.min(min, gains[i]);
            max = Math.max(max, gains[i]);
        }
        float middle = getHeight() / 2f;
        for (int x = 0; x < getWidth(); x++) {
            // Each column draws the frame under it, clamped to the last frame; at 0.5 pixels per
            // frame column 10 shows frame 20.
            int gain = gains[Math.min((int) (x / timeScale.pixelsPerFrame), soundFile.getNumFrames() - 1)];
            // Scales the gain between the file's lowest and highest: on a 200-pixel view with min
            // 10 and max 50, gain 30 gives a half height of 50; when the extremes are equal the
            // line is drawn at full height.
            float half = max == min ? middle : middle * (gain - min) / (max - min);
            canvas.drawLine(x + 0.5f, middle - half, x + 0.5f, middle + half + 1, x >= selectionStart && x < selectionEnd ? selectedPaint : unselectedPaint);
        }
    }
}
