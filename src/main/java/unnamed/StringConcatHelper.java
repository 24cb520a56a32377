package unnamed;

/**
 * Starts the string builders that the screens append log and label texts to. The code calls this
 * one helper under several names (newBuilder, builder, builderOf, concat; StringBuilderFactory.create
 * and StringBuilderHelper.create are pointed here too).
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concat(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
