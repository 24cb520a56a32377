package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The app's styleable attribute sets: NativeAdView's are its ad layout (index 0) and its loading
 * layout (index 1).
 */
public final class Styleables {
    public static final int[] nativeAdViewAttrs = R.styleable.NativeAdView;
}
