/*
 * Stand-in for the consent SDK's request parameters and their builder.
 */
package unnamed;

public final class ConsentRequest {
    public final boolean underAgeOfConsent;

    public ConsentRequest(Builder builder) {
        this.underAgeOfConsent = builder.underAgeOfConsent;
    }

    public static final class Builder {
        public boolean underAgeOfConsent;
    }
}
