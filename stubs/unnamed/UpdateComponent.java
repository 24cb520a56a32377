/*
 * Stand-in for Play Core's update component: it provides the one update manager.
 */
package unnamed;

import java.util.function.Supplier;

public abstract class UpdateComponent {
    public Supplier<AppUpdateManager> managerProvider;
}
