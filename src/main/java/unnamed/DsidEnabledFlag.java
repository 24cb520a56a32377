/*
 * A fixed AdFlag with the key given here and a default of true.
 */
package unnamed;

public final class DsidEnabledFlag extends AdFlag {
    public DsidEnabledFlag() {
        super("gads:consent:gmscore:dsid:enabled", Boolean.TRUE, 1);
    }
}
