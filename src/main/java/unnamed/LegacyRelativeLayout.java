/*
 * Deprecated RelativeLayout that adds nothing. Having only a Context constructor, it can be built
 * in code but not inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class LegacyRelativeLayout extends RelativeLayout {
    public LegacyRelativeLayout(Context context) {
        super(context);
    }
}
