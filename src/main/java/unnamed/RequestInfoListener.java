/*
 * Service callback that, for either a request-info event or a complete-update event, completes the
 * channel owner's client with the stored callback and then logs the event name.
 */
package unnamed;

import android.os.Bundle;

public class RequestInfoListener extends ServiceCallbackBase {
    public final ChannelOwner manager;
    public final PlayLogger logger;
    public final InfoCallback callback;

    public RequestInfoListener(ChannelOwner channelOwner, PlayLogger playLogger, InfoCallback infoCallback) {
        this.manager = channelOwner;
        this.logger = playLogger;
        this.callback = infoCallback;
    }

    @Override
    public void onRequestInfo(Bundle bundle) {
        // The bundle is ignored, and both events lead to the same completion.
        this.manager.client.complete(this.callback);
        this.logger.info("onRequestInfo");
    }

    @Override
    public void onCompleteUpdate(Bundle bundle) {
        this.manager.client.complete(this.callback);
        this.logger.info("onCompleteUpdate");
    }
}
