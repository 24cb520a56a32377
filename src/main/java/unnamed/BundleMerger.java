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
    public final void accept(Object obj) {
        Bundle bundle2 = (Bundle) obj;
        Bundle bundle3 = this.bundle;
        if (bundle3 != null) {
            bundle2.putAll(bundle3);
        }
    }
}
