/*
 * Treats an already decoded Bitmap as a resource: decode wraps it unchanged and ignores the
 * requested width and height, and the wrapper reports its size through BitmapSizes.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class BitmapResourceDecoder implements DecoderSpec {
    @Override
    public final boolean canDecode(@NonNull Object source, @NonNull DecodeOptions options) {
        // Accepts every source, but this cast throws ClassCastException if the source is not a
        // Bitmap.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    @Override
    public final DecodedResource decode(@NonNull Object source, int width, int height, @NonNull DecodeOptions options) {
        Bitmap bitmap = (Bitmap) source;
        return new BitmapResource(bitmap);
    }

    public static final class BitmapResource implements DecodedResource {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final int sizeInBytes() {
            // The size comes from the bitmap's own byte count, not from any requested dimensions.
            return BitmapSizes.byteCount(this.bitmap);
        }

        @Override
        @NonNull
        public final Class<Bitmap> resourceType() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final void recycle() {
        }
    }
}
