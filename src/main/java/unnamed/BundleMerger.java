/*
 * Consumer that copies every entry of a stored Bundle into the Bundle it is given; when the stored
 * Bundle is null, accept leaves the target unchanged.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public final class BundleMerger implements Consumer {

    @Nullable
    public final Bundle bundle;

    public BundleMerger(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void accept(Object value) {
        Bundle target = (Bundle) value;
        Bundle extras = this.bundle;
        if (extras != null) {
            target.putAll(extras);
        }
    }
}
