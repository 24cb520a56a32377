/*
 * Holds the views of one contact row. All of them are passed in by the caller rather than looked
 * up here, so this class has no inflate method. getRoot returns the row's LinearLayout.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_contacts, one row of the contact list: the initial's card, the name and
 * the number.
 */
public final class ContactItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CardView cardContact;
    @NonNull
    public final TextView oneLetter;
    @NonNull
    public final TextView textViewMobile;
    @NonNull
    public final TextView textViewName;

    /**
     * The caller must supply views from the same inflated row; nothing here checks that they
     * belong together.
     */
    public ContactItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardContact, @NonNull TextView oneLetter,
                              @NonNull TextView textViewMobile, @NonNull TextView textViewName) {
        this.rootView = rootView;
        this.cardContact = cardContact;
        this.oneLetter = oneLetter;
        this.textViewMobile = textViewMobile;
        this.textViewName = textViewName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
