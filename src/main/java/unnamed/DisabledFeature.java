/*
 * FeatureBase variant that is permanently off; isEnabled is final, so subclasses cannot turn it
 * on.
 */
package unnamed;

public class DisabledFeature extends FeatureBase {
    @Override
    public final boolean isEnabled() {
        return false;
    }
}
