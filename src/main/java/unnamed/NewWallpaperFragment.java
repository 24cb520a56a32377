/*
 * Fragment that shows the user's favourite wallpapers from a Room database in a two-column
 * staggered grid, with a no-data layout when the list is empty. It applies the saved language
 * before inflating, binds views by hand, and opens a new database for each view, which
 * onDestroyView closes. Tapping an item serialises the list to JSON and starts the download screen
 * through an ad click flow. onResume rebuilds the list and adapter after a language change and
 * refreshes the grid every time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.room.Room;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.UserDatabase;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

import java.util.ArrayList;

public class NewWallpaperFragment extends Fragment {

    public FragmentNewWallpaperBinding binding;
    public ArrayList<FavWallItem> wallpapers;
    public FavWallAdapter adapter;
    public UserDatabase database;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The language is read from check_language, and setLocale receives an empty string when
        // none has been saved.
        SharedPreferences prefs = requireActivity().getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String language = prefs.getString("check_language", "");
        Log.e("asasasa", "Splashhh: "+language );

        // The locale is set before inflation, so the layout below is built after the change.
        LocaleHelper.setLocale(language, requireActivity());

        // Inflate the layout for this fragment and look up the required views
        View root = inflater.inflate(R.layout.fragment_new_wallpaper, container, false);
        FragmentNewWallpaperBinding bound = null;
        // id always holds the view being looked up, so a failure reports the first missing one;
        // empt_img, noData and text_dec must be present but are not kept in the binding.
        int id = R.id.empt_img;
        ImageView emptyImage = ViewBindings.findChildViewById(root, id);
        if (emptyImage != null) {
            id = R.id.noData;
            TextView noData = ViewBindings.findChildViewById(root, id);
            if (noData != null) {
                id = R.id.noDataLayout;
                RelativeLayout noDataLayout = ViewBindings.findChildViewById(root, id);
                if (noDataLayout != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = R.id.text_dec;
                        TextView textDec = ViewBindings.findChildViewById(root, id);
                        if (textDec != null) {
                            bound = new FragmentNewWallpaperBinding((RelativeLayout) root, noDataLayout, recyclerView);
                        }
                    }
                }
            }
        }
        if (bound == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = bound;


        // allowMainThreadQueries lets getAll run synchronously on the UI thread. Each onCreateView
        // builds a new database instance, which onDestroyView closes.
        database = Room.databaseBuilder(getActivity(), UserDatabase.class, "DATABASE_NAME_RINGTONE").allowMainThreadQueries().build();
        wallpapers = (ArrayList<FavWallItem>) database.getFavWallDao().getAll();

        // The adapter receives the no-data layout and the database along with the list. On a
        // click, the list is sent as JSON with category Favourite and model type FavWall, and the
        // intent is handed to OpenWallpapersAction through clickWithAds with the secondary ad
        // unit.
        adapter = new FavWallAdapter(requireActivity(), wallpapers, binding.noDataLayout, database, new FavWallAdapter.OnItemClick() {
            @Override
            public void onItemClick(ArrayList<FavWallItem> wallpaper) {
                String jsonString = new JsonConverter().toJson(wallpaper);
                Intent i=new Intent(requireActivity(), New_WallpaperDownloadActivity.class);
                i.putExtra("wallpaperlist", jsonString);
                i.putExtra("category", "Favourite");
                i.putExtra("ModelType", "FavWall");
                AdManager.clickWithAds(requireActivity(), AdManager.adUnitIdSecondary, new OpenWallpapersAction(NewWallpaperFragment.this,i));

            }
        });
        //load layout manager
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the grid from moving items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Visibility is set both ways here: zero favourites shows the no-data layout, and one or
        // more hides it.
        if(adapter.getItemCount()==0){
            binding.noDataLayout.setVisibility(View.VISIBLE);

        }else{
            binding.noDataLayout.setVisibility(View.GONE);
        }

        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onCreateView; a recreated view builds a new one.
        database.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A pending language change triggers a fresh query and a new adapter, then the flag is
        // cleared so later resumes skip this block.
        if (LocaleHelper.languageChanged) {

            wallpapers = (ArrayList<FavWallItem>) database.getFavWallDao().getAll();
            Log.e("favlog", "onResume: NewWallpaperFragment------"+LocaleHelper.languageChanged);
            adapter = new FavWallAdapter(requireActivity(), wallpapers, binding.noDataLayout, database, new FavWallAdapter.OnItemClick() {
                @Override
                public void onItemClick(ArrayList<FavWallItem> wallpaper) {
                    String jsonString = new JsonConverter().toJson(wallpaper);
                    Intent i=new Intent(requireActivity(), New_WallpaperDownloadActivity.class);
                    i.putExtra("wallpaperlist", jsonString);
                    i.putExtra("category", "Favourite");
                    i.putExtra("ModelType", "FavWall");
                    AdManager.clickWithAds(requireActivity(), AdManager.adUnitIdSecondary, new OpenWallpapersAction(NewWallpaperFragment.this,i));

                }
            });
            //load layout manager
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            LocaleHelper.languageChanged = false;
        }

        // This runs on every resume, refreshing the grid even when the language has not changed.
        adapter.notifyDataSetChanged();

        try {
            // This only shows the no-data layout and never hides it; any exception is printed
            // instead of thrown.
            if (wallpapers.isEmpty()){
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            System.out.println(ex.getMessage());
        }


    }
}
