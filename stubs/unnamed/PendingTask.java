/*
 * Stand-in for the consent SDK's pending request.
 */
package unnamed;

public final class PendingTask {
}
