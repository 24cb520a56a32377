/*
 * Value object that pairs a Uri with an item list and a metadata list, compared and hashed by
 * those three fields.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceConfig {

    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    public final Uri uri;
    public final List items;
    public final ImmutableItemList metadata;

    public MediaSourceConfig(Uri uri, List items, ImmutableItemList metadata) {
        this.uri = uri;
        ArrayList sharedList = SharedLists.DEFAULT_LIST;
        this.items = items;
        this.metadata = metadata;
        Object values[] = new Object[4];
        // metadata must be non-null, since size is called on it here.
        if (metadata.size() > 0) {
            MediaTrackEntry first = (MediaTrackEntry) metadata.get(0);
        } else {
            ImmutableItemList.fromArray(values, 0);
            return;
        }
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaSourceConfig)) {
            return false;
        } else {
            MediaSourceConfig config = (MediaSourceConfig) obj;
            Long unsetTime = -9223372036854775807L;
            // The remaining comparisons are between identical values, so equality comes down to
            // uri, items and metadata; a null uri on this side throws.
            return uri.equals(config.uri) && EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(null, null) && items.equals(config.items) && EqualityUtils.areEqual(null, null) && metadata.equals(config.metadata) && EqualityUtils.areEqual(null, null) && EqualityUtils.areEqual(unsetTime, unsetTime);
        }
    }

    @Override
    public final int hashCode() {
        // 923521 is 31^4 and 961 is 31^2; adding the long constant only adds 1 to the low 32 bits
        // that the cast keeps. For example, uri 0, items 0 and metadata 1 give 1, then 961, then
        // 962.
        return (int) ((metadata.hashCode() + ((items.hashCode() + (uri.hashCode() * 923521)) * 961)) * 31 * 31L + -9223372036854775807L);
    }
}
