/*
 * View holder for the a_new_billing layout. inflate builds the view tree once and looks up each
 * child by id, then the screen reads the public fields and attaches getRoot. The fields are final
 * and set only in the constructor, so a binding always refers to one tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The plans screen: its two close buttons, the price, buy and restore, the limited-version link
 * and the terms text.
 */
public final class ANewBillingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView imgClose;
    /**
     * imgClose1 is a separate view from imgClose, found by its own id.
     */
    @NonNull
    public final ImageView imgClose1;
    @NonNull
    public final TextView tTxtOnemonth;
    @NonNull
    public final TextView txtBuy;
    @NonNull
    public final TextView txtRestore;
    @NonNull
    public final TextView txtLimitedVersion;
    @NonNull
    public final TextView txtPrivacy;

    /**
     * Public, so a caller that already holds the views can wrap them without inflating; each
     * argument is stored unchanged.
     */
    public ANewBillingBinding(@NonNull RelativeLayout root, @NonNull ImageView imgClose, @NonNull ImageView imgClose1,
                              @NonNull TextView tTxtOnemonth, @NonNull TextView txtBuy, @NonNull TextView txtRestore,
                              @NonNull TextView txtLimitedVersion, @NonNull TextView txtPrivacy) {
        this.root = root;
        this.imgClose = imgClose;
        this.imgClose1 = imgClose1;
        this.tTxtOnemonth = tTxtOnemonth;
        this.txtBuy = txtBuy;
        this.txtRestore = txtRestore;
        this.txtLimitedVersion = txtLimitedVersion;
        this.txtPrivacy = txtPrivacy;
    }

    @NonNull
    public static ANewBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the tree detached; the caller must attach
        // it, for example with setContentView(getRoot()).
        View view = inflater.inflate(R.layout.a_new_billing, null, false);
        // The root cast needs the layout's top element to be a RelativeLayout, and each lookup
        // returns null if the layout lacks that id, so ids and layout must stay in step. The six
        // TextViews share one type, so passing two out of order would compile yet bind the wrong
        // text.
        return new ANewBillingBinding((RelativeLayout) view, view.findViewById(R.id.img_close), view.findViewById(R.id.img_close1),
                view.findViewById(R.id.t_txt_onemonth), view.findViewById(R.id.txt_buy), view.findViewById(R.id.txt_restore),
                view.findViewById(R.id.txt_limited_version), view.findViewById(R.id.txt_privacy));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
