/*
 * Stand-in for Play Core's context module: it holds the application context.
 */
package unnamed;

import android.content.Context;

public final class ContextModule {
    public final Context context;

    public ContextModule(Context context, int kind) {
        this.context = context;
    }
}
