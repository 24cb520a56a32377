/*
 * Runnable that hands a stored request, bundle, item list and callback target to a service's
 * dispatch method when run. A RemoteException from that call is passed to the stored deferred
 * result instead of escaping run.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;
import java.util.Objects;

public final class BundleDispatchTask implements Runnable {
    public final SignalService service;
    public final SignalRequest request;
    public final Bundle extras;
    public final List items;
    public final CallbackTarget target;
    public final Deferred result;

    public BundleDispatchTask(SignalService signalService, SignalRequest signalRequest, Bundle bundle, List list, CallbackTarget callbackTarget, Deferred deferred) {
        this.service = signalService;
        this.request = signalRequest;
        this.extras = bundle;
        this.items = list;
        this.target = callbackTarget;
        this.result = deferred;
    }

    @Override
    public final void run() {
        SignalService signalService = this.service;
        SignalRequest signalRequest = this.request;
        Bundle bundle = this.extras;
        List list = this.items;
        CallbackTarget callbackTarget = this.target;
        Deferred deferred = this.result;
        // A null service throws NullPointerException here, outside the try, so the deferred result
        // is not failed in that case.
        Objects.requireNonNull(signalService);
        try {
            // The dispatch call does not declare RemoteException; this keeps the handler legal.
            if (false) {
                throw new RemoteException();
            }
            signalService.dispatch(signalRequest, bundle, list, callbackTarget);
        } catch (RemoteException e) {
            // Only RemoteException is routed to the deferred result; any other exception from
            // dispatch propagates out of run.
            deferred.fail(e);
        }
    }
}
