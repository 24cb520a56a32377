/*
 * Loads the category list once through the catalogue client and builds a tab and a page for each
 * category, with tabs and pages kept in step both ways. A single MediaPlayer serves every list;
 * playing records its address so rows can show Stop, and any change refreshes the pages. Setting
 * stops playback, downloads on a background thread and then opens the set-ringtone screen on the
 * main thread with the file path, title and row position.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.ApiResponse;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.ApiService;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ActivityDemoCatSongBinding;
import unnamed.AdManager;
import unnamed.CategoryTabListener;

/**
 * The ringtone categories of the catalogue, one tab each, with the category's ringtones: a row
 * plays or stops its ringtone from the server, and "Set" downloads it to
 * Downloads/Set Hello Caller Ringtone/Ringtone and opens the set-ringtone screen with it.
 */
public class DemoCatSongActivity extends AppCompatActivity {
    public ActivityDemoCatSongBinding binding;
    /**
     * Filled once from the server reply; its order gives both the tabs and the pages.
     */
    public final ArrayList<NoteItem> categories = new ArrayList<>();
    private MediaPlayer player;
    /**
     * Address of the ringtone now playing or preparing, null when none; rows compare against it to
     * choose between Play and Stop.
     */
    private String playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDemoCatSongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // CategoryTabListener gets the activity; the page callback below handles the other
        // direction, selecting the tab when a page is swiped.
        binding.tabLayout.addOnTabSelectedListener(new CategoryTabListener(this));
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
        // Without a network the message replaces the pages and no request is made.
        if (!AdManager.isNetworkAvailable(this)) {
            showMessage(R.string.please_connect_to_the_internet);
            return;
        }
        RetrofitClient.getRetrofitInstance().create(ApiService.class).getCategories().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // A missing body, a missing list and an empty list are all treated as failure, so
                // no pages are set.
                if (response.body() == null || response.body().notes == null || response.body().notes.isEmpty()) {
                    showMessage(R.string.something_went_wrong);
                    return;
                }
                categories.addAll(response.body().notes);
                for (NoteItem category : categories) {
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category.name));
                }
                // The adapter is set only after the list is filled, so the page count is known
                // from the start.
                binding.viewPager.setAdapter(new Pages());
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                showMessage(R.string.something_went_wrong);
            }
        });
    }

    private void showMessage(int message) {
        binding.tvMessage.setText(message);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.viewPager.setVisibility(View.GONE);
    }

    /** Plays the ringtone at the address, or stops it when it is the one playing. */
    private void play(String url) {
        // Compared before stop clears it: tapping the playing row only stops it, while any other
        // row stops the old ringtone and starts its own.
        boolean again = url.equals(playing);
        stop();
        if (!again) {
            try {
                player = new MediaPlayer();
                player.setDataSource(url);
                // Playback starts only once asynchronous preparation ends, so the UI thread never
                // waits on the network.
                player.setOnPreparedListener(MediaPlayer::start);
                // When playback finishes, stop releases the player and the row goes back to Play.
                player.setOnCompletionListener(done -> stop());
                player.prepareAsync();
                // Set right after prepareAsync, so the row shows Stop while the sound is still
                // preparing.
                playing = url;
            } catch (IOException | RuntimeException e) {
                // A failed start releases the player and clears playing, so the row stays on Play.
                stop();
            }
        }
        // Refreshes the pages so every row redraws its Play or Stop label.
        binding.viewPager.getAdapter().notifyDataSetChanged();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = null;
        // The adapter is null before the categories arrive or when offline, hence the check.
        if (binding.viewPager.getAdapter() != null) {
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Downloads the ringtone, then opens the set-ringtone screen with the file. */
    private void set(NoteItem.Item item, int position) {
        stop();
        // The file takes the last part of the address: a ringtone at a/b/tone.mp3 is saved as
        // tone.mp3 in that folder.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Set Hello Caller Ringtone/Ringtone/" + item.ringUrl.substring(item.ringUrl.lastIndexOf('/') + 1));
        new Thread(() -> {
            file.getParentFile().mkdirs();
            // Try-with-resources closes both streams, on success or on error.
            try (InputStream in = new URL(item.ringUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB pieces until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Any read or write failure shows this message and opens nothing.
                runOnUiThread(() -> Toast.makeText(this, R.string.please_connect_to_the_internet, Toast.LENGTH_SHORT).show());
                return;
            }
            // Returns to the main thread to start the screen, passing the file path, the title and
            // the row's position within its category.
            runOnUiThread(() -> {
                Intent intent = new Intent(this, SetRingToneDialogActivity.class);
                intent.putExtra("song_path", file.getAbsolutePath());
                intent.putExtra("song_name", item.title);
                intent.putExtra("position", position);
                startActivity(intent);
            });
        }).start();
    }

    @Override
    protected void onPause() {
        // Pausing stops and releases the player, so sound does not continue off screen.
        super.onPause();
        stop();
    }

    /** One page a category: the list of its ringtones. */
    private final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView list = new RecyclerView(parent.getContext());
            list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            // An anonymous holder is enough, since the page is a bare RecyclerView filled in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(list) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new Songs(categories.get(position).items));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    /** A category's ringtones: title, play and set. */
    private final class Songs extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<NoteItem.Item> items;

        Songs(ArrayList<NoteItem.Item> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cat_song, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            NoteItem.Item item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(item.title);
            TextView play = holder.itemView.findViewById(R.id.play);
            play.setText(item.ringUrl.equals(playing) ? R.string.stop : R.string.play);
            play.setOnClickListener(v -> play(item.ringUrl));
            // position is the row's index in its category's list, and it is passed on to the
            // set-ringtone screen.
            holder.itemView.findViewById(R.id.set).setOnClickListener(v -> set(item, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
