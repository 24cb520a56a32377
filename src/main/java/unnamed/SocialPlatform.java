/*
 * Enum of social platforms whose toString gives the lowercase label, so FACEBOOK prints as
 * "facebook".
 */
package unnamed;

public enum SocialPlatform {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    public final String label;

    SocialPlatform(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
