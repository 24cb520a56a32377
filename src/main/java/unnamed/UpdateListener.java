/*
 * Contract pairing an update notification with a setter for an UpdateCallback.
 */
package unnamed;

public interface UpdateListener {
    void onUpdate();

    void setListener(UpdateCallback callback);
}
