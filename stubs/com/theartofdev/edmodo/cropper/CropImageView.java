/*
 * Replacement for the image cropper com.theartofdev.edmodo:android-image-cropper, which Maven does
 * not serve: only the members the app calls. It shows the picture fitted to the view with a crop
 * window (the largest one of the set aspect ratio, centred) that the user drags, and crops the
 * picture to that window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean fixedAspectRatio;
    private int aspectX = 1;
    private int aspectY = 1;
    private boolean autoZoomEnabled = true;
    private int maxZoom = 4;
    /** The crop window, in the picture's pixels. */
    private final Rect window = new Rect();
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetWindow();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectX = aspectRatioX;
        this.aspectY = aspectRatioY;
        this.fixedAspectRatio = true;
        resetWindow();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    /** Decodes the picture at the uri off the main thread, then shows it. */
    public void setImageUriAsync(Uri uri) {
        // Decodes the whole picture at full size and does not turn it; the library's loader also
        // scales large pictures down and rotates them by their EXIF orientation.
        new Thread(() -> {
            Bitmap decoded = null;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                decoded = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e("CropImageView", "cannot read " + uri, e);
            }
            Bitmap picture = decoded;
            post(() -> setImageBitmap(picture));
        }).start();
    }

    /**
     * Only stored: nothing in this stub reads it, whereas in the library it lets the view zoom in
     * and out as the crop window changes size.
     */
    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    /** The part of the picture under the crop window, or null when there is no picture. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, window.left, window.top, window.width(), window.height());
    }

    private void resetWindow() {
        if (bitmap == null) {
            window.setEmpty();
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (fixedAspectRatio && aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    width = Math.max(1, height * aspectX / aspectY);
                } else {
                    height = Math.max(1, width * aspectY / aspectX);
                }
            }
            int left = (bitmap.getWidth() - width) / 2;
            int top = (bitmap.getHeight() - height) / 2;
            window.set(left, top, left + width, top + height);
        }
        invalidate();
    }

    /** The picture's scale and place in the view: fitted and centred. */
    private RectF shown() {
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float left = (getWidth() - bitmap.getWidth() * scale) / 2;
        float top = (getHeight() - bitmap.getHeight() * scale) / 2;
        return new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF dest = shown();
        canvas.drawBitmap(bitmap, null, dest, paint);
        float scale = dest.width() / bitmap.getWidth();
        RectF crop = new RectF(dest.left + window.left * scale, dest.top + window.top * scale,
                dest.left + window.right * scale, dest.top + window.bottom * scale);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(dest.left, dest.top, dest.right, crop.top, paint);
        canvas.drawRect(dest.left, crop.bottom, dest.right, dest.bottom, paint);
        canvas.drawRect(dest.left, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, dest.right, crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.WHITE);
        canvas.drawRect(crop, paint);
    }

    /** Dragging moves the crop window over the picture. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag anywhere in the view only moves the window and keeps the size resetWindow gave
        // it; the library also resizes the window from its corners and edges.
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = shown().width() / bitmap.getWidth();
            int dx = Math.round((event.getX() - lastX) / scale);
            int dy = Math.round((event.getY() - lastY) / scale);
            dx = Math.max(-window.left, Math.min(bitmap.getWidth() - window.right, dx));
            dy = Math.max(-window.top, Math.min(bitmap.getHeight() - window.bottom, dy));
            window.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
