/*
 * Bitmap transformation that fits a bitmap inside the requested size through
 * BitmapTransformUtils.fitCenter, using the given bitmap store.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformBase {
   /**
    * Identifier bytes fed into the digest so results of this transformation get their own cache
    * key.
    */
   public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(CacheKey.CHARSET);

    @Override
    public final void updateDigest(@NonNull final MessageDigest messageDigest) {
      messageDigest.update(ID_BYTES);
   }

    @Override
    public final Bitmap transform(@NonNull final BitmapStore pool, @NonNull final Bitmap toTransform, final int outWidth, final int outHeight) {
      return BitmapTransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
   }

    /**
     * All instances are equal to each other, so hashCode returns one constant to stay consistent
     * with equals.
     */
    @Override
    public final boolean equals(final Object other) {
      return other instanceof FitCenterTransformation;
   }

    @Override
    public final int hashCode() {
      return 1572326941;
   }

}
