package unnamed;

import android.os.Build;

/**
 * FLAG_MUTABLE is 0 below API 31, so OR-ing it into flags there adds no bits.
 */
public final class PendingIntentFlags {
    public static final int FLAG_MUTABLE = Build.VERSION.SDK_INT >= 31 ? 33554432 : 0;
}
