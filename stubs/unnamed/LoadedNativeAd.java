/*
 * Stand-in for the ad SDK's native ad (see NativeAd): headline, body, call to action, icon and media.
 */
package unnamed;

public interface LoadedNativeAd {
    String getHeadline();

    String getBody();

    String getCallToAction();

    NativeAdImage getIcon();

    MediaContent getMediaContent();
}
