/*
 * Exposes two boolean TCF measurement flags, client and service, both true by default. They are
 * built once at class load from a shared FlagFactory over the measurement content URI, and each
 * accessor reads the flag's current value on every call.
 */
package unnamed;

import android.net.Uri;

public final class TcfFlags implements TcfFlagSource {
    public static final MeasurementFlag tcfClientFlag;
    public static final MeasurementFlag tcfServiceFlag;

    static {
        Uri baseUri = PhenotypeUris.contentUri("com.google.android.gms.measurement");
        FlagFactory builder = new FlagFactory(null, baseUri, "", "", true, false, true, false, null);
        tcfClientFlag = (MeasurementFlag) builder.createBoolean("measurement.tcf.client", true);
        tcfServiceFlag = (MeasurementFlag) builder.createBoolean("measurement.tcf.service", true);
        builder.createLong("measurement.id.tcf.service", 0L);
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final boolean isTcfClientEnabled() {
        return ((Boolean) tcfClientFlag.get()).booleanValue();
    }

    @Override
    public final boolean isTcfServiceEnabled() {
        return ((Boolean) tcfServiceFlag.get()).booleanValue();
    }
}
