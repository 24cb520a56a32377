/*
 * Volley's DiskBasedCache under the name the code uses (a thin class over the served library).
 */
package unnamed;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class DiskRequestCache extends DiskBasedCache implements RequestCache {
    public DiskRequestCache(File rootDirectory) {
        super(rootDirectory);
    }
}
