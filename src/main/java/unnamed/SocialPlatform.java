package unnamed;

public enum SocialPlatform {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    public final String label;

    SocialPlatform(String str) {
        this.label = str;
    }

    @Override
    public final String toString() {
        // Returns the lowercase label instead of the constant name.
        return this.label;
    }
}
