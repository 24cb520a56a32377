/*
 * Exposes Preview[] as a reflection Type, so a JSON parser can read the previews list into an
 * array; the activity argument is not kept.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_PictureActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Preview;

import java.lang.reflect.Type;

/**
 * The JSON type of the previews that the picture screen is given.
 */
public final class PreviewListType {
    public final Type type = Preview[].class;

    public PreviewListType(HD_PictureActivity activity) {
    }
}
