/*
 * Converts java.util.Date to and from JSON strings. Reading tries a list of DateFormat instances,
 * then an ISO parser. Writing always uses the first format. The factory hands out this adapter
 * only when the requested raw class is exactly Date.
 */
package unnamed;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateTypeAdapter extends JsonValueAdapter {
    public static final JsonValueAdapterFactory factory = new JsonValueAdapterFactory() {
        @Override
        public final <T> JsonValueAdapter<T> create(JsonMapper mapper, TypeDescriptor<T> typeToken) {
            // Subclasses of Date do not match the == check and get null.
            return typeToken.rawClass == Date.class ? (JsonValueAdapter<T>) new DateTypeAdapter() : null;
        }
    };
    public final ArrayList<DateFormat> formats;

    public DateTypeAdapter() {
        ArrayList<DateFormat> arrayList = new ArrayList<>();
        this.formats = arrayList;
        Locale locale = Locale.US;
        // The US-locale format is always at index 0, and write depends on that position.
        arrayList.add(DateFormat.getDateTimeInstance(2, 2, locale));
        // A second, default-locale format is added only when the default locale is not US, so the
        // same format is never listed twice.
        if (!Locale.getDefault().equals(locale)) {
            this.formats.add(DateFormat.getDateTimeInstance(2, 2));
        }
        if (JavaVersionInfo.majorVersion >= 9) {
            this.formats.add(new SimpleDateFormat("MMM d, yyyy h:mm:ss a", locale));
        }
    }

    @Override
    public final Object read(JsonTokenReader in) {
        // token 9 marks a JSON null
        if (in.peekToken() == 9) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        // The lock covers the whole loop because the DateFormat objects in the list are shared and
        // hold parse state.
        synchronized (this.formats) {
            for (DateFormat format : this.formats) {
                try {
                    // The first format that parses wins; a ParseException just moves on to the
                    // next format.
                    return format.parse(s);
                } catch (ParseException ignored) {
                }
            }
        }
        try {
            // Reached only after every format in the list has failed.
            return IsoDateParser.parse(s, new ParsePosition(0));
        } catch (ParseException e) {
            StringBuilder message = StringBuilders.of("Failed parsing '", s, "' as Date; at path ");
            message.append(in.getPath());
            throw new JsonParseError(message.toString(), e);
        }
    }

    @Override
    public final void write(JsonTokenWriter out, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            out.writeNull();
            return;
        }
        // Output always uses the US format, so the written text does not change with the device
        // locale, and read accepts it again through the same format.
        DateFormat dateFormat = this.formats.get(0);
        String formatted;
        synchronized (this.formats) {
            formatted = dateFormat.format(date);
        }
        out.writeString(formatted);
    }
}
