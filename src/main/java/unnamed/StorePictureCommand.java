/*
 * Command named storePicture that keeps the activity taken from its context at construction.
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public final class StorePictureCommand extends CommandBase {
   public final Activity activity;

   public StorePictureCommand(final CommandContext context, final Map params) {
      super(context, "storePicture");
      this.activity = context.getActivity();
   }
}
