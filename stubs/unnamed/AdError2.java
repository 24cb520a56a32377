/*
 * Stand-in for the ad SDK's load error.
 */
package unnamed;

public final class AdError2 {
    public final String message;

    public AdError2(String message) {
        this.message = message;
    }
}
