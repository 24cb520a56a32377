/*
 * Lists audio files from the folders passed to of(), newest first, in a RecyclerView whose rows
 * play, set, share or delete a file. One MediaPlayer at a time is held in player, with its file in
 * playing; bind reads playing to label each row, and play and stop keep the two in step and redraw
 * the list. Deletion goes through FileDeleteHandler, and when the system asks for consent the
 * answer returns to deleteRequestLauncher, which drops the row at selectedPosition.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * One tab of the my-creation screen: the tones in the folders it is given, newest first. Each row
 * plays or stops its tone, opens the set-ringtone screen with it, shares it, or deletes it (file
 * and media store row, through FileDeleteHandler).
 */
public class RingtoneListFragment extends Fragment {
    public FragmentRingtoneListBinding binding;
    public final ArrayList<File> ringtoneFiles = new ArrayList<>();
    public RecyclerView.Adapter<Holder> adapter;
    /**
     * Index into ringtoneFiles of the file whose deletion awaits the system dialog; the launcher's
     * callback removes that index, so it must be set before the dialog opens.
     */
    public int selectedPosition;
    private MediaPlayer player;
    /**
     * The file being played, or null; it is compared by equals with each row's file.
     */
    private File playing;

    /** Where the system's delete dialog answers: once the user allows it, the tone leaves the list. */
    public final ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher = registerForActivityResult(
            new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                // Registered as a field initializer because registerForActivityResult must be
                // called before the fragment is created; on cancel the list is left as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ringtoneFiles.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                    binding.emptyView.setVisibility(ringtoneFiles.isEmpty() ? View.VISIBLE : View.GONE);
                }
            });

    /**
     * The folders travel in the arguments bundle, so they are still there when the system
     * recreates the fragment.
     */
    public static RingtoneListFragment of(String... folders) {
        RingtoneListFragment fragment = new RingtoneListFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArray("folders", folders);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRingtoneListBinding.inflate(inflater, container);
        // Cleared because the view, and so this method, can be built again while the same fragment
        // instance and list live on.
        ringtoneFiles.clear();
        for (String folder : requireArguments().getStringArray("folders")) {
            // listFiles returns null for a missing or unreadable folder, which is then skipped;
            // only plain files are kept, not subfolders.
            File[] files = new File(folder).listFiles(File::isFile);
            if (files != null) {
                ringtoneFiles.addAll(Arrays.asList(files));
            }
        }
        // Newest first: a file modified at time 2000 comes before one modified at 1000.
        ringtoneFiles.sort(Comparator.comparingLong(File::lastModified).reversed());
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creation, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                bind(holder, position);
            }

            @Override
            public int getItemCount() {
                return ringtoneFiles.size();
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.emptyView.setVisibility(ringtoneFiles.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    private void bind(Holder holder, int position) {
        File file = ringtoneFiles.get(position);
        // Drops the extension after the last dot: "my.tone.mp3" becomes "my.tone", and "tone" with
        // no dot stays as it is.
        String name = file.getName().contains(".") ? file.getName().substring(0, file.getName().lastIndexOf('.')) : file.getName();
        holder.title.setText(name);
        // The label flips between stop and play depending on whether this row's file is the one
        // playing.
        holder.play.setText(file.equals(playing) ? R.string.stop : R.string.play);
        holder.play.setOnClickListener(v -> play(file));
        holder.set.setOnClickListener(v -> {
            // Playback stops before the set screen opens; the path, name and row position go as
            // extras.
            stop();
            Intent intent = new Intent(requireActivity(), SetRingToneDialogActivity.class);
            intent.putExtra("ActivityName", "MusicEdit");
            intent.putExtra("song_path", file.getAbsolutePath());
            intent.putExtra("song_name", name);
            intent.putExtra("position", position);
            startActivity(intent);
        });
        // The scan yields a content uri for the file; its callback comes off the main thread, so
        // the chooser is started through runOnUiThread.
        holder.share.setOnClickListener(v -> MediaScannerConnection.scanFile(requireActivity(), new String[]{file.getAbsolutePath()}, null,
                (path, uri) -> requireActivity().runOnUiThread(() -> {
                    Intent send = new Intent(Intent.ACTION_SEND).setType("audio/*").putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(send, getString(R.string.share)));
                })));
        holder.delete.setOnClickListener(v -> {
            // A playing file is released first, so the player no longer holds it.
            if (file.equals(playing)) {
                stop();
            }
            // Uses indexOf(file) rather than the bound position, so the index is right even if
            // rows moved since this row was bound.
            new FileDeleteHandler(this).deleteFileAndMedia(ringtoneFiles.indexOf(file), file);
        });
    }

    /** Plays the tone, or stops it when it is the one playing. */
    private void play(File file) {
        // Read before stop(), which clears playing; a second tap on the playing file therefore
        // only stops it.
        boolean again = file.equals(playing);
        stop();
        if (!again) {
            try {
                player = new MediaPlayer();
                player.setDataSource(file.getAbsolutePath());
                // At the end of the tone, stop() clears the state and resets the row's label.
                player.setOnCompletionListener(done -> stop());
                player.prepare();
                player.start();
                playing = file;
            } catch (IOException | RuntimeException e) {
                // Releases a player left half set up after a failed setDataSource, prepare or
                // start; playing stays null.
                stop();
                ViewVisibilityHelper.logException(e, StringConcatHelper.builder("play "), "RingtoneListFragment");
            }
        }
        // Redraws every row so the labels match the new playing file.
        adapter.notifyDataSetChanged();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playing = null;
        // adapter is null until onCreateView has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback never outlives the screen: leaving it releases the player.
        stop();
    }

    /**
     * Holds the five views of an item_creation row, looked up once per holder.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView play;
        final TextView set;
        final TextView share;
        final TextView delete;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            play = view.findViewById(R.id.play);
            set = view.findViewById(R.id.set);
            share = view.findViewById(R.id.share);
            delete = view.findViewById(R.id.delete);
        }
    }
}
