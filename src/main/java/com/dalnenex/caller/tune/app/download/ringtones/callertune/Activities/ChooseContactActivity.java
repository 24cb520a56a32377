/*
 * Shows a searchable list of contacts for a file whose URI arrives in the "FILE_NAME" intent
 * extra. onCreate loads every contact through AppState.loadContacts with an empty filter, binds
 * the list to a ContactsAdapter in a vertical RecyclerView, and shows an empty-state image when
 * nothing loads. Each change to the search text reloads the list for that text and swaps it into
 * the adapter. Back presses are counted in the shared AppState.backPressCount.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.Contact;
import unnamed.ContactsAdapter;

public class ChooseContactActivity extends AppCompatActivity  implements SearchView.OnQueryTextListener{
 public ContactsAdapter adapter;
 public RecyclerView recyclerView;
 public ArrayList<Contact> contacts;
 public Uri fileUri;
    public FrameLayout adContainer;
    public ImageView emptyView;

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling; filtering
        // already happens on every keystroke.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Reloads from AppState with the typed text as the filter instead of filtering the current
        // list in memory, so clearing the text brings back the full list.
        contacts = AppState.loadContacts(this, newText);
        adapter.contacts = contacts;
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
public void onBackPressed() {
    super.onBackPressed();
    AppState.backPressCount++;
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity must be started with extras holding FILE_NAME; getExtras() returns null when
    // there are none, and this dereference then fails.
    fileUri=Uri.parse(getIntent().getExtras().getString("FILE_NAME"));
    setContentView(R.layout.choose_contact);

    contacts = new ArrayList<>();
    adContainer = findViewById(R.id.ads);
    emptyView = findViewById(R.id.emprtdata);
    recyclerView = findViewById(R.id.recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    contacts = AppState.loadContacts(this,"");
    adapter = new ContactsAdapter(this, contacts);
    recyclerView.setAdapter(adapter);
    ((SearchView) findViewById(R.id.search_contact)).setOnQueryTextListener(this);

    // The empty image is set only here, once; later search results in onQueryTextChange leave its
    // visibility unchanged.
    if (adapter.getItemCount() == 0) {
        if(emptyView.getVisibility()!=View.VISIBLE){
            emptyView.setVisibility(View.VISIBLE);
        }

    }
    else {
        emptyView.setVisibility(View.GONE);
        Log.e("aaa", "onCreate:1 ");
    }


}

    @Override
    public void onResume() {
        super.onResume();
    }
}
