/*
 * Stand-in for the ad SDK's mediation adapter factory.
 */
package unnamed;

public final class MediationAdapterFactory {
}
