/*
 * Binder interface through which a caller delivers ad events, each carrying an AdInspectorParam,
 * plus a finish notice.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventListener extends IInterface {
    void onFinish();

    void onEvent(AdInspectorParam adInspectorParam);
}
