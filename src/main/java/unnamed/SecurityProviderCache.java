/*
 * Serves several callback roles from one class: contents holds the object a role needs, and mode
 * selects what accept does. The no-argument constructor gives mode 3 with an empty map for
 * getOrCreateReference. The CipherEngine constructor gives mode 8 for getProvider. The general
 * constructor takes any mode with its object, such as 4, 5, 7 or 9 for accept. onResult and
 * createRequest cast contents without looking at mode, so each instance works only with the
 * methods that match what it was built with; the others throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.NoSuchPaddingException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SecurityProviderCache implements
        ListenerHook,
        TaskHook,
        ResultCallback,
        RequestCreator,
        RequestHook,
        ProviderLookup,
        ValueConsumer {
    public final int mode;
    public final Object contents;

    public SecurityProviderCache() {
        this.mode = 3;
        this.contents = new HashMap<>();
    }

    public SecurityProviderCache(Object delivery, int mode) {
        this.mode = mode;
        this.contents = delivery;
    }

    public SecurityProviderCache(CipherEngine engine) {
        this.mode = 8;
        this.contents = engine;
    }

    // Tries each preferred provider in turn, then falls back to the default one.
    @Override
    public final Object getProvider(String key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        ArrayList<Provider> possibleProviders =
                (ArrayList<Provider>) ProviderLists.fromNames("GmsCore_OpenSSL", "AndroidOpenSSL");

        // The first provider whose lookup returns without throwing wins; each failure is swallowed
        // so the next name is tried.
        for (Provider provider : possibleProviders) {
            try {
                return ((CipherEngine) contents).getInstance(key, provider);
            } catch (Exception ignored) {
            }
        }

        // Reached when the list is empty or every attempt threw; only exceptions from this last
        // call reach the caller.
        return ((CipherEngine) contents).getInstance(key, null);
    }

    @Override
    public final void accept(Object plainPart) {
        switch (mode) {
            case 4:
                ((ContextListener) plainPart).onContext((Context) contents);
                break;
            case 5:
                ((StringListener) plainPart).onValue((String) contents);
                break;
            case 7:
                ((UpdateListener) plainPart).onUpdate((UpdateInfo) contents);
                break;
            case 9:
                StateListener state = (StateListener) plainPart;
                int average = Counters.CURRENT;
                StateRequest request = (StateRequest) contents;
                state.onState(request.value, request.extra);
                break;
            default:
                Payload trimmablePart = (Payload) plainPart;
                break;
        }
    }

    /**
     * contents must be a ResultHolder; its listener is notified for every result, null included.
     */
    @Override
    public final void onResult(@NullableDecl Object result) {
        Boolean didTrimShared = (Boolean) result;
        ((ResultHolder) contents).listener.notifyChanged();
    }

    /** Returns the reference stored under name, adding a new one if none is there yet. */
    public final AtomicReference getOrCreateReference(String name) {
        // Locking makes the check and the put one step, so threads asking for the same name get
        // the same reference even though the map is a plain HashMap.
        synchronized (this) {
            if (!((Map) contents).containsKey(name)) {
                AtomicReference ref = new AtomicReference<>();
                ((Map) contents).put(name, ref);
            }
            return (AtomicReference) ((Map) contents).get(name);
        }
    }

    @Override
    public final PendingRequest createRequest(RequestSpec head) {
        return ((RequestFactory) contents).create(head);
    }

    @Override
    public final void onError(Throwable e) {
    }
}
