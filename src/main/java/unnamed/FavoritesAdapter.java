/*
 * Keeps one MediaPlayer and its URL in static fields, so at most one song plays across all
 * instances of the adapter. Each row picks its label by comparing its url with playingUrl. play
 * and stop change that shared state, and every change is followed by notifyDataSetChanged so all
 * rows rebind with the right label.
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

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MyFavoritesActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.io.IOException;
import java.util.List;

/**
 * The favourite songs: each row shows the title, plays or stops the song from its address, and
 * takes it off the list (the screen writes the list back when it closes); a tap on the row goes to
 * the screen's listener.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.Holder> {
    /** The song that is playing, shared so that the screen can release it when it closes. */
    public static MediaPlayer player;
    /**
     * Set together with player and cleared in stop; rows compare against it.
     */
    private static String playingUrl;

    public final Context context;
    public final List<FavoriteSong> favorites;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View item, int position, List<FavoriteSong> favorites);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView play;
        final TextView remove;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.favorite_title);
            play = view.findViewById(R.id.favorite_play);
            remove = view.findViewById(R.id.favorite_remove);
        }
    }

    public FavoritesAdapter(Context context, List<FavoriteSong> favorites, OnItemClickListener listener) {
        this.context = context;
        this.favorites = favorites;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FavoriteSong song = favorites.get(position);
        holder.title.setText(song.title);
        // playing is fixed when the row binds, and every row whose url matches the playing one
        // shows stop.
        boolean playing = player != null && song.url.equals(playingUrl);
        holder.play.setText(playing ? R.string.stop : R.string.play);
        holder.play.setOnClickListener(view -> {
            // Any playing song stops first, so a tap on another row switches songs and a tap on
            // the playing row just stops it.
            stop();
            if (!playing) {
                play(song.url);
            }
            notifyDataSetChanged();
        });
        holder.remove.setOnClickListener(view -> {
            // Playback stops only when the removed song is the one playing.
            if (song.url.equals(playingUrl)) {
                stop();
            }
            // remove compares with equals, which FavoriteSong does not override, so only this
            // exact object leaves the list.
            favorites.remove(song);
            notifyDataSetChanged();
            if (favorites.isEmpty()) {
                MyFavoritesActivity.emptyImage.setVisibility(View.VISIBLE);
            }
        });
        // The position is read at tap time, so it stays correct after rows above it were removed.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition(), favorites));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    private void play(String url) {
        try {
            player = new MediaPlayer();
            // playingUrl is set before setDataSource, so if setDataSource fails, stop in the catch
            // still clears it.
            playingUrl = url;
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(done -> {
                stop();
                notifyDataSetChanged();
            });
            // prepareAsync returns at once. start runs from the prepared listener, and on
            // completion the player is released and the rows rebind.
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
            ViewVisibilityHelper.logException(e, StringConcatHelper.builder("play "), "FavoritesAdapter");
        }
    }

    /**
     * Releasing frees the player's resources; with no player, only playingUrl is cleared.
     */
    private static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingUrl = null;
    }
}
