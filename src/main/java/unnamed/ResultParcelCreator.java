/*
 * Decodes a RequestInfoParcel from a Parcel holding a sequence of tagged fields.
 * validateObjectHeader yields the end position of the object. The loop then reads one int header
 * at a time and dispatches on its low 16 bits as the field id. A known id goes to the matching
 * ParcelReader helper, and an unknown id goes to skipUnknownField. Fields absent from the parcel
 * keep the zero, false or null defaults declared before the loop. The collected values go to the
 * RequestInfoParcel constructor once the end is reached.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ResultParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's fields stop, and the loop below reads headers only while
        // the position is before it.
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults for any field id that never appears; an object with no fields yields a
        // RequestInfoParcel built entirely from these values.
        long longField25 = 0L;
        long longField31 = 0L;
        int intField1 = 0;
        Bundle bundleField2 = null;
        RequestParcel requestField3 = null;
        SizeParcel sizeField4 = null;
        String stringField5 = null;
        ApplicationInfo appInfoField6 = null;
        PackageInfo packageInfoField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        IdentityParcel identityField11 = null;
        Bundle bundleField12 = null;
        int intField13 = 0;
        ArrayList<String> listField14 = null;
        Bundle bundleField15 = null;
        boolean flagField16 = false;
        int intField18 = 0;
        int intField19 = 0;
        float floatField20 = 0.0f;
        String stringField21 = null;
        String stringField26 = null;
        ArrayList<String> listField27 = null;
        String stringField28 = null;
        OptionsParcel optionsField29 = null;
        ArrayList<String> listField30 = null;
        String stringField33 = null;
        float floatField34 = 0.0f;
        boolean flagField40 = false;
        int intField35 = 0;
        int intField36 = 0;
        boolean flagField37 = false;
        String stringField39 = null;
        String stringField41 = null;
        boolean flagField42 = false;
        int intField43 = 0;
        Bundle bundleField44 = null;
        String stringField45 = null;
        CapabilityParcel capabilityField46 = null;
        boolean flagField47 = false;
        Bundle bundleField48 = null;
        String stringField49 = null;
        String stringField50 = null;
        String stringField51 = null;
        boolean flagField52 = false;
        ArrayList<Integer> intListField53 = null;
        String stringField54 = null;
        ArrayList<String> listField55 = null;
        int intField56 = 0;
        boolean flagField57 = false;
        boolean flagField58 = false;
        boolean flagField59 = false;
        ArrayList<String> listField60 = null;
        String stringField61 = null;
        ConfigParcel configField63 = null;
        String stringField64 = null;
        Bundle bundleField65 = null;
        // Fields may arrive in any order. If an id appears twice, the later value replaces the
        // earlier one, because each case just reassigns its local.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits as the field id, so a header of 0x00100005
            // selects case 5. The full header is still handed to each helper.
            switch ((char) header) {
                case 1:
                    intField1 = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    bundleField2 = ParcelReader.createBundle(parcel, header);
                    break;
                case 3:
                    // Nested objects are decoded by the CREATOR passed in, so each such field
                    // follows its own type's decoding.
                    requestField3 = ParcelReader.createParcelable(parcel, header, RequestParcel.CREATOR);
                    break;
                case 4:
                    sizeField4 = ParcelReader.createParcelable(parcel, header, SizeParcel.CREATOR);
                    break;
                case 5:
                    stringField5 = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // ApplicationInfo and PackageInfo go through the same helper using the
                    // platform's own creators.
                    appInfoField6 = ParcelReader.createParcelable(parcel, header, ApplicationInfo.CREATOR);
                    break;
                case 7:
                    packageInfoField7 = ParcelReader.createParcelable(parcel, header, PackageInfo.CREATOR);
                    break;
                case 8:
                    stringField8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    stringField9 = ParcelReader.createString(parcel, header);
                    break;
                case 10:
                    stringField10 = ParcelReader.createString(parcel, header);
                    break;
                case 11:
                    identityField11 = ParcelReader.createParcelable(parcel, header, IdentityParcel.CREATOR);
                    break;
                case 12:
                    bundleField12 = ParcelReader.createBundle(parcel, header);
                    break;
                case 13:
                    intField13 = ParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    listField14 = ParcelReader.createStringList(parcel, header);
                    break;
                case 15:
                    bundleField15 = ParcelReader.createBundle(parcel, header);
                    break;
                case 16:
                    flagField16 = ParcelReader.readBoolean(parcel, header);
                    break;
                // No case exists for ids 17, 22 to 24, 32, 38 or 62; such ids reach the default
                // branch and are skipped.
                case 18:
                    intField18 = ParcelReader.readInt(parcel, header);
                    break;
                case 19:
                    intField19 = ParcelReader.readInt(parcel, header);
                    break;
                case 20:
                    floatField20 = ParcelReader.readFloat(parcel, header);
                    break;
                case 21:
                    stringField21 = ParcelReader.createString(parcel, header);
                    break;
                case 25:
                    longField25 = ParcelReader.readLong(parcel, header);
                    break;
                case 26:
                    stringField26 = ParcelReader.createString(parcel, header);
                    break;
                case 27:
                    listField27 = ParcelReader.createStringList(parcel, header);
                    break;
                case 28:
                    stringField28 = ParcelReader.createString(parcel, header);
                    break;
                case 29:
                    optionsField29 = ParcelReader.createParcelable(parcel, header, OptionsParcel.CREATOR);
                    break;
                case 30:
                    listField30 = ParcelReader.createStringList(parcel, header);
                    break;
                case 31:
                    longField31 = ParcelReader.readLong(parcel, header);
                    break;
                case 33:
                    stringField33 = ParcelReader.createString(parcel, header);
                    break;
                case 34:
                    floatField34 = ParcelReader.readFloat(parcel, header);
                    break;
                case 35:
                    intField35 = ParcelReader.readInt(parcel, header);
                    break;
                case 36:
                    intField36 = ParcelReader.readInt(parcel, header);
                    break;
                case 37:
                    flagField37 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 39:
                    stringField39 = ParcelReader.createString(parcel, header);
                    break;
                case 40:
                    flagField40 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 41:
                    stringField41 = ParcelReader.createString(parcel, header);
                    break;
                case 42:
                    flagField42 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 43:
                    intField43 = ParcelReader.readInt(parcel, header);
                    break;
                case 44:
                    bundleField44 = ParcelReader.createBundle(parcel, header);
                    break;
                case 45:
                    stringField45 = ParcelReader.createString(parcel, header);
                    break;
                case 46:
                    capabilityField46 = ParcelReader.createParcelable(parcel, header, CapabilityParcel.CREATOR);
                    break;
                case 47:
                    flagField47 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 48:
                    bundleField48 = ParcelReader.createBundle(parcel, header);
                    break;
                case 49:
                    stringField49 = ParcelReader.createString(parcel, header);
                    break;
                case 50:
                    stringField50 = ParcelReader.createString(parcel, header);
                    break;
                case 51:
                    stringField51 = ParcelReader.createString(parcel, header);
                    break;
                case 52:
                    flagField52 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 53:
                    // Integer list: size-prefixed block holding a count followed by the values.
                    int size = ParcelReader.readSize(parcel, header);
                    // start is taken after readSize, so start + size is the end of this field's
                    // payload.
                    int start = parcel.dataPosition();
                    // A zero size yields null, which differs from an empty list: a payload holding
                    // only a count of 0 produces an empty ArrayList.
                    if (size == 0) {
                        intListField53 = null;
                    } else {
                        ArrayList<Integer> values = new ArrayList<>();
                        int count = parcel.readInt();
                        for (int index = 0; index < count; index++) {
                            values.add(Integer.valueOf(parcel.readInt()));
                        }
                        // Jumping to start + size lands on the next header even if the payload
                        // holds more bytes than the ints read. With size 12, count 2 and values 7
                        // and 9, the reads consume exactly 12 bytes and the jump changes nothing.
                        parcel.setDataPosition(start + size);
                        intListField53 = values;
                    }
                    break;
                case 54:
                    stringField54 = ParcelReader.createString(parcel, header);
                    break;
                case 55:
                    listField55 = ParcelReader.createStringList(parcel, header);
                    break;
                case 56:
                    intField56 = ParcelReader.readInt(parcel, header);
                    break;
                case 57:
                    flagField57 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 58:
                    flagField58 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 59:
                    flagField59 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 60:
                    listField60 = ParcelReader.createStringList(parcel, header);
                    break;
                case 61:
                    stringField61 = ParcelReader.createString(parcel, header);
                    break;
                case 63:
                    configField63 = ParcelReader.createParcelable(parcel, header, ConfigParcel.CREATOR);
                    break;
                case 64:
                    stringField64 = ParcelReader.createString(parcel, header);
                    break;
                case 65:
                    bundleField65 = ParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so the loop can go on to the
                    // next header.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Reached only once dataPosition is no longer below end; the final position is checked
        // against end.
        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the RequestInfoParcel constructor's parameter order, which is not
        // strictly by field id: flagField40 sits between floatField34 and intField35.
        return new RequestInfoParcel(intField1, bundleField2, requestField3, sizeField4, stringField5, appInfoField6, packageInfoField7, stringField8, stringField9, stringField10, identityField11, bundleField12, intField13, listField14, bundleField15, flagField16, intField18, intField19, floatField20, stringField21, longField25, stringField26, listField27, stringField28, optionsField29, listField30, longField31, stringField33, floatField34, flagField40, intField35, intField36, flagField37, stringField39, stringField41, flagField42, intField43, bundleField44, stringField45, capabilityField46, flagField47, bundleField48, stringField49, stringField50, stringField51, flagField52, intListField53, stringField54, listField55, intField56, flagField57, flagField58, flagField59, listField60, stringField61, configField63, stringField64, bundleField65);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed array of the requested length with every slot null.
        return new RequestInfoParcel[i];
    }
}
