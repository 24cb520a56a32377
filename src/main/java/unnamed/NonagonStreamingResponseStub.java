/*
 * Decodes binder transactions for a streaming response listener and passes them to the callback
 * reached through the StreamingResponseHandler subclass. Code 1 carries a file descriptor that is
 * handed on as an input stream. Code 2 carries an error code and a message.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;

/**
 * Binder stub that dispatches incoming streaming response transactions.
 */
public abstract class NonagonStreamingResponseStub extends BinderBase implements StreamingResponseListener {
    public NonagonStreamingResponseStub() {
        super("com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
    }

    @Override
    public final boolean handleTransaction(
            int code, Parcel data, Parcel reply) {
        switch (code) {
            case 1: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) ParcelHelper.readTyped(data, ParcelFileDescriptor.CREATOR);
                ParcelHelper.checkFullyRead(data);
                // Casting this means every concrete subclass must be a StreamingResponseHandler,
                // or codes 1 and 2 throw ClassCastException.
                StreamingResponseHandler handler = (StreamingResponseHandler) this;
                // AutoCloseInputStream closes the descriptor when the stream is closed, so closing
                // it falls to the callback.
                ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
                handler.target.callback.onResponse(stream);
                reply.writeNoException();
                return true;
            }
            case 2: {
                StreamingErrorParcel errorParcel = (StreamingErrorParcel) ParcelHelper.readTyped(data, StreamingErrorParcel.CREATOR);
                ParcelHelper.checkFullyRead(data);
                StreamingResponseCallback callback = ((StreamingResponseHandler) this).target.callback;
                callback.onError(new StreamingError(errorParcel.code, errorParcel.message));
                reply.writeNoException();
                return true;
            }
            default:
                // Returning false reports any other code as not handled.
                return false;
        }
    }
}
