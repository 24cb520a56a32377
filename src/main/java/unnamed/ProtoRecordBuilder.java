/*
 * Builder that starts from ProtoRecord's default instance, whichever of its two constructors is
 * called.
 */
package unnamed;

public final class ProtoRecordBuilder extends MessageBuilderBase implements MessageAccessor {
    public ProtoRecordBuilder() {
        super(ProtoRecord.defaultInstance());
    }

    public ProtoRecordBuilder(BuilderToken token) {
        super(ProtoRecord.defaultInstance());
    }
}
