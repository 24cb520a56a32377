/*
 * Volley's Cache under the name the code uses (the served library's interface).
 */
package unnamed;

import com.android.volley.Cache;

public interface RequestCache extends Cache {
}
