/*
 * Stand-in for the ad SDK's native ad under the name the older screens give it: body, call to action, headline, icon, media. No native ad is ever loaded here.
 */
package unnamed;

public interface UnifiedNativeAd {
    String getBody();

    String getCallToAction();

    String getHeadline();

    Object getIcon();

    NativeMediaContent getMediaContent();
}
