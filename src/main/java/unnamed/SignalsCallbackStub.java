/*
 * Binder stub for the signals callback interface that reads each transaction's arguments from the
 * parcel, checks they were fully consumed, and forwards them to this object cast to
 * CallbackTarget, so subclasses must also be CallbackTarget.
 */
package unnamed;

import android.os.Parcel;

public abstract class SignalsCallbackStub extends BinderBase implements SignalsCallback {

   public SignalsCallbackStub() {
      super("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
   }

    @Override
    public final boolean transact(final int code, final Parcel data, Parcel reply) {
      if (code != 1) {
         CallbackTarget target;
         if (code != 2) {
            if (code != 3) {
               // Codes other than 1, 2 and 3 return false with no reply written.
               return false;
            }

            AdInspectorParam param = (AdInspectorParam) ParcelHelper.readParcelable(data, AdInspectorParam.CREATOR);
            ParcelHelper.checkFullyRead(data);
            target = (CallbackTarget) this;
            synchronized (target) {
               // Codes 2 and 3 both call handleFailure with 2 under the target's lock; code 3
               // takes the message from an AdInspectorParam.
               target.handleFailure(param.message, 2);
            }
         } else {
            String error = data.readString();
            ParcelHelper.checkFullyRead(data);
            target = (CallbackTarget) this;
            synchronized (target) {
               target.handleFailure(error, 2);
            }
         }
      } else {
         String signals = data.readString();
         ParcelHelper.checkFullyRead(data);
         ((CallbackTarget) this).handleSignals(signals);
      }

      // Each handled code marks the reply as successful before returning true.
      reply.writeNoException();
      return true;
   }
}
