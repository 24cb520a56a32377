/*
 * Resource-handle encoder that also picks an EncodeMode for an option set.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResourceLoader<T> extends DataEncoder<ResourceHandle<T>> {
   @NonNull
   EncodeMode getResource(@NonNull OptionSet model);
}
