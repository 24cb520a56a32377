/*
 * Listener whose request and response callbacks do nothing, for callers that need an instance.
 */
package unnamed;

public final class NoOpCallbacks implements AdEventListener {
    @Override
    public final void onAdResponse(AdResponse adResponse) {
    }

    @Override
    public final void onAdRequest(AdRequestParcel adRequestParcel) {
    }
}
