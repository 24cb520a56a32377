/*
 * Builder for the lite message type, seeded with BuiltMessage's default instance; both
 * constructors behave the same and the ConstructorMarker argument is ignored.
 */
package unnamed;

public final class HashAlgorithmBuilder extends
        LiteMessageBuilder implements
        LiteMessageOrBuilder {

    public HashAlgorithmBuilder() {
        super(BuiltMessage.getDefaultInstance());
    }

    public HashAlgorithmBuilder(ConstructorMarker marker) {
        super(BuiltMessage.getDefaultInstance());
    }

}
