/*
 * Builds a message by replacing each "%s" in the template, in order, with the string form of the
 * next argument. Arguments left over are appended in square brackets, and a toString failure
 * becomes a placeholder that is also logged as a warning.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    public static String lenientFormat(String template, Object... args) {
        StringBuilder stringBuilder;
        int i = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg;
            // Arguments are converted up front and written back into args, so the caller's array
            // is modified.
            if (args[index] == null) {
                arg = "null";
            } else {
                try {
                    arg = args[index].toString();
                } catch (Exception e) {
                    // The identity text is the class name, "@", and the hex identity hash code,
                    // and it appears inside the placeholder.
                    String concat = StringConcat.of(args[index].getClass().getName(), "@", Integer.toHexString(System.identityHashCode(args[index])));
                    Level level = Level.WARNING;
                    String loggerName = "com.google.common.base.Strings";
                    String methodName = "lenientToString";
                    Logger.getLogger(loggerName).logp(level, loggerName, methodName, "Exception during lenientFormat for ".concat(concat), e);
                    String name = e.getClass().getName();
                    // The size is only a capacity hint; StringBuilder grows as needed.
                    stringBuilder = new StringBuilder((methodName.length() + 9) + name.length());
                    stringBuilder.append("<");
                    stringBuilder.append(concat);
                    stringBuilder.append(" threw ");
                    stringBuilder.append(name);
                    stringBuilder.append(">");
                    arg = stringBuilder.toString();
                }
            }
            args[index] = arg;
        }
        int length = template.length();
        // The capacity assumes about 16 characters per argument and is only a hint.
        stringBuilder = new StringBuilder(length + args.length * 16);
        int templateStart = 0;
        // Stops when the arguments run out or no "%s" remains. For example, ("%s + %s", 1) gives
        // "1 + %s", with the second marker kept as literal text.
        while (i < args.length) {
            int indexOf = template.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            stringBuilder.append(template, templateStart, indexOf);
            stringBuilder.append(args[i]);
            i++;
            templateStart = indexOf + 2;
        }
        // Copies the template text after the last replaced marker, or the whole template when no
        // marker was replaced.
        stringBuilder.append(template, templateStart, template.length());
        // Arguments with no marker left are appended, so ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
        if (i < args.length) {
            stringBuilder.append(" [");
            stringBuilder.append(args[i]);
            for (i++; i < args.length; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(args[i]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
