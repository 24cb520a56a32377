/*
 * Stand-in for a Firebase / Play services internal that the app's merged listener class
 * (unnamed/ListenerAdapter) also implements or names; nothing in the app calls that part.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CharsetConstants {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
