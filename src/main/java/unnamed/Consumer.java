/*
 * Single-method callback taking one untyped value, which implementers such as BundleMerger cast
 * themselves.
 */
package unnamed;

public interface Consumer {

    void accept(Object obj);
}
