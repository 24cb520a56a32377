package unnamed;

import java.util.ArrayList;

/**
 * The older version's global state, shared by its screens.
 */
public final class AppState {
    /** The publisher's other apps, loaded once by the more-apps screen. */
    public static ArrayList<ContentItem> contentItems;
    /** Back presses on the more-apps screen. */
    public static int clickCount;

    private AppState() {
    }
}
