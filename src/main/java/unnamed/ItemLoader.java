/*
 * Lets an item load itself and report back through a callback whose single method does nothing by
 * default.
 */
package unnamed;

/**
 * A list item that opens what it stands for, then tells the item's callback.
 */
public interface ItemLoader {
    void load(Callback callback);

    /** Hears that the item was opened; by default it does nothing more. */
    interface Callback {
        default void onLoaded() {
        }
    }
}
