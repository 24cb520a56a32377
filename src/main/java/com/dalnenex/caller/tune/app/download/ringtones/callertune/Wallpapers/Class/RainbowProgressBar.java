/*
 * Builds its own progress drawable in the constructor, replacing any drawable given by a style or
 * layout. The drawable is a grey track layer under a clipped gradient layer, and the framework
 * shows that layer in proportion to progress over a fixed maximum of 100.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar, 0 to 100, whose filled part runs through the colours of the rainbow.
 */
public class RainbowProgressBar extends ProgressBar {
    public RainbowProgressBar(Context context, AttributeSet attrs) {
        // The horizontal style attribute gives the bar horizontal measuring and drawing instead of
        // the spinning default.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.LTGRAY);
        GradientDrawable rainbow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF4B0082, 0xFF8F00FF});
        // ClipDrawable shows only part of the gradient, set by its level; ProgressBar sets that
        // level from progress. For example, 40 of 100 gives level 4000 of 10000, so 40% of the
        // width shows, growing from the start edge.
        LayerDrawable layers = new LayerDrawable(new android.graphics.drawable.Drawable[]{track, new ClipDrawable(rainbow, Gravity.START, ClipDrawable.HORIZONTAL)});
        // ProgressBar finds the track and the layer whose level it drives by these ids; without
        // them the fill would not follow progress.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        setProgressDrawable(layers);
        setIndeterminate(false);
        setMax(100);
    }
}
