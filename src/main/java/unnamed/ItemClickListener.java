package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.fragment.SubCategoryListActivity;

import java.util.List;

/**
 * Forwards an item click only when the network is up. Otherwise it shows a connection error.
 * Made with a list screen instead, it is that screen's listener: the forwarded click downloads the
 * ringtone and opens the set screen with it.
 */
public final class ItemClickListener implements View.OnClickListener, CategoryAdapter.OnItemClickListener {

    public final CategoryAdapter owner;
    public final int position;
    public final CategoryAdapter.ItemInfo item;
    public final SubCategoryListActivity activity;

    public ItemClickListener(CategoryAdapter owner, int position, CategoryAdapter.ItemInfo item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.activity = null;
    }

    public ItemClickListener(SubCategoryListActivity activity) {
        this.owner = null;
        this.position = -1;
        this.item = null;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, List<Object> items, String url) {
        activity.new DownloadRingtoneTask(null).execute(url);
    }

    @Override
    public void onClick(View view) {
        // Any exception from the click path is logged and swallowed, so a click never crashes the
        // screen.
        try {
            if (AdManager.isNetworkAvailable(owner.context)) {
                owner.clickListener.onItemClick(position, owner.items, item.value);
            } else {
                Context context = owner.context;
                Toast.makeText(context, context.getResources().getString(R.string.message_error_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            ViewVisibilityHelper.logException(e, StringConcatHelper.builder(""), "error");
        }
    }
}
