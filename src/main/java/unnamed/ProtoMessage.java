/*
 * Defines a message type on LiteMessage. The class registers a shared default instance when it
 * loads, and dynamicMethod answers each request, looked up by ordinal. It returns a new message, a
 * new builder, schema info, that default instance, or a parser shared by all callers and built on
 * first use. Builders start from the default instance.
 */
package unnamed;

public final class ProtoMessage extends
    LiteMessage<ProtoMessage,
        ProtoMessage.Builder> implements
    LiteMessageOrBuilder {
  private static volatile MessageParser<ProtoMessage> PARSER;
  /**
   * Must be initialised before the static block below registers it; static initialisers run in
   * source order, so moving the block above would register null.
   */
  private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
  private int zze;
  private long zzg;
  private String zzf = "";

  static {
    LiteMessage.registerDefaultInstance(
        ProtoMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // method is one-based here; values outside the ordinals table throw
    // ArrayIndexOutOfBoundsException, and ordinals without a case fall to
    // UnsupportedOperationException.
    switch (MessageMethodMap.ordinals[method - 1]) {
      case 1: {
        return new ProtoMessage();
      }
      case 2: {
        return new Builder();
      }
      case 3: {
        Object[] fields = {"", "", ""};
        ProtoMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageSchemaInfo(defaultInstance, "",
            fields);
      }
      case 4: {
        return DEFAULT_INSTANCE;
      }
      case 5: {
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            // The second read under the lock stops two racing threads from each building a parser,
            // and PARSER being volatile makes the stored parser visible to threads that skip the
            // lock.
            parser = PARSER;
            if (parser == null) {
              parser =
                  new LiteMessage.DefaultParser<>();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case 6: {
        return (byte) 1;
      }
      case 7: {
        return null;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      LiteMessage.Builder<
        ProtoMessage, ProtoMessage.Builder> implements
        LiteMessageOrBuilder {
    public Builder() {
      super(ProtoMessage.getDefaultInstance());
    }
  }
}
