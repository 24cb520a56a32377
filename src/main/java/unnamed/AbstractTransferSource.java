/*
 * Base class for data sources that tell their registered listeners how a transfer is going. A
 * subclass is expected to call transferInitializing, then transferStarted, then bytesTransferred
 * as many times as needed, and then transferEnded. transferStarted stores the DataSpec, the later
 * callbacks report it to listeners, and transferEnded clears it. Each event goes to listeners in
 * the order they were added, together with the isNetwork flag given at construction.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractTransferSource implements UriDataSource {

    public final boolean isNetwork;
    /**
     * The list starts with room for one listener and only ever grows; listenerCount tracks its
     * size and bounds every notify loop.
     */
    public final ArrayList<TransferListener> listeners;
    public int listenerCount;
    /**
     * Null until transferStarted and again after transferEnded, so bytesTransferred or
     * transferEnded called outside that window pass null to listeners.
     */
    @Nullable
    public DataSpec dataSpec;

    public AbstractTransferSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        Objects.requireNonNull(listener);
        // A listener that is already registered is ignored, so no listener is notified twice for
        // one event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            listenerCount++;
        }
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }

    /**
     * Listeners receive the stored spec before it is cleared, so the reset must stay after the
     * loop.
     */
    public final void transferEnded() {
        DataSpec dataSpec = this.dataSpec;
        int sdkInt = PlatformUtil.sdkInt;
        for (int i = 0; i < listenerCount; i++) {
            this.listeners.get(i).onTransferEnd(dataSpec, this.isNetwork);
        }
        this.dataSpec = null;
    }

    public final void transferInitializing(DataSpec dataSpec) {
        for (int i = 0; i < listenerCount; i++) {
            this.listeners.get(i).onTransferInitializing();
        }
    }

    public final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            this.listeners.get(i).onTransferStart(this, dataSpec, isNetwork);
        }
    }

    public final void bytesTransferred(int bytesRead) {
        DataSpec dataSpec = this.dataSpec;
        int sdkInt = PlatformUtil.sdkInt;
        for (int i = 0; i < listenerCount; i++) {
            this.listeners.get(i).onBytesTransferred(dataSpec, this.isNetwork, bytesRead);
        }
    }
}
