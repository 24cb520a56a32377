/*
 * Stand-in for the ad SDK's load error: the only one given here is "no fill".
 */
package unnamed;

public final class AdLoadError {
    public static final AdLoadError NO_FILL = new AdLoadError(3, "No ad config.");

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
