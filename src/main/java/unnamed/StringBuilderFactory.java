package unnamed;

/**
 * Starts a StringBuilder with the given text, for the screens' log and URI strings.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
