/*
 * Switches the locale of a context's resources and holds static state that several screens read
 * and write.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.io.File;
import java.util.Locale;

/**
 * Applies the language the user chose (a language code, "" for the default strings) to the
 * resources of a context.
 */
public final class LocaleHelper {
    /** The song that the newer set screen works on, for the screens it opens. */
    public static File currentFile;
    /** The screen's width in pixels, which the splash measures; the display's until then. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /** Set when the user picks another language; each favourites tab reloads once and clears its flag. */
    public static boolean languageChanged;
    public static boolean refreshFavourites;
    /** Where the language screen was opened from: 10 when the start opens it before the home screen. */
    public static int languageEntry;

    private LocaleHelper() {
    }

    /**
     * Locale.setDefault changes the process-wide default for every later locale-based call. The
     * new locale is then written into the configuration of this context's resources, so run this
     * before views are inflated if their strings should come out in the new language.
     */
    public static void setLocale(String language, Context context) {
        // The Locale constructor takes the code as given and does not check it.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
