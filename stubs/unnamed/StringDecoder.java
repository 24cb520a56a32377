/*
 * Stand-in for the app's decoder of its hidden strings (hex-encoded, encrypted addresses). The
 * project decodes none of them: every call fails, so each caller takes its own failure path.
 */
package unnamed;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String hidden) throws Exception {
        throw new Exception("hidden string not decoded");
    }
}
