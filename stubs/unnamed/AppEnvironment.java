/*
 * Stand-in for the ads library's environment flag.
 */
package unnamed;

public final class AppEnvironment {
    public static boolean variantDev;
}
