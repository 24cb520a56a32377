/*
 * TaskProvider with key 25 that returns an already completed promise. Each call wraps the stored
 * configuration in a new ConfigurationSignal.
 */
package unnamed;

public final class ProviderFuture implements TaskProvider {
    public final AdConfiguration configuration;

    public ProviderFuture(AdConfiguration adConfiguration) {
        this.configuration = adConfiguration;
    }

    @Override
    public final int getKey() {
        return 25;
    }

    @Override
    public final Promise provide() {
        return Promises.immediate(new ConfigurationSignal(this.configuration));
    }
}
