/*
 * Binds ringtone rows to a RecyclerView and drives one preview player that all rows share. Binding
 * reads the static mediaPlayer and playingUrl to decide whether a row shows stop or play. The play
 * button always stops whatever is playing, then starts this row's file only if this row was not
 * the one playing, and redraws every row so the labels follow. startPreview prepares the player
 * asynchronously and starts it once prepared. Completion or any setup failure goes back through
 * stopPreview, which releases the player and clears both statics.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.IOException;
import java.util.List;

/**
 * The ringtones of a category: each row shows the title, plays or stops a preview of the file on
 * the server, and hands a tap on the row to the screen's listener (through ItemClickListener,
 * which checks the network first).
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    /** The preview that is playing, shared so that the screen can stop it when it closes. */
    public static MediaPlayer mediaPlayer;
    /**
     * URL of the preview now loaded; together with a non-null mediaPlayer it marks which row shows
     * stop. It is static, so it outlives any one adapter.
     */
    private static String playingUrl;

    public final Context context;
    public final List<Object> items;
    public final OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, List<Object> items, String url);
    }

    /** One ringtone: its title and the address of its file. */
    public static final class ItemInfo {
        public final String name;
        public final String value;

        public ItemInfo(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView play;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.ringtone_title);
            play = view.findViewById(R.id.ringtone_play);
        }
    }

    public CategoryAdapter(Context context, List<Object> items, OnItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_sub_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every entry must be an ItemInfo; the list is typed Object, so any other element fails
        // the cast here.
        ItemInfo item = (ItemInfo) items.get(position);
        holder.title.setText(item.name);
        // playing is fixed when the row binds, which is why every play click ends in
        // notifyDataSetChanged: each row then binds again and reads the new state.
        boolean playing = mediaPlayer != null && item.value.equals(playingUrl);
        holder.play.setText(playing ? R.string.stop : R.string.play);
        holder.play.setOnClickListener(view -> {
            // Stopping first keeps at most one player alive, and a tap on the playing row's button
            // therefore only stops it.
            stopPreview();
            if (!playing) {
                startPreview(item.value);
            }
            notifyDataSetChanged();
        });
        // The position is captured at bind time and handed on with the item.
        holder.itemView.setOnClickListener(new ItemClickListener(this, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private void startPreview(String url) {
        try {
            mediaPlayer = new MediaPlayer();
            playingUrl = url;
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, so playback begins only when the player reports that
            // it is prepared.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(player -> {
                stopPreview();
                notifyDataSetChanged();
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            // A bad URL or a state error leaves no half-set player behind: both statics are
            // cleared before the error is logged.
            stopPreview();
            ViewVisibilityHelper.logException(e, StringConcatHelper.builder("preview "), "CategoryAdapter");
        }
    }

    /**
     * With no player this leaves mediaPlayer alone, but it always clears playingUrl, so every row
     * shows play after the next redraw.
     */
    private static void stopPreview() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingUrl = null;
    }
}
