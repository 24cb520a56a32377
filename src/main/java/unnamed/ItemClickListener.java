package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * Forwards an item click only when the network is up. Otherwise it shows a connection error.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final ItemOwner owner;
    public final int position;
    public final ItemOwner.ItemInfo item;

    public ItemClickListener(ItemOwner owner, int position, ItemOwner.ItemInfo item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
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
            ErrorLogger.log(e, StringBuilderHelper.create(""), "error");
        }
    }
}
