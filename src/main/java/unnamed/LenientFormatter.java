package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    /**
     * Replaces each %s in turn with an argument. Extra arguments are appended in brackets, and
     * surplus %s stay literal. Example: ("%s+%s", 1, 2, 3) gives "1+2 [3]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        StringBuilder stringBuilder;
        int i = 0;
        for (int i2 = 0; i2 < objArr.length; i2++) {
            Object obj;
            // Arguments are converted up front and written back into objArr, so the caller's array
            // is modified.
            if (objArr[i2] == null) {
                obj = "null";
            } else {
                try {
                    obj = objArr[i2].toString();
                } catch (Exception e) {
                    String concat = StringConcat.of(objArr[i2].getClass().getName(), "@", Integer.toHexString(System.identityHashCode(objArr[i2])));
                    Level level = Level.WARNING;
                    String str2 = "com.google.common.base.Strings";
                    String str3 = "lenientToString";
                    Logger.getLogger(str2).logp(level, str2, str3, "Exception during lenientFormat for ".concat(concat), e);
                    String name = e.getClass().getName();
                    stringBuilder = new StringBuilder((str3.length() + 9) + name.length());
                    stringBuilder.append("<");
                    stringBuilder.append(concat);
                    stringBuilder.append(" threw ");
                    stringBuilder.append(name);
                    stringBuilder.append(">");
                    obj = stringBuilder.toString();
                }
            }
            objArr[i2] = obj;
        }
        int length = str.length();
        // The capacity allows 16 characters per argument, but this is only an initial size.
        stringBuilder = new StringBuilder(length + objArr.length * 16);
        int i3 = 0;
        while (i < objArr.length) {
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            stringBuilder.append(str, i3, indexOf);
            stringBuilder.append(objArr[i]);
            i++;
            i3 = indexOf + 2;
        }
        stringBuilder.append(str, i3, str.length());
        if (i < objArr.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objArr[i]);
            for (i++; i < objArr.length; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[i]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
