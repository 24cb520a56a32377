/*
 * Runs a login request on whichever thread executes it. It validates the request with its extras,
 * then reports success. Either failure type becomes an onError call on the same handler.
 */
package unnamed;

import android.os.Bundle;

public final class RequestRunnable implements Runnable {
    public final LoginHandler receiver;
    public final LoginClient.Request request;
    public final Bundle extras;

    @Override
    public final void run() {
        LoginHandler listener = receiver;
        LoginClient.Request cb = request;
        Bundle params = extras;

        Preconditions.checkNotNull(listener, "");
        Preconditions.checkNotNull(cb, "$request");
        Preconditions.checkNotNull(params, "$extras");
        try {
            listener.validate(cb, params);
            // onSuccess runs only when validate does not throw.
            listener.onSuccess(cb, params);
        } catch (ServiceException err) {
            // A ServiceException carries a structured error, whose type, message and numeric code
            // are passed as strings. A plain SdkException supplies only its message, with null
            // type and null code.
            RequestError e = err.error;
            String cat = e.type;
            String keyword = e.message();
            String num = String.valueOf(e.code);
            listener.onError(cb, cat, keyword, num);
        } catch (SdkException e) {
            listener.onError(cb, null, e.getMessage(), null);
        }
    }

    public RequestRunnable(LoginHandler receiver, LoginClient.Request request, Bundle extras) {
        this.receiver = receiver;
        this.request = request;
        this.extras = extras;
    }
}
