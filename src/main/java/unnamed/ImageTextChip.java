/*
 * Builds a chip view with a rounded, colored background, an optional text label and an image
 * placed to the label's right, all styled from ChipAttributes. When more than one image is given,
 * the image becomes a frame animation, which is kept in the animation field and started once the
 * view is attached to a window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageTextChip extends RelativeLayout {

    /**
     * Four corners, each with an x and a y radius of 5 pixels, since RoundRectShape reads the
     * radii in pairs.
     */
    public static final float[] CORNER_RADII = new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};

    /**
     * Set only when more than one image is given; stays null otherwise.
     */
    @Nullable
    public AnimationDrawable animation;

    public ImageTextChip(Context context, ChipAttributes attributes, LayoutParams layoutParams) {
        super(context);
        Objects.requireNonNull(attributes, "null reference");
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
        shapeDrawable.getPaint().setColor(attributes.backgroundColor);
        setLayoutParams(layoutParams);
        setBackground(shapeDrawable);
        // -2 is WRAP_CONTENT; the image params are created this early so that the text branch can
        // add a rule to them.
        LayoutParams layoutParams2 = new LayoutParams(-2, -2);
        if (!TextUtils.isEmpty(attributes.text)) {
            LayoutParams textParams = new LayoutParams(-2, -2);
            TextView textView = new TextView(context);
            textView.setLayoutParams(textParams);
            // A fixed id lets the image's layout rule refer to this text view.
            textView.setId(1195835393);
            textView.setTypeface(Typeface.DEFAULT);
            textView.setText(attributes.text);
            textView.setTextColor(attributes.textColor);
            textView.setTextSize(attributes.textSize);
            UiUtils uiUtils = AdClientRegistry.instance.uiUtils;
            textView.setPadding(UiUtils.dpToPx(context, 4), 0, UiUtils.dpToPx(context, 4), 0);
            addView(textView);
            // Rule 1 is RIGHT_OF, which places the image to the right of the text; with no text
            // the image stays at the top-left.
            layoutParams2.addRule(1, textView.getId());
        }
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(layoutParams2);
        imageView.setId(1195835394);
        ArrayList<NativeAdImageStub> arrayList = attributes.images;
        if (arrayList != null && arrayList.size() > 1) {
            this.animation = new AnimationDrawable();
            // An image whose drawable cannot be read is logged and skipped, so the animation can
            // end up with fewer frames than there are images.
            for (NativeAdImageStub image : arrayList) {
                try {
                    Drawable drawable = (Drawable) ObjectUnwrapper.unwrap(image.getDrawable());
                    this.animation.addFrame(drawable, attributes.frameDuration);
                } catch (Exception e) {
                    AdSdkLog.e("Error while getting drawable.", e);
                }
            }
            imageView.setBackground(this.animation);
        } else if (arrayList != null && arrayList.size() == 1) {
            // A single image is shown as a static drawable; a null or empty list leaves the image
            // view empty.
            try {
                imageView.setImageDrawable((Drawable) ObjectUnwrapper.unwrap(((NativeAdImageStub) arrayList.get(0)).getDrawable()));
            } catch (Exception e) {
                AdSdkLog.e("Error while getting drawable.", e);
            }
        }
        addView(imageView);
    }

    @Override
    public final void onAttachedToWindow() {
        AnimationDrawable animationDrawable = this.animation;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        super.onAttachedToWindow();
    }
}
