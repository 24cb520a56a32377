/*
 * Parcelable report holding a kind, count, label and timestamp, written as tagged fields for
 * ReportParcelableCreator to read back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ReportParcelable extends BaseSafeParcelable {
    public static final Parcelable.Creator<ReportParcelable> CREATOR = new ReportParcelableCreator();
    public final int count;
    public final int kind;
    public final long timestamp;
    public final String label;

    public ReportParcelable(int kind, int count, String label, long timestamp) {
        this.kind = kind;
        this.count = count;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids are 1 kind, 2 count, 3 label and 4 timestamp, so the creator must read the
        // same ids. The last call closes the header opened here.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.kind);
        ParcelWriter.writeInt(parcel, 2, this.count);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeLong(parcel, 4, this.timestamp);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
