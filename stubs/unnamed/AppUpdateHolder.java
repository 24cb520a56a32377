/*
 * Stand-in for Play Core's holder of the process-wide update component.
 */
package unnamed;

public final class AppUpdateHolder {
    public static UpdateComponent instance;
}
