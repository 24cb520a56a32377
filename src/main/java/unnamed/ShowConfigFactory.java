/*
 * Turns a rewarded interstitial show-config builder into the generic full-screen ad show
 * configuration it builds.
 */
package unnamed;

import com.facebook.ads.FullScreenAd;
import com.facebook.ads.RewardedInterstitialAd;

public final class ShowConfigFactory {
   public static FullScreenAd.ShowAdConfig buildShowConfig(RewardedInterstitialAd.RewardedInterstitialAdShowConfigBuilder builder) {
      return builder.build();
   }
}
