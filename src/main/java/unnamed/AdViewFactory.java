/*
 * Turns an ad response into a banner web view and a future for the finished ad. buildView asks the
 * renderer's web view factory for a view at the configured ad size and builds a banner component
 * around it. It then attaches view monitoring, loads the response's HTML at its base URL and
 * chains BannerAdTransform on the renderer's executor. The returned promise depends on that load
 * and transform.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Objects;

public final class AdViewFactory implements JsInvoker {
    public final BannerRenderer adFactory;
    public final AdResponse requestData;
    public final AdRequestContext rtbContext;
    public final TrackingInfo trackingData;

    public AdViewFactory(BannerRenderer bannerRenderer, AdResponse adResponse, AdRequestContext adRequestContext, TrackingInfo trackingInfo) {
        this.adFactory = bannerRenderer;
        this.requestData = adResponse;
        this.rtbContext = adRequestContext;
        this.trackingData = trackingInfo;
    }

    @Override
    public final Promise buildView(Object obj) throws WebViewException {
        BannerRenderer bannerRenderer = this.adFactory;
        AdResponse adResponse = this.requestData;
        AdRequestContext adRequestContext = this.rtbContext;
        TrackingInfo trackingInfo = this.trackingData;
        // Fails with NullPointerException before any view is created.
        Objects.requireNonNull(bannerRenderer);
        ResponseBody responseBody = (ResponseBody) adRequestContext.response.value;
        AdWebView webView = bannerRenderer.webViewFactory.create(bannerRenderer.requestConfig.adSize, adResponse, responseBody);
        boolean z = adResponse.useCustomClose;
        ((AdWebViewControl) webView).setUseCustomClose(z);
        // The created view must be both an AdWebViewControl and a View; these casts throw
        // ClassCastException otherwise.
        View view = (View) webView;
        Objects.requireNonNull(trackingInfo);
        // The holder starts empty and is filled only after the component exists, because the
        // listener that receives the holder is needed to build that component.
        ComponentHolder componentHolder = new ComponentHolder();
        AdLoadContext loadContext = new AdLoadContext(adRequestContext, adResponse, null);
        AdRequestConfig requestConfig = bannerRenderer.requestConfig;
        BannerAdListener bannerAdListener = new BannerAdListener(bannerRenderer.context, bannerRenderer.versionInfo, componentHolder, adResponse, webView, requestConfig, bannerRenderer.trackingEnabled, bannerRenderer.trackingConfig, bannerRenderer.eventTracker);
        BannerComponent bannerComponent = bannerRenderer.componentFactory.create(loadContext, new AdModule(bannerAdListener, webView));
        componentHolder.set(bannerComponent);
        bannerComponent.getEventListeners().addListener(new WebViewReadyListener(webView), AdsExecutors.immediate);
        // The tracking config is passed only when tracking is enabled; otherwise null is passed.
        bannerComponent.getViewMonitor().attach(webView, true, bannerRenderer.trackingEnabled ? bannerRenderer.trackingConfig : null);
        bannerComponent.getViewMonitor();
        AdContent adContent = adResponse.content;
        return FutureUtils.transformAsync(WebViewLoader.load(webView, adContent.baseUrl, adContent.html), new BannerAdTransform(webView, adResponse, bannerComponent), bannerRenderer.executor);
    }
}
