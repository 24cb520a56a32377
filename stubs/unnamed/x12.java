/*
 * Stand-in for the ad SDK's adapter creator.
 */
package unnamed;

public final class x12 {
}
