/*
 * Rebuilds the rating bar's progress drawable once, at construction, so that each bitmap or vector
 * star image becomes a rounded-rect shape painted with a bitmap shader that repeats the image
 * sideways. The conversion walks wrappers and layer lists recursively, rasterizing vector images
 * to bitmaps first, and wraps the progress and secondary-progress layers in horizontal clips so
 * the rating level shows part of the row. The first bitmap it meets is kept, and onMeasure asks
 * for that bitmap's width times the star count, which gives one tile per star. Below API 23 the
 * drawable is returned unchanged.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

public class CustomRatingBar extends AppCompatRatingBar {

    /**
     * Set only once, from the first bitmap found during conversion; later bitmaps don't replace
     * it, and onMeasure treats its width as the width of one star.
     */
    public Bitmap sourceBitmap;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    /**
     * Only the drawable present at construction is converted; setProgressDrawable isn't
     * overridden, so drawables set later keep their own form.
     */
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, R.attr.ratingBarStyle);

        Drawable progressDrawable =  convertDrawable(getProgressDrawable(), false);
        setProgressDrawable((LayerDrawable) progressDrawable);
    }

    private Shape getDrawableShape() {
        // The eight values are x and y radii for the four corners, 5 px each, rounding the corners
        // of the whole shape.
        float[] radii = {5, 5, 5, 5, 5, 5, 5, 5};
        RoundRectShape roundRectShape = new RoundRectShape(radii, null, null);
        return roundRectShape;
    }

    // Replaces bitmap layers with horizontally tiled shape drawables; progress layers get clipped
    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(Drawable drawable, boolean isBackground) {
        Drawable result = drawable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (drawable instanceof DrawableWrapper) {
                DrawableWrapper drawableWrapper = (DrawableWrapper) drawable;
                Drawable innerDrawable = drawableWrapper.getDrawable();
                if (innerDrawable != null) {
                    // The converted inner drawable goes back into the same wrapper, so the wrapper
                    // itself is returned as the result.
                    drawableWrapper.setDrawable(convertDrawable(innerDrawable, isBackground));
                }
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int count = layerDrawable.getNumberOfLayers();
                Drawable[] layers = new Drawable[count];
                for (int i = 0; i < count; i++) {
                    int id = layerDrawable.getId(i);

                    // The flag is true only for layers whose id is progress or secondaryProgress;
                    // the background layer is converted unclipped.
                    Drawable layerDrawableConv =  convertDrawable(layerDrawable.getDrawable(i),
                            id == android.R.id.progress || id == android.R.id.secondaryProgress);

                    layers[i] = layerDrawableConv;
                }

                LayerDrawable newLayerDrawable = new LayerDrawable(layers);
                // Ids are copied onto the new LayerDrawable so the progress bar can still find its
                // background, progress and secondaryProgress layers by id.
                for (int i = 0; i < count; i++) {
                    newLayerDrawable.setId(i, layerDrawable.getId(i));
                }
                result = newLayerDrawable;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                final Bitmap tileBitmap = bitmapDrawable.getBitmap();
                if (sourceBitmap == null) {
                    sourceBitmap = tileBitmap;
                }
                ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
                result = shapeDrawable;
                // REPEAT copies the star image across the width; CLAMP repeats the edge pixels if
                // the shape is taller than the image.
                Shader shader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(shader);
                // Carries any colour filter of the original bitmap paint over to the new shape.
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                if (isBackground) {
                    // Clipping from the start side shows a share of the row set by the level; a
                    // rating of 3 out of 5 gives level 6000 of 10000, showing the first 60%.
                    result = new ClipDrawable(result, Gravity.START, ClipDrawable.HORIZONTAL);
                }
            } else if (drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat) {
                // The rasterized copy goes through the bitmap branch, so vector stars end up as
                // the same tiled shape.
                result = convertDrawable(toBitmapDrawable(drawable), isBackground);
            }
        }
        return result;
    }

    public final BitmapDrawable toBitmapDrawable(Drawable drawable) {
        // Renders at intrinsic size, so the drawable needs a positive intrinsic width and height,
        // or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sourceBitmap = this.sourceBitmap;
        if (sourceBitmap != null) {
            // A 24 px tile with 5 stars asks for 120 px; resolveSizeAndState gives the exact size
            // under EXACTLY and caps it under AT_MOST. The height from super is kept.
            int w = sourceBitmap.getWidth() * getNumStars();
            int newWidth = View.resolveSizeAndState(w, widthMeasureSpec, 0);
            setMeasuredDimension(newWidth, getMeasuredHeight());
        }
    }
}
