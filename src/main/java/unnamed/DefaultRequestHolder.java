/*
 * Builder seeded with the default request message; both constructors start the same way and ignore
 * the marker argument.
 */
package unnamed;

public final class DefaultRequestHolder extends ProtoBuilderBase implements ProtoMessageView {
   public DefaultRequestHolder() {
      super(RequestMessage.getDefaultInstance());
   }

   public DefaultRequestHolder(BuilderMarker marker) {
      super(RequestMessage.getDefaultInstance());
   }
}
