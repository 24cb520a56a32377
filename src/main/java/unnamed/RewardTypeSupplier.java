/*
 * Supplies one of two values, chosen by smali. For 0 it gives an ad format type derived from the
 * config. For any other value it gives a TaskRunner on the default background executor.
 */
package unnamed;

public final class RewardTypeSupplier implements ServiceFactory {
    // Selects which value get() supplies.
    public final int smali;
    public final Provider2 mScopedCacheProxy;

    public RewardTypeSupplier(Provider2 cacheManager, int n) {
        this.smali = n;
        this.mScopedCacheProxy = cacheManager;
    }

    @Override
    public final Object get() {
        switch (this.smali) {
            default: {
                BackgroundExecutor executor = BackgroundExecutors.DEFAULT;
                NullChecks.check(executor);
                return new TaskRunner(executor);
            }
            // Case 0 falls out of the switch to the config lookup below.
            case 0: 
        }
        // When smali is 0, mScopedCacheProxy must be a ConfigProvider.
        ConfigProvider configProvider = (ConfigProvider)this.mScopedCacheProxy;
        // A format type of 3 gives REWARDED_INTERSTITIAL, and any other value gives
        // REWARD_BASED_VIDEO_AD.
        return configProvider.provide().formatInfo.type == 3 ? AdFormatType.REWARDED_INTERSTITIAL : AdFormatType.REWARD_BASED_VIDEO_AD;
    }
}
