/*
 * Builder for ProtoRecord that starts from the default instance; the second constructor does not
 * use its NullChecks argument.
 */
package unnamed;

public final class ContextBinder extends ProtoBuilder implements ProtoBuilderInterface {
    public ContextBinder() {
        super(ProtoRecord.getDefaultInstance());
    }

    public ContextBinder(NullChecks marker) {
        super(ProtoRecord.getDefaultInstance());
    }
}
