/*
 * Builder over the default EngineMessage instance. Both constructors start from that default, and
 * the token argument is not used.
 */
package unnamed;

public final class DefaultEngineClient extends ProtoBuilderBase implements ProtoView {
    public DefaultEngineClient() {
        super(EngineMessage.defaultInstance());
    }

    public DefaultEngineClient(BuilderToken builderToken) {
        super(EngineMessage.defaultInstance());
    }
}
