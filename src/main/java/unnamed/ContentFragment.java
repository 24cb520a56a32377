/*
 * Builds the list once, in onCreateView. It queries the media store for the title, path and
 * duration of external audio, sorted by title, and turns each row into a map. A SimpleAdapter
 * shows the title and duration of each map. A tap sends that song's path to AudioCutterActivity in
 * the path extra. The list is not refreshed after the view is created.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The cutter's song picker: lists the device's audio files from the media store, by title, and
 * opens the editor with the one tapped.
 */
public class ContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        ListView songList = view.findViewById(R.id.songList);
        songList.setEmptyView(view.findViewById(R.id.emptyText));
        List<Map<String, String>> songs = new ArrayList<>();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
        // try-with-resources closes the cursor even if reading fails. query can return null, which
        // the loop condition treats as no songs.
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                Map<String, String> song = new HashMap<>();
                // The indexes follow the columns array: 0 is the title, 1 the file path, 2 the
                // duration.
                song.put("title", cursor.getString(0));
                song.put("path", cursor.getString(1));
                // The duration is in milliseconds. For example, 185400 ms gives 185 s, which is
                // shown as 3:05; Locale.US keeps the digits ASCII.
                long seconds = cursor.getLong(2) / 1000;
                song.put("duration", String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
                songs.add(song);
            }
        }
        songList.setAdapter(new SimpleAdapter(requireContext(), songs, R.layout.item_song,
                new String[]{"title", "duration"}, new int[]{R.id.songTitle, R.id.songDuration}));
        songList.setOnItemClickListener((parent, item, position, id) -> {
            Intent intent = new Intent(requireContext(), AudioCutterActivity.class);
            // songs and the list share positions, so position picks the same map that was shown.
            intent.putExtra("path", songs.get(position).get("path"));
            startActivity(intent);
        });
        return view;
    }
}
