/*
 * Stand-in for the ad SDK's build error.
 */
package unnamed;

public final class mq1 {
}
