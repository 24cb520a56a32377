/*
 * Parcelable sign-in request carrying a version, an account, a session id and an optional
 * GoogleSignInAccount; the shorter constructor fixes the version at 2.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInRequest extends BaseSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    public final Account account;

    @Nullable
    public final GoogleSignInAccount signInAccount;
    public final int sessionId;
    public final int version;


    public SignInRequest(int version, Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
        this.version = version;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }
    public SignInRequest(Account account, int sessionId, @Nullable GoogleSignInAccount signInAccount) {
        this.version = 2;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids are 1 version, 2 account, 3 sessionId and 4 signInAccount. The flags argument
        // i is passed on to both nested parcelables.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i);
        ParcelWriter.writeInt(parcel, 3, this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
