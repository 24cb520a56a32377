/*
 * Holds one boolean ad flag for safe-browsing debug, off by default.
 */
package unnamed;

public final class SafeBrowsingFlags {
    public static final AdFlag DEBUG = AdFlag.ofBoolean("gads:safe_browsing:debug", false);
}
