/*
 * Shows favourite live wallpapers stored in a Room database in a two-column staggered grid, with a
 * placeholder layout when there are none. onCreateView applies the saved locale, binds the layout,
 * opens the database, loads the favourites and sets up an adapter. The adapter's click callback
 * serializes the list it is given to JSON and starts New_WallpaperDownloadActivity through
 * AdManager.clickWithAds. onResume uses the binding and database created in onCreateView and
 * rebuilds the list only while the shared LocaleHelper.refreshFavourites flag is set, clearing it
 * afterward.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.UserDatabase;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

import java.util.ArrayList;

public class FavouriteLiveWallpaperFragment extends Fragment {
    public FragmentNewLiveWallpaperBinding binding;
    /**
     * Loaded in onCreateView and reloaded in onResume, where it decides whether the empty layout
     * is shown.
     */
    public ArrayList<FavouriteItem> favourites;
    public FavouriteAdapter adapter;
    /**
     * Built once in onCreateView and reused for onResume's reload; the same instance is handed to
     * the adapter.
     */
    public UserDatabase database;

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The language stored under check_language in the language_change preferences is applied
        // before the layout is inflated; the given default is used when nothing was saved.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String language = sharedPreferences.getString("check_language", "");
        Log.e("asasasa", "Splashhh: " + language);
        LocaleHelper.setLocale(language, requireActivity());

        // Bind the layout's views; a missing one is reported by its resource name
        View view = inflater.inflate(R.layout.fragment_new_live_wallpaper, container, false);
        // missingId moves to each view's id just before that view is looked up, so a failed lookup
        // makes the exception below name exactly that view; for example, a layout without
        // recycler_view throws with recycler_view's resource name. empt_img, noData and text_dec
        // are only checked for presence and not kept.
        int missingId = R.id.empt_img;
        if (ViewBindings.findChildViewById(view, R.id.empt_img) != null) {
            missingId = R.id.noData;
            if (ViewBindings.findChildViewById(view, R.id.noData) != null) {
                missingId = R.id.noDataLayout;
                RelativeLayout noDataLayout = ViewBindings.findChildViewById(view, R.id.noDataLayout);
                if (noDataLayout != null) {
                    missingId = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                    if (recyclerView != null) {
                        missingId = R.id.text_dec;
                        if (ViewBindings.findChildViewById(view, R.id.text_dec) != null) {
                            binding = new FragmentNewLiveWallpaperBinding((RelativeLayout) view, noDataLayout, recyclerView);
                            // Initialize database and load favourites from Room DB
                            database = Room.databaseBuilder(getActivity(), UserDatabase.class, "DATABASE_NAME_RINGTONE").allowMainThreadQueries().build();
                            // The cast succeeds only if the DAO returns an ArrayList instance.
                            favourites = (ArrayList<FavouriteItem>) database.getFavLiveWallDao().getAll();

                            adapter = new FavouriteAdapter(
                                    requireActivity(),
                                    favourites,
                                    binding.noDataLayout,
                                    database,
                                    favslist -> {
                                        String json = new JsonConverter().toJson(favslist);
                                        Intent intent = new Intent(requireActivity(), New_WallpaperDownloadActivity.class);
                                        intent.putExtra("wallpaperlist", json);
                                        intent.putExtra("category", "Favourite");
                                        intent.putExtra("ModelType", "FavLiveWall");

                                        // The activity starts only if and when clickWithAds
                                        // invokes this callback.
                                        AdManager.clickWithAds(requireActivity(), AdManager.adUnitIdFallback, () -> {
                                            startActivity(intent, null);

                                        });
                                    }
                                    );
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                                    2, StaggeredGridLayoutManager.VERTICAL);
                            // GAP_HANDLING_NONE stops the layout manager from shifting items
                            // between columns to close gaps.
                            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                            binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
                            binding.recyclerView.setAdapter(adapter);

                            adapter.notifyDataSetChanged();

                            // An empty list shows noDataLayout and a non-empty one hides it, so
                            // the placeholder matches the freshly loaded data.
                            if(adapter.getItemCount()==0) {
                                binding.noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.noDataLayout.setVisibility(View.GONE);
                            }

                            return binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResume() {
        super.onResume();
        // The flag is a static field on LocaleHelper set outside this fragment; while it is set,
        // the favourites are re-read and a new adapter and layout manager replace the old ones, so
        // the grid shows the current database contents.
        if (LocaleHelper.refreshFavourites){
            // Reload favourites and refresh adapter
            favourites = (ArrayList<FavouriteItem>) database.getFavLiveWallDao().getAll();
            adapter = new FavouriteAdapter(
                    requireActivity(),
                    favourites, binding.noDataLayout,
                    database,
                    favslist -> {
                        String json = new JsonConverter().toJson(favslist);
                        Intent intent = new Intent(requireActivity(), New_WallpaperDownloadActivity.class);
                        intent.putExtra("wallpaperlist", json);
                        intent.putExtra("category", "Favourite");
                        intent.putExtra("ModelType", "FavLiveWall");

                        AdManager.clickWithAds(requireActivity(), AdManager.adUnitIdFallback, () -> {
                            startActivity(intent, null);

                        });
                    }

            );

            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Cleared after the reload so later resumes skip it until the flag is set again.
            LocaleHelper.refreshFavourites = false;

        }

        // Runs on every resume, redrawing from the current list even when nothing was reloaded.
        adapter.notifyDataSetChanged();
        try {
            // This only shows the empty layout; a non-empty list does not hide it here. Any
            // exception from the check is printed and otherwise ignored.
            if (favourites.isEmpty()) {
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            System.out.println(e.getMessage());
        }

    }


}
