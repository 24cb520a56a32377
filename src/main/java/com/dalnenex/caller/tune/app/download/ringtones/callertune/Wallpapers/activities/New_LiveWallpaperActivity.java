/*
 * Builds the live-wallpaper screen. It applies the saved language, inflates the layout, checks
 * each view it needs, wraps them in a binding, and shows a native ad when the device is online and
 * an ad id is set. Online, it starts two independent requests: a Retrofit call that fills the
 * category list and a shuffled popular-search list, and a Volley POST for the popular collection.
 * The shimmer stays visible until the wallpaper response replaces it with either the scroll
 * content or the no-data panel. Buttons and scrolling are wired to listener classes that receive
 * this activity.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.ApiService;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.RetrofitClient;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityNewLiveWallpaperBinding;
import unnamed.AdManager;
import unnamed.ArrowUpClickListener;
import unnamed.BackClickListener;
import unnamed.ErrorTryAgainClickListener;
import unnamed.ListenerAdapter;
import unnamed.LocaleHelper;
import unnamed.NoOpClickListener;
import unnamed.PopularCollectionListener;
import unnamed.PopularSearchAdapter;
import unnamed.RequestErrorListener;
import unnamed.RequestQueueManager;
import unnamed.SearchClickListener;
import unnamed.SeeMoreClickListener;
import unnamed.TryAgainClickListener;

public class New_LiveWallpaperActivity extends AppCompatActivity {
  /**
   * Assigned in onCreate. The callbacks and click listeners reach the views through it, so it is
   * null before onCreate runs.
   */
  public ActivityNewLiveWallpaperBinding binding;

  @Override
  public final void onCreate(Bundle bundle) {
    // The stored language (empty when none was saved) goes to LocaleHelper before super.onCreate
    // and before inflation, so the language is set before any layout text is read.
    SharedPreferences sharedPreferences = getSharedPreferences("language_change", Context.MODE_PRIVATE);
    String language = sharedPreferences.getString("check_language", "");
    Log.e("asasasa", "Splashhh: " + language);
    sharedPreferences.getBoolean("checkkk", false);
    LocaleHelper.setLocale(language, this);
    super.onCreate(bundle);
    // The layout is inflated without a parent, and its root is cast to RelativeLayout because the
    // binding takes that type as its root.
    View view = getLayoutInflater().inflate(R.layout.activity_new_live_wallpaper, null, false);
    RelativeLayout root = (RelativeLayout) view;
    // Each lookup throws if its id is absent. The ids whose results are discarded are still
    // checked, so a layout missing any of them fails here instead of later.
    NativeAdView destinyNativeAds = requireView(view, R.id.destinyNativeAds);
    requireView(view, R.id.header);
    requireView(view, R.id.img_nodata);
    ImageView ivArrowUp = requireView(view, R.id.ivArrowUp);
    ImageView ivBack = requireView(view, R.id.ivBack);
    ImageView ivSearch = requireView(view, R.id.ivSearch);
    LinearLayout llNoInternet = requireView(view, R.id.llNoInternet);
    LinearLayout llNodata = requireView(view, R.id.llNodata);
    LinearLayout llShimmer = requireView(view, R.id.llShimmer);
    requireView(view, R.id.mainAds);
    NestedScrollView nsMain = requireView(view, R.id.nsMain);
    RelativeLayout relativeAdsViews = requireView(view, R.id.relative_ads_views);
    requireView(view, R.id.rlTitle);
    RecyclerView rvCategories = requireView(view, R.id.rvCategories);
    RecyclerView rvPopularCollection = requireView(view, R.id.rvPopularCollection);
    RecyclerView rvPopularSearches = requireView(view, R.id.rvPopularSearches);
    requireView(view, R.id.tvNointernet);
    requireView(view, R.id.tvOpps);
    TextView tvSeeMore = requireView(view, R.id.tvSeeMore);
    requireView(view, R.id.tvSeeMore1);
    TextView tvSomethingTryagain = requireView(view, R.id.tvSomethingTryagain);
    requireView(view, R.id.tvTitleCategory);
    requireView(view, R.id.tvTitlePopular);
    requireView(view, R.id.tvTitlePopularCollection);
    TextView tvTryagain = requireView(view, R.id.tvTryagain);
    binding = new ActivityNewLiveWallpaperBinding(root, destinyNativeAds, ivArrowUp, ivBack, ivSearch,
        llNoInternet, llNodata, llShimmer, nsMain, relativeAdsViews, rvCategories, rvPopularCollection,
        rvPopularSearches, tvSeeMore, tvSomethingTryagain, tvTryagain);
    setContentView(root);

    // The ad loads only when the device is online and a non-empty ad id is configured. Otherwise
    // the whole ad container is hidden, so no empty space is left.
    if (AdManager.isNetworkAvailable(this) && !AdManager.nativeAdId.equals("")) {
      binding.destinyNativeAds.loadNativeAd(this, AdManager.nativeAdId, new AdCallbackAdapter());
    } else {
      binding.relativeAdsViews.setVisibility(View.GONE);
    }

    // Offline, no request is sent. The content and shimmer are hidden and only the no-internet
    // panel stays.
    if (AdManager.isNetworkAvailable(this)) {
      // Both requests run asynchronously and independently, so one can finish or fail without the
      // other. The shimmer is left visible until the wallpaper callback hides it.
      binding.llNodata.setVisibility(View.GONE);
      binding.llNoInternet.setVisibility(View.GONE);
      loadWallpapers();
      loadPopularCollection();
    } else {
      binding.llShimmer.setVisibility(View.GONE);
      binding.llNodata.setVisibility(View.GONE);
      binding.nsMain.setVisibility(View.GONE);
      binding.llNoInternet.setVisibility(View.VISIBLE);
      Toast.makeText(this, getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
    }

    // Each listener gets this activity and the integer argument exactly as passed. Their behavior
    // lives in those classes.
    binding.tvTryagain.setOnClickListener(new TryAgainClickListener(this, 3));
    binding.tvSomethingTryagain.setOnClickListener(new ErrorTryAgainClickListener(this, 3));
    binding.ivBack.setOnClickListener(new BackClickListener(this, 2));
    binding.tvSeeMore.setOnClickListener(new SeeMoreClickListener(this, 2));
    binding.ivArrowUp.setOnClickListener(new ArrowUpClickListener(this, 2));
    binding.ivSearch.setOnClickListener(new SearchClickListener(this, 2));
    // The scroll listener also gets this activity, so it can act on the binding's views, such as
    // the arrow-up button.
    binding.nsMain.setOnScrollChangeListener(new ListenerAdapter(this));
  }

  // Looks up a view of the layout and fails with its resource name when it is missing
  private static <T extends View> T requireView(View root, int id) {
    // On failure the message carries the full resource name from getResourceName, in the form
    // package:id/name, for example ending in id/ivBack.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      String resourceName = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return view;
  }

  /**
   * Sends the form fields through the Retrofit ApiService and returns at once. Results arrive in
   * the callback, which Retrofit runs on the Android main thread, so it can touch views directly.
   */
  public final void loadWallpapers() {
    HashMap<String, String> params = new HashMap<>();
    params.put("appkey", "YOUR_APP_KEY");
    params.put("device", "apple");
    params.put("os", "ios");
    params.put("version", "15");
    params.put("category", "live_wallpaper");

    RetrofitClient.getClient().create(ApiService.class).getWallpaper(params).enqueue(new Callback<WallpaperModel>() {
      @Override
      public final void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
        // Both lists are emptied on every response, so calling this method again replaces the
        // earlier entries instead of appending duplicates.
        wallpapers.clear();
        shuffledWallpapers.clear();
        WallpaperModel model = response.body();
        // A null body (an error status or an empty answer) or null data shows the no-data panel,
        // as a failure does.
        if (model != null && model.data != null) {
          // Each category is copied into a new Datum, and every image path is prefixed with the
          // media base URL. A thumb of "a.jpg" becomes the base URL followed by "a.jpg". Id,
          // ratio, size and premium values are copied unchanged.
          for (int i = 0; i < model.data.size(); i++) {
            WallpaperModel.Datum datum = new WallpaperModel.Datum();
            datum.cat_id = model.data.get(i).cat_id;
            datum.cat_name = model.data.get(i).cat_name;
            datum.thumb = "https://media-api.example/ax_set_callertune/" + model.data.get(i).thumb;
            datum.data = new ArrayList<>();
            for (int j = 0; j < model.data.get(i).data.size(); j++) {
              WallpaperModel.SubDatum subDatum = new WallpaperModel.SubDatum();
              subDatum.id = model.data.get(i).data.get(j).id;
              subDatum.image_data = "https://media-api.example/ax_set_callertune/" + model.data.get(i).data.get(j).image_data;
              subDatum.thumb_data = "https://media-api.example/ax_set_callertune/" + model.data.get(i).data.get(j).thumb_data;
              subDatum.ratio = model.data.get(i).data.get(j).ratio;
              subDatum.height = model.data.get(i).data.get(j).height;
              subDatum.width = model.data.get(i).data.get(j).width;
              subDatum.premium = model.data.get(i).data.get(j).premium;
              datum.data.add(subDatum);
            }
            wallpapers.add(datum);
            // The same Datum object goes into both lists. Shuffling later reorders only the second
            // list's references, not the items themselves.
            shuffledWallpapers.add(datum);
          }
          // The category list keeps the server's order, while the popular-search list below is
          // shuffled after copying, so the two lists show the same items in different orders.
          CategoryAdapter adapter = new CategoryAdapter(New_LiveWallpaperActivity.this, wallpapers);
          binding.rvCategories.setAdapter(adapter);
          Collections.shuffle(shuffledWallpapers);
          PopularSearchAdapter shuffledadapter = new PopularSearchAdapter(New_LiveWallpaperActivity.this, shuffledWallpapers);
          // The view cache is sized to the item count, so every popular-search row stays cached
          // once it has been built.
          binding.rvPopularSearches.setItemViewCacheSize(shuffledWallpapers.size());
          binding.rvPopularSearches.setAdapter(shuffledadapter);
          binding.llNoInternet.setVisibility(View.GONE);
          binding.llNodata.setVisibility(View.GONE);
          binding.llShimmer.setVisibility(View.GONE);
          binding.nsMain.setVisibility(View.VISIBLE);
          binding.llShimmer.setOnClickListener(NoOpClickListener.INSTANCE);
        } else {
          // A missing body or missing data reuses the failure path. Passing a null Throwable works
          // because onFailure never reads it.
          onFailure(call, null);
        }
      }

      @Override
      public final void onFailure(Call<WallpaperModel> call, Throwable th) {
        // Whether the network failed or the data was empty, the only panel left visible is the
        // no-data panel. The call is then cancelled.
        binding.llNoInternet.setVisibility(View.GONE);
        binding.llShimmer.setVisibility(View.GONE);
        binding.nsMain.setVisibility(View.GONE);
        binding.llNodata.setVisibility(View.VISIBLE);
        call.cancel();
      }
    });
  }

  /**
   * Old popular-collection items are cleared before the Volley POST is queued. The response goes
   * to PopularCollectionListener and errors go to RequestErrorListener, and both receive this
   * activity.
   */
  public final void loadPopularCollection() {
    subItems.clear();
    RequestQueueManager.getInstance(this).add(new PopularCollectionRequest(new PopularCollectionListener(this), new RequestErrorListener(this, 2)));
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }
  /**
   * A constant zero, assigned in the static initializer below.
   */
  public static final int defaultIndex;

  static {
    defaultIndex = 0;
  }

  /**
   * Categories in server order, shown by CategoryAdapter.
   */
  public ArrayList<WallpaperModel.Datum> wallpapers = new ArrayList<WallpaperModel.Datum>();

  /**
   * The same categories in random order, shown by PopularSearchAdapter.
   */
  public ArrayList<WallpaperModel.Datum> shuffledWallpapers = new ArrayList<WallpaperModel.Datum>();

  /**
   * Popular-collection items. They are emptied each time loadPopularCollection runs.
   */
  public ArrayList<WallpaperModel.SubDatum> subItems = new ArrayList<WallpaperModel.SubDatum>();

}
