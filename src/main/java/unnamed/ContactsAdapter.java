/*
 * Shows contacts in a RecyclerView and, when a row is tapped, makes the file named by the
 * activity's fileUri that contact's custom ringtone. onCreateViewHolder inflates a row and checks
 * every required child view before wrapping them in a binding. onBindViewHolder fills in the name,
 * the number, the initial and a random card colour from this adapter's list. The click handler
 * instead reads the contact from the activity's own list at the tapped position, so the two lists
 * must stay in the same order. On Android R and later the file path is written straight into the
 * contact; earlier releases first re-register the file in the media store and point the contact at
 * the new entry's URI.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.ChooseContactActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists contacts and, on tap, assigns the activity's chosen file as that contact's
 * ringtone.
 */
public final class ContactsAdapter extends RecyclerView.Adapter {

    public final ChooseContactActivity activity;
    public ArrayList<Contact> contacts;
    /**
     * Holds the binding most recently created in onCreateViewHolder; each holder keeps its own
     * copy in its private field.
     */
    public ContactItemBinding binding;


    /**
     * Keeps one row's binding and treats a tap anywhere on the row as the request to assign the
     * ringtone.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final ContactItemBinding binding;

        public ContactViewHolder(ContactItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            ChooseContactActivity activity = ContactsAdapter.this.activity;
            // This position indexes activity.contacts, not this adapter's list; RecyclerView
            // returns -1 (NO_POSITION) while the row is being removed or has not been laid out.
            int position = getAdapterPosition();
            ContentValues values = new ContentValues();
            String name = activity.contacts.get(position).name;
            Log.e("DT_TNV_LOG", "setting ringtone for " + name);
            ContentResolver contentResolver = activity.getContentResolver();
            // fileUri is turned into a string and used as a plain filesystem path; whether that
            // path exists decides between assigning the ringtone and showing the "File does not
            // exist" toast.
            File file = new File(String.valueOf(activity.fileUri));
            Toast toast;
            if (file.exists()) {
                // On API 30 (R) and later the contact's custom_ringtone column gets the raw file
                // path, and the method returns early after showing its own toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Appends the contact id to the contacts content URI, so id 42 gives a URI
                    // ending in /42.
                    Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                            String.valueOf(activity.contacts.get(position).id));
                    ContentValues contactValues = new ContentValues();
                    contactValues.put("custom_ringtone", file.toString());
                    activity.getContentResolver().update(uri, contactValues, null, null);
                    Toast.makeText(activity, "successfully assigned ringtone to: " + name, Toast.LENGTH_SHORT).show();
                    Log.e("DT_TNV_LOG", "Progress: 3000 " + file);
                    return;
                }
                // Older releases: re-register the file in the media store as a ringtone and point the contact at it
                Log.e("DT_TNV_LOG", "Progress: 00000" + file);
                // Removes any media store row already registered for this path, so the insert
                // below creates a fresh one.
                contentResolver.delete(MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()),
                        "_data=?", new String[]{file.getAbsolutePath()});
                Log.e("DT_TNV_LOG", "onClick: _data=\"" + file.getAbsolutePath() + "\"", null);
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI,
                        String.valueOf(activity.contacts.get(position).id));
                Log.e("DT_TNV_LOG", "onClick: " + uri);
                Log.e("DT_TNV_LOG", "onClick: " + activity.contacts.get(position).id);
                // The same values serve twice: first as the columns of the new audio row, then,
                // once custom_ringtone is added, as the update sent to the contact.
                values.put("_data", String.valueOf(file));
                values.put("title", file.getAbsolutePath());
                values.put("mime_type", "audio/mp3");
                values.put("is_ringtone", Boolean.TRUE);
                Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(String.valueOf(file));
                // insert returns the new row's URI, which becomes custom_ringtone; if insert
                // returns null, toString throws a NullPointerException here.
                values.put("custom_ringtone", contentResolver.insert(contentUriForPath, values).toString());
                contentResolver.update(uri, values, null, null);
                Log.e("DT_TNV_LOG", "onClick: " + contentUriForPath);
                toast = Toast.makeText(activity, "successfully assigned ringtone to: " + name, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(activity, "File does not exist", Toast.LENGTH_LONG);
            }
            toast.show();
        }
    }

    /**
     * contacts may be null, in which case getItemCount reports zero rows.
     */
    public ContactsAdapter(ChooseContactActivity activity,ArrayList<Contact> contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        // missingId always names the view being looked up, so a failed lookup puts that ID's
        // resource name into the exception.
        int missingId = R.id.card_contact;
        CardView cardContact = ViewBindings.findChildViewById(view, R.id.card_contact);
        if (cardContact != null) {
            missingId = R.id.one_letter;
            TextView oneLetter = ViewBindings.findChildViewById(view, R.id.one_letter);
            if (oneLetter != null) {
                missingId = R.id.text_view_mobile;
                TextView textViewMobile = ViewBindings.findChildViewById(view, R.id.text_view_mobile);
                if (textViewMobile != null) {
                    missingId = R.id.text_view_name;
                    TextView textViewName = ViewBindings.findChildViewById(view, R.id.text_view_name);
                    if (textViewName != null) {
                        // The root is cast to LinearLayout, so item_contacts must have a
                        // LinearLayout as its root.
                        binding = new ContactItemBinding((LinearLayout) view, cardContact, oneLetter, textViewMobile, textViewName);
                        return new ContactViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ContactViewHolder contactHolder = (ContactViewHolder)holder;
        ContactItemBinding binding = contactHolder.binding;

        binding.textViewName.setText(contacts.get(position).name);
        binding.textViewMobile.setText(contacts.get(position).number);

        try {
            // charAt(0) throws on an empty name; the catch then leaves the initial and the card
            // colour as the recycled view last had them.
            String initial = String.valueOf(contacts.get(position).name.charAt(0));
            binding.oneLetter.setText(initial);

            CardView card = binding.cardContact;
            Resources resources = activity.getApplicationContext().getResources();
            TypedArray array = resources.obtainTypedArray(R.array.contact_color_array);
            // Math.random() is below 1, so rnd runs from 0 to length-1; for example, five colours
            // give 0 to 4. A colour is picked again on every bind, so a row can change colour when
            // it is scrolled back into view.
            int rnd = (int) (Math.random() * array.length());
            // Entries that are not colours fall back to black.
            int color = array.getColor(rnd, Color.BLACK);
            // The TypedArray must be recycled only after getColor has read from it.
            array.recycle();
            card.setCardBackgroundColor(color);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public final int getItemCount() {
        if (contacts == null){
            return 0;
        }else {
            return contacts.size();
        }
    }

}
