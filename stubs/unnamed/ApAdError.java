/*
 * Stand-in for the ads library's show error.
 */
package unnamed;

public final class ApAdError {
    public String getMessage() {
        return "No ad to show.";
    }
}
