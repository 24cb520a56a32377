/*
 * Lite message holding a hash algorithm number and an output length. Static setters write the
 * fields, getters read them, and getAlgorithm maps the stored number back to a HashType.
 * dynamicMethod answers the message runtime's requests for an initialization flag, schema info,
 * new instances, builders and the shared default instance, which the class registers when it
 * loads.
 */
package unnamed;

public final class HashAlgorithmMessage extends
        LiteMessage implements
        LiteMessageOrBuilder {
    private static final HashAlgorithmMessage DEFAULT_INSTANCE = new HashAlgorithmMessage();
    private int algorithm_;
    private int outputLength_;

    static {
        LiteMessage.registerDefaultInstance(HashAlgorithmMessage.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests by their method code
    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Codes are shifted down by one: code 1 returns 1, code 3 schema info, 4 a new message, 5
        // a new builder and 6 the default instance; code 2, code 7 and any others return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {"", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new HashAlgorithmMessage();
            }
            case 4: {
                return new HashAlgorithmMessageBuilder(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public static HashAlgorithmMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HashAlgorithmMessage getEmptyInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stores the enum's number so that getAlgorithm can map it back.
     */
    public static void setAlgorithm(HashAlgorithmMessage message, HashType value) {
        message.algorithm_ = value.getNumber();
    }

    public static void setOutputLength(HashAlgorithmMessage message, int value) {
        message.outputLength_ = value;
    }

    public static HashAlgorithmMessageBuilder newBuilder() {
        // The cast holds only when createBuilder returns a HashAlgorithmMessageBuilder, the type
        // dynamicMethod builds for code 5.
        return (HashAlgorithmMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getOutputLength() {
        return outputLength_;
    }

    public final HashType getAlgorithm() {
        HashType result;
        // Any stored number outside 0–5, for example 9, maps to null here and is reported as
        // UNRECOGNIZED below.
        switch (algorithm_) {
            case 0:
                result = HashType.UNKNOWN_HASH;
                break;
            case 1:
                result = HashType.SHA1;
                break;
            case 2:
                result = HashType.SHA384;
                break;
            case 3:
                result = HashType.SHA256;
                break;
            case 4:
                result = HashType.SHA512;
                break;
            case 5:
                result = HashType.SHA224;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? HashType.UNRECOGNIZED : result;
    }
}
