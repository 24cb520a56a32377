/*
 * Stand-in for the ad SDK's ad request.
 */
package unnamed;

public final class AdRequestParams {
    public AdRequestParams(AdRequestBuilder builder) {
    }
}
