/*
 * Stand-in for Play Core's update info: no update is available.
 */
package unnamed;

public final class AppUpdateInfo {
    public int updateAvailability() {
        return 1;
    }

    public int installStatus() {
        return 0;
    }
}
