/*
 * Ad manager binder that does no ad work: setters other than setAdListener ignore their argument,
 * most getters return null, and it never reports loading or ready. A load request logs that Google
 * Play services is missing or out of date, posts a DelayedTask built with this service to the main
 * thread and reports failure. setAdListener is the one setter that keeps its argument.
 */
package unnamed;

import android.os.Bundle;

public final class StubAdService extends AdManagerBinder {
    /**
     * Set by setAdListener and readable only through this field, since getAdListener returns null.
     */
    public AdListenerBinder adListener;

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void setAdValueSink(AdValueSink adValueSink) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void setVideoConfig(VideoConfig videoConfig) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void setAdSizeInfo(AdSizeInfo adSizeInfo) {
    }

    @Override
    public final void setAppEventHandler(AppEventHandler appEventHandler) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void stopLoading() {
    }

    @Override
    public final void setAdCorrelator(AdCorrelator adCorrelator) {
    }

    @Override
    public final void showAd() {
    }

    @Override
    public final void recordClick() {
    }

    @Override
    public final void setWrappedObject(WrappedObject wrappedObject) {
    }

    @Override
    public final void setAdRewardCallback(AdRewardCallback adRewardCallback) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setFeatureEnabled(boolean enabled) {
    }

    @Override
    public final AdListenerBinder getAdListener() {
        // Returns null even after setAdListener has stored a listener.
        return null;
    }

    @Override
    public final Bundle getAdMetadata() {
        // Returns a new empty Bundle on each call instead of null.
        return new Bundle();
    }

    @Override
    public final AdDimensions getAdDimensions() {
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final AdSizeInfo getAdSizeInfo() {
        return null;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final AdResponseDetails getAdResponseDetails() {
        return null;
    }

    @Override
    public final void setAdPlacement(AdPlacement adPlacement) {
    }

    @Override
    public final WrappedObject getWrappedObject() {
        return null;
    }

    @Override
    public final MediaControllerHandle getMediaControllerHandle() {
        return null;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final String getDescriptionText() {
        return null;
    }

    @Override
    public final void setPurchaseListener(PurchaseListener purchaseListener) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void setAdDimensions(AdDimensions adDimensions) {
    }

    @Override
    public final void setAdEventCallback(AdEventCallback adEventCallback) {
    }

    @Override
    public final void setOptionEnabled(boolean enabled) {
    }

    @Override
    public final void setRegistrationService(IRegistrationService registrationService) {
    }

    @Override
    public final void setAdListener(AdListenerBinder adListener) {
        this.adListener = adListener;
    }

    @Override
    public final boolean loadAd(AdRequestParcel adRequestParcel) {
        // Logged on every load attempt.
        AdSdkLog.d("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // The task is queued on the main thread's handler rather than run inside this call.
        UiUtils.mainHandler.post(new DelayedTask(this, 0));
        // false reports that no load was started.
        return false;
    }

    @Override
    public final void loadAdWithCallback(AdRequestParcel adRequestParcel, AdLoadCallback adLoadCallback) {
    }

    @Override
    public final boolean isLoading() {
        // Never loading, and below never ready, whatever calls came before.
        return false;
    }

    @Override
    public final boolean isReady() {
        return false;
    }
}
