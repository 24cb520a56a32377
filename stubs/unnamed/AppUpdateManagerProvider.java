/*
 * Stand-in for Play Core's update component (see UpdateComponent).
 */
package unnamed;

public final class AppUpdateManagerProvider extends UpdateComponent {
    public AppUpdateManagerProvider(ContextModule module) {
        AppUpdateManager manager = new AppUpdateManager();
        managerProvider = () -> manager;
    }
}
