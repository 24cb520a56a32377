/*
 * Stand-in for the ad SDK's native ad options parcel.
 */
package unnamed;

public final class NativeAdOptionsParcel {
    /**
     * Every argument is dropped, where the SDK's parcel keeps each one.
     */
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, VideoOptionsParcel videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
                                 boolean swipeToClick, int clickToExpand) {
    }
}
