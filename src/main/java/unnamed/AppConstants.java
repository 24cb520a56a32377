/*
 * Holds one constant endpoint in a class that cannot be instantiated, so callers read it
 * statically.
 */
package unnamed;

/**
 * The older version's server addresses.
 */
public final class AppConstants {
    /** The ringtones of one category of the catalogue (cat_id 1). */
    public static final String subCategoryUrl = "https://media-host.example/ax_set_callertune/sub_category.php?cat_id=1";

    private AppConstants() {
    }
}
