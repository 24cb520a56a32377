/*
 * Loads and builds RTB ads for two formats chosen by type: 0 means app open, and any other value
 * means rewarded. loadAd hands the adapter the bid response, the server parameters as JSON text,
 * the request parcel, a wrapped context, a format callback and the holder's listener. createAd
 * then builds the format's component from factory, wires the adapter's event listener and the
 * holder's listener to it, and returns the component's ad.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RtbAdLoader implements RtbLoader {

    /**
     * Also decides how factory is cast in createAd, so type and factory must agree or a
     * ClassCastException follows.
     */
    public final int type;
    public final Object factory;
    public final Context context;

    public RtbAdLoader(Context context, Object factory, int type) {
        this.type = type;
        this.context = context;
        this.factory = factory;
    }

    @Override
    public final void loadAd(AdRequestContext adRequestContext, AdResponse adResponse, AdapterHolder adapterHolder) throws AdLoadException {
        switch (this.type) {
            case 0:
                // setRtbExtra runs inside the try, so a RemoteException from it is also logged and
                // wrapped.
                try {
                    ((RtbAdapter) adapterHolder.adapter).setRtbExtra(adResponse.rtbExtra);
                    RtbAdapter rtbAdapter = (RtbAdapter) adapterHolder.adapter;
                    String str = adResponse.bidResponse;
                    String jSONObject = adResponse.serverParameters.toString();
                    AdRequestParcel adRequestParcel = ((AdRequestConfig) adRequestContext.request.value).adRequest;
                    Context context = this.context;
                    // The context is wrapped in an ObjectHandle for the adapter call, and the
                    // holder's listener must be an AdapterListener or the cast throws.
                    rtbAdapter.loadAppOpenAd(str, jSONObject, adRequestParcel, new ObjectHandle<>(context), new AppOpenRtbCallback(adapterHolder), (AdapterListener) adapterHolder.listener);
                    return;
                } catch (RemoteException e) {
                    AdsErrorLog.logError("Remote exception loading an app open RTB ad", e);
                    throw new AdLoadException(e);
                }
            default:
                try {
                    ((RtbAdapter) adapterHolder.adapter).setRtbExtra(adResponse.rtbExtra);
                    // Format code 3 routes to loadRewardedInterstitialAd; any other format goes to
                    // loadRewardedAd, both with a RewardedRtbCallback.
                    if (((AdRequestConfig) adRequestContext.request.value).formatInfo.format == 3) {
                        RtbAdapter rtbAdapter2 = (RtbAdapter) adapterHolder.adapter;
                        String str2 = adResponse.bidResponse;
                        String jSONObject2 = adResponse.serverParameters.toString();
                        AdRequestParcel adRequestParcel2 = ((AdRequestConfig) adRequestContext.request.value).adRequest;
                        Context context2 = this.context;
                        rtbAdapter2.loadRewardedInterstitialAd(str2, jSONObject2, adRequestParcel2, new ObjectHandle<>(context2), new RewardedRtbCallback(adapterHolder), (AdapterListener) adapterHolder.listener);
                        return;
                    }
                    RtbAdapter rtbAdapter3 = (RtbAdapter) adapterHolder.adapter;
                    String str3 = adResponse.bidResponse;
                    String jSONObject3 = adResponse.serverParameters.toString();
                    AdRequestParcel adRequestParcel3 = ((AdRequestConfig) adRequestContext.request.value).adRequest;
                    Context context3 = this.context;
                    rtbAdapter3.loadRewardedAd(str3, jSONObject3, adRequestParcel3, new ObjectHandle<>(context3), new RewardedRtbCallback(adapterHolder), (AdapterListener) adapterHolder.listener);
                    return;
                } catch (RemoteException e2) {
                    AdsErrorLog.logError("Remote exception loading a rewarded RTB ad", e2);
                    // Rewarded failures are logged and rethrown to the caller, as app open ones are.
                    throw new AdLoadException(e2);
                }
        }
    }

    @Override
    public final Object createAd(AdRequestContext adRequestContext, AdResponse adResponse, AdapterHolder adapterHolder) {
        // Each call builds a new component, so calling it twice gives two ads that use the same
        // adapter and listener.
        switch (this.type) {
            case 0:
                // The event listener is built before the component because the module that builds
                // the component needs it.
                RtbAdEventListener eventListener = new RtbAdEventListener(adResponse, (RtbAdapter) adapterHolder.adapter, 6);
                AdLoadContext loadContext = new AdLoadContext(adRequestContext, adResponse, adapterHolder.adapterName);
                AdModule adModule = new AdModule(eventListener, null);
                AppOpenModule appOpenModule = new AppOpenModule(adResponse.appOpenParams);
                AppOpenComponent appOpenComponent = ((AppOpenComponentFactory) this.factory).create(loadContext, adModule, appOpenModule);
                // The delegate is set only now, once the component exists; the holder's listener,
                // which must be an RtbListener, then receives the component's app event listener.
                eventListener.delegate = appOpenComponent.getEventListeners();
                ((RtbListener) adapterHolder.listener).setAdListener(appOpenComponent.getAppEventListener());
                return appOpenComponent.getAd();
            default:
                // Same wiring as app open, but without an app open module.
                RtbAdEventListener eventListener2 = new RtbAdEventListener(adResponse, (RtbAdapter) adapterHolder.adapter, 3);
                AdLoadContext loadContext2 = new AdLoadContext(adRequestContext, adResponse, adapterHolder.adapterName);
                RewardedModule rewardedModule = new RewardedModule(eventListener2);
                RewardedComponent rewardedComponent = ((RewardedComponentFactory) this.factory).create(loadContext2, rewardedModule);
                eventListener2.delegate = rewardedComponent.getEventListeners();
                ((RtbListener) adapterHolder.listener).setAdListener(rewardedComponent.getAppEventListener());
                return rewardedComponent.getAd();
        }
    }
}
