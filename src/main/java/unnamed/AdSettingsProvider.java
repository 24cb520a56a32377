/*
 * Returns the AdSettings held in a shared ValueHolder, both from the typed getter and from the
 * ServiceFactory create call. Each read casts the holder's current value and null-checks it.
 */
package unnamed;

public final class AdSettingsProvider implements ServiceFactory {
    public final ValueHolder source;

    public final AdSettings getAdSettings() {
        AdSettings settings = (AdSettings) source.value;
        NullChecks.check(settings);
        return settings;
    }

    @Override
    public final Object create() {
        AdSettings settings = (AdSettings) source.value;
        NullChecks.check(settings);
        return settings;
    }

    public AdSettingsProvider(ValueHolder source) {
        this.source = source;
    }
}
