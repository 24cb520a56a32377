/*
 * Lite protocol-buffer style page message with id, name, blob, item and entry lists, type, flags,
 * metadata and url. Static setters write fields and set presence bits in bitField0, dynamicMethod
 * answers the base class's generic requests, and a shared default instance is created and
 * registered when the class loads.
 */
package unnamed;

import java.util.Objects;

public final class PageMessage extends LiteMessageBase implements LiteMessageView {
   private static final PageMessage defaultInstance;
   private int bitField0;
   private int id;
   private String name;
   private BlobData blob;
   private StringList items;
   private ItemList entries;
   private int type;
   private int flags;
   private BlobMeta blobMeta;
   private String url;
   private byte memoizedIsInitialized;

   public PageMessage() {
      this.memoizedIsInitialized = 2;
      this.name = "";
      this.items = StringArrayList.EMPTY;
      this.entries = ItemArrayList.EMPTY;
      this.url = "";
   }

    @Override
    public final Object dynamicMethod(final int methodToInvoke, final Object arg0) {
      // Dispatches on methodToInvoke minus one: 1 returns the memoized init state, 3 schema info,
      // 4 a new message, 5 a new builder, 6 the default instance.
      switch(methodToInvoke - 1) {
         case 0:
            return this.memoizedIsInitialized;
         case 2:
            Object[] objects = {"", "", "", "", "", "", "", "", "", PageTypeVerifier.INSTANCE, ""};
            return new MessageSchemaInfo(defaultInstance, "", objects);
         case 3:
            return new PageMessage();
         case 4:
            return new PageMessageBuilder(null);
         case 5:
            return defaultInstance;
         default:
            // Every other value, including 2, records the init state: 1 when arg0 is non-null,
            // otherwise 0.
            this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
            return null;
      }
   }

    public static void setId(final PageMessage message, final int value) {
      // Presence bits used here: 1 id, 2 name, 4 blob, 64 type.
      message.bitField0 |= 1;
      message.id = value;
   }

    public static void setName(final PageMessage message, final String value) {
      Objects.requireNonNull(value);
      message.bitField0 |= 2;
      message.name = value;
   }

    public static void setBlob(final PageMessage message, final BlobData value) {
      message.blob = value;
      message.bitField0 |= 4;
   }

    public static void addItem(final PageMessage message, final String value) {
      Objects.requireNonNull(value);
      StringList current = message.items;
      // Copy-on-write: the list may be the shared EMPTY list, so a mutable copy replaces it before
      // adding.
      if (!current.isModifiable()) {
         message.items = LiteMessageBase.mutableCopy(current);
      }

      message.items.add(value);
   }

    public static void setType(final PageMessage message, final int value) {
      // The type is stored one lower than given, e.g. value 3 is kept as 2.
      message.type = value - 1;
      message.bitField0 |= 64;
   }

    public static PageMessageBuilder newBuilder() {
      return (PageMessageBuilder) defaultInstance.createBuilder();
   }

    public static PageMessage getDefaultInstance() {
      return defaultInstance;
   }

    public final String getName() {
      return this.name;
   }

    public final int getItemsCount() {
      return this.items.size();
   }

   static {
      defaultInstance = new PageMessage();
      // Registering lets the base class find this default instance by class.
      LiteMessageBase.registerDefaultInstance(PageMessage.class, defaultInstance);
   }

}
