/*
 * Delegate for which every callback ignores its arguments: registration, view, asset, ad and
 * result calls change nothing, getAssetView always returns null and destroy releases nothing. It
 * fits wherever the base type needs an instance but no behaviour is wanted.
 */
package unnamed;

/**
 * Delegate whose methods all do nothing.
 */
public final class NoOpCallbackStub extends AdViewDelegateBase {


    @Override
    public synchronized void registerView(IObjectWrapper iObjectWrapper) {
    }

    @Override
    public void unregisterView(IObjectWrapper iObjectWrapper) {
    }

    @Override
    public IObjectWrapper getAssetView(String str) {
        return null;
    }

    @Override
    public void setResult(AdResult adResult) {
    }

    @Override
    public void setAssetView(String str, IObjectWrapper iObjectWrapper) {
    }

    @Override
    public void setView(IObjectWrapper iObjectWrapper, int i) {
    }

    @Override
    public void setNativeAd(IObjectWrapper iObjectWrapper) {
    }

    @Override
    public void onViewAttached(IObjectWrapper iObjectWrapper) {
    }

    @Override
    public void destroy() {
    }
}
