/*
 * Stand-in for a Firebase / Play services internal that the app's merged listener class
 * (unnamed/ListenerAdapter) also implements or names; nothing in the app calls that part.
 */
package unnamed;

public interface PayloadTransformer {
    Object apply(Object payload);
}
