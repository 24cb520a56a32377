/*
 * Two static lookup tables, filled once when the class loads and keyed by the same negative error
 * codes -1, -2 and -100. One holds a readable hint and the other a constant-style name. Codes not
 * listed return null from either map's get.
 */
package unnamed;

import java.util.HashMap;

/**
 * Maps review error codes to their error messages and names.
 */
public final class ReviewErrorMessages {
  public static final HashMap<Integer, String> messagesByCode = new HashMap<>();
  public static final HashMap<Integer, String> namesByCode = new HashMap<>();

  static {
    messagesByCode.put(
        -1,
        "The Play Store app is either not installed or not the official version.");
    messagesByCode.put(
        -2, "Call first requestReviewFlow to get the ReviewInfo.");
    messagesByCode.put(
        -100,
        "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

    namesByCode.put(-1, "PLAY_STORE_NOT_FOUND");
    namesByCode.put(-2, "INVALID_REQUEST");
    namesByCode.put(-100, "INTERNAL_ERROR");
  }
}
