/*
 * Stand-in for the ad SDK's build-error factory: it logs the error. The stand-in loaders need no
 * error object, so it gives none.
 */
package unnamed;

public final class AdErrorFactory {
    public static <T> T create(String message, Throwable error) {
        AdLog.error(message, error);
        return null;
    }

    public static <T> T createError(String message, Throwable error) {
        return create(message, error);
    }

    /** Joins the parts into the builder's text. */
    public static String build(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        return build(builder, parts);
    }

    public static <T> T fromException(String message, Throwable error) {
        return create(message, error);
    }
}
