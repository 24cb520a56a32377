/*
 * Hosts the home screen. It applies the saved language and an edge-to-edge status bar, then starts
 * ads, an in-app update check and three asynchronous catalogue loads that fill the ringtone,
 * wallpaper and live-wallpaper lists. Each load clears its list, fills it from the response,
 * attaches a new adapter and swaps the shimmer placeholder for the list. Ringtone and
 * live-wallpaper failures go through handleLoadFailure, which retries all three loads once and
 * shows the error view on the second failure. Back presses close the drawer or open a rating or
 * exit sheet depending on a stored flag, and permission results for three request codes either
 * open the next screen or offer the settings dialog.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.CancelClickListener;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.MyWorkActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.ApiResponse;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.ApiService;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.RetrofitClient;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityHelper;
import unnamed.AdLoaderFactory;
import unnamed.AdManager;
import unnamed.AppUpdateHolder;
import unnamed.AppUpdateManager;
import unnamed.AppUpdateManagerProvider;
import unnamed.ClickActionHandler;
import unnamed.ClickDispatcher;
import unnamed.ClickHandler;
import unnamed.ContextModule;
import unnamed.DialogDismissClickListener;
import unnamed.DismissOrRingtoneClickListener;
import unnamed.DrawerImageClickListener;
import unnamed.ExitOrLanguageClickListener;
import unnamed.FeedbackSubmitClickListener;
import unnamed.FifthStarClickListener;
import unnamed.FirstStarClickListener;
import unnamed.FourthStarClickListener;
import unnamed.HomeScreenBinding;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.InstallStateListener;
import unnamed.LiveWallpaperClickListener;
import unnamed.LocaleHelper;
import unnamed.LogHelper;
import unnamed.MoreLiveWallpaperClickListener;
import unnamed.MoreRingtoneClickListener;
import unnamed.MoreWallpaperClickListener;
import unnamed.MyCreationClickListener;
import unnamed.MyNameRingtoneClickListener;
import unnamed.MyNameRingtoneIconClickListener;
import unnamed.OpenSettingsClickListener;
import unnamed.PermissionClickListener;
import unnamed.PlayerHolder;
import unnamed.RateClickListener;
import unnamed.RateDialogClickListener;
import unnamed.RetryOrFavouriteClickListener;
import unnamed.RingtoneCategoryAdapter;
import unnamed.RingtoneCategoryClickListener;
import unnamed.SecondStarClickListener;
import unnamed.ShareClickListener;
import unnamed.LiveWallpaperCategoryAdapter;
import unnamed.TextColorWatcher;
import unnamed.ThirdStarClickListener;
import unnamed.TryAgainClickListener;
import unnamed.TuneRingtoneClickListener;
import unnamed.UpdateComponent;
import unnamed.UpdateInfoListener;
import unnamed.UpdateInstallClickListener;
import unnamed.WallpaperAdapter;
import unnamed.WallpaperClickListener;

public class DemoFirstPlayerActivity extends AppCompatActivity {
    /**
     * View binding inflated in onCreate; every method here reaches views through it, so none of
     * them may run before onCreate has set it.
     */
    public HomeScreenBinding binding;

    // rate app
    public long lastBackClickTime;
    /**
     * Editor for the "RateDialog" preferences, replaced with a fresh one on every back press that
     * gets past the drawer check.
     */
    public SharedPreferences.Editor rateEditor;
    /**
     * Static, so all instances share it and it holds the "MyPrefs" handle from the latest
     * onCreate; it is null until the first onCreate runs.
     */
    public static SharedPreferences preferences;

    // permission
    public final ArrayList<String> deniedPermissions = new ArrayList<>();

    /**
     * Preferences file "language_change"; its "check_language" entry holds the code passed to
     * LocaleHelper.setLocale at the start of onCreate.
     */
    public SharedPreferences languagePrefs;
    public String logTag = "DT_TNV_LOG";
    /**
     * Counts failed catalogue loads; handleLoadFailure reads it to retry once on the first failure
     * and to show the error view on the second.
     */
    public int loadFailureCount = 0;
    /**
     * Filled by loadRingtoneCategories with the response's NoteItem objects themselves, not
     * copies, and handed to the ringtone adapter.
     */
    public ArrayList<NoteItem> ringtoneCategories = new ArrayList<>();
    /**
     * Live-wallpaper categories rebuilt by loadLiveWallpapers with full image URLs; cleared at the
     * start of each response so a retry does not append duplicates.
     */
    public ArrayList<WallpaperModel.Datum> liveWallpaperItems = new ArrayList<>();
    /**
     * Wallpaper categories rebuilt by loadWallpapers the same way, and cleared at the start of
     * each response.
     */
    public ArrayList<WallpaperModel.Datum> wallpaperItems = new ArrayList<>();
    /**
     * Set only when setupInAppUpdate runs, and onCreate calls that only with a network, so onStop
     * and the install listener both check it for null.
     */
    public AppUpdateManager appUpdateManager;

    /**
     * Order matters: the locale and window flags are applied before super.onCreate and before the
     * layout is inflated, and the views are bound before the ad, network and listener setup that
     * follows touches binding.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        languagePrefs = getSharedPreferences("language_change", Context.MODE_PRIVATE);
        String langCode = languagePrefs.getString("check_language", "");

        Log.e(logTag, "language---: " + langCode);

        languagePrefs.getBoolean("checkkk", false);
        LocaleHelper.setLocale(langCode, this);
        languagePrefs.getBoolean("checkStartIntro", false);
        // On API 23 and up the light-status-bar flag is added as well; older versions get only the
        // stable fullscreen layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A transparent status bar together with the fullscreen layout flags lets the content draw
        // underneath the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(
                getWindow(),
                getWindow().getDecorView()
        );
        insetsController.setAppearanceLightStatusBars(false); // light status bar icons
        super.onCreate(savedInstanceState);
        binding = HomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Seeds the timestamp that closeDrawerDebounced compares against, so a call within the
        // first second after creation leaves it unchanged.
        lastBackClickTime = SystemClock.elapsedRealtime();

        // Assigns the shared static preferences handle; the "Key" and "lng" values read next are
        // only logged.
        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int Key = preferences.getInt("Key", 0);

        Log.e(logTag, "Key " + Key);

        String Language = preferences.getString("lng", "en_US");
        Log.e(logTag, "Language" + Language);


        // AdManager's interstitial state is static and shared across screens; a new request starts
        // only when no ad is ready and none has already been requested.
        if (!AdManager.interstitialAd.isReady() && !AdManager.isInterstitialRequested) {
            Log.e("NNNNNNNN", "loadAdInterstitial: splash loading inter mainnn");
            LogHelper.appendAndLog(new StringBuilder().append("ClickWithAdsssss: ilklgiliguilkguilk 555 mainnn "), AdManager.interstitialId, "NNNNNNNN");
            // The flag is set before loading, so another onCreate while this load is in flight
            // does not start a second request.
            AdManager.isInterstitialRequested = true;
            AdManager.interstitialAd = AdLoaderFactory.getInstance().loadInterstitial(this, AdManager.interstitialId);
        }


        // The banner loads only when the device is online and a banner id is configured; otherwise
        // its bottom container is set to GONE so it takes no layout space.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.bannerId.equals("")) {
                binding.bannerView.loadBanner(this, AdManager.bannerId, new BannerAdCallback());
            } else {
                binding.relativeBottom1.setVisibility(View.GONE);
            }
        } else {
            binding.relativeBottom1.setVisibility(View.GONE);
        }

        // Online, the error and no-data views are hidden, the update check starts and the three
        // catalogue loads are enqueued side by side, with their callbacks later replacing the
        // shimmers with lists. Offline, only the no-data view shows, and neither the loads nor the
        // update check start.
        if (AdManager.isNetworkAvailable(this)) {
            binding.llnNodata.setVisibility(View.GONE);
            binding.llnSomethingwrong.setVisibility(View.GONE);
            binding.relMain.setVisibility(View.VISIBLE);
            setupInAppUpdate();
            loadRingtoneCategories(); // Only call if internet connected
            loadWallpapers();
            loadLiveWallpapers();
        } else {
            binding.llnSomethingwrong.setVisibility(View.GONE);
            binding.relMain.setVisibility(View.GONE);
            binding.llnNodata.setVisibility(View.VISIBLE);
        }


        binding.tvTryagain.setOnClickListener(new ClickActionHandler(this, 0));
        // Several listener classes here and in init take an integer as well as the activity;
        // RetryOrFavouriteClickListener, for example, gets 0 for this button and 1 for the
        // favourite row, and the listener's own code decides what each value does.
        binding.tvTrysomethingwrong.setOnClickListener(new RetryOrFavouriteClickListener(this, 0));

        // Shows the versionName from the package manager; on NameNotFoundException the text view
        // keeps whatever the layout set.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            binding.tvVersioncode.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // init runs after the loads were enqueued, which does not race them: Retrofit delivers
        // callbacks on the main thread, so none can run until onCreate returns.
        init();

        binding.tvTaptostart.setSelected(true);
        binding.tvTuneRecord.setSelected(true);
    }

    /**
     * Wires every home and drawer button to its listener. Each listener receives this activity,
     * and the integer argument is interpreted by the listener class.
     */
    public final void init() {

        new PlayerHolder();

        binding.eivDrawerImg.setOnClickListener(new DrawerImageClickListener(this, 2));
        binding.llinMyNameRington.setOnClickListener(new MyNameRingtoneIconClickListener(this, 1));
        binding.mynameRingtone.setOnClickListener(new MyNameRingtoneClickListener(this, 1));
        binding.wallpaper.setOnClickListener(new WallpaperClickListener(this, 1));
        binding.liveWallpaper.setOnClickListener(new LiveWallpaperClickListener(this, 1));
        binding.llinMycreation.setOnClickListener(new MyCreationClickListener(this, 1));
        binding.llinMycreation1.setOnClickListener(new ClickActionHandler(this, 1));
        binding.favourite.setOnClickListener(new RetryOrFavouriteClickListener(this, 1));
        binding.ringtone.setOnClickListener(new DismissOrRingtoneClickListener(this, 1));
        binding.llLanguage.setOnClickListener(new ExitOrLanguageClickListener(this, 1));
        binding.rate.setOnClickListener(new RateClickListener(this, 1));
        binding.record.setOnClickListener(new PermissionClickListener(this, 0));
        binding.tvTryagain.setOnClickListener(new TryAgainClickListener(this, 1));
        binding.feedback.setOnClickListener(new ClickDispatcher(this, 1));
        binding.privecyPolicy.setOnClickListener(new ClickHandler(this, 1));
        binding.share.setOnClickListener(new ShareClickListener(this, 1));
        binding.tvMoreRingTone.setOnClickListener(new MoreRingtoneClickListener(this, 1));
        binding.tvMoreLiveWallpaper.setOnClickListener(new MoreLiveWallpaperClickListener(this, 2));
        binding.tvMoreWallpaper.setOnClickListener(new MoreWallpaperClickListener(this, 2));
        binding.rlTuneRingtone.setOnClickListener(new TuneRingtoneClickListener(this, 1));

    }

    /**
     * With the drawer open, back only closes it. Otherwise the "Rate" flag picks the sheet: a
     * star-rating and feedback sheet until the flag is set, then an exit sheet with an optional
     * native ad. super.onBackPressed is never called, so this method on its own never finishes the
     * activity.
     */
    @Override
    public final void onBackPressed() {
        if (binding.drawerLayout.isOpen()) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            SharedPreferences sharedPreferencess = getSharedPreferences("RateDialog", Context.MODE_PRIVATE);
            rateEditor = sharedPreferencess.edit();
            // A missing key reads as false, so a fresh install gets the rating sheet.
            boolean isRated = sharedPreferencess.getBoolean("Rate", false);

            if (!isRated) {
                BottomSheetDialog dialog = new BottomSheetDialog(DemoFirstPlayerActivity.this, R.style.BottomSheetTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_exit_new);

                ImageView imgEmoji = dialog.findViewById(R.id.imgEmoji);
                ImageView star1 = dialog.findViewById(R.id.star_1);
                ImageView star2 = dialog.findViewById(R.id.star_2);
                ImageView star3 = dialog.findViewById(R.id.star_3);
                ImageView star4 = dialog.findViewById(R.id.star_4);
                ImageView star5 = dialog.findViewById(R.id.star_5);
                ImageView layExit = dialog.findViewById(R.id.close_rate);
                TextView txt1 = dialog.findViewById(R.id.txt1);
                TextView txtSuggestion = dialog.findViewById(R.id.txt_submit);
                EditText etxFeedback = dialog.findViewById(R.id.edit_views);
                RelativeLayout submit = dialog.findViewById(R.id.submit);
                RelativeLayout noThanks = dialog.findViewById(R.id.rate);
                layExit.setOnClickListener(new DialogDismissClickListener(this, dialog, 0));
                // Each star listener receives all five star views so it can redraw the whole row.
                // The argument order differs: star1 takes etxFeedback, submit, noThanks, while the
                // other four take noThanks, etxFeedback, submit.
                star1.setOnClickListener(new FirstStarClickListener(this, txt1, etxFeedback, submit, noThanks, imgEmoji, star1, star2, star3, star4, star5));

                star2.setOnClickListener(new SecondStarClickListener(this, txt1, noThanks, etxFeedback, submit, imgEmoji, star1, star2, star3, star4, star5));

                star3.setOnClickListener(new ThirdStarClickListener(this, txt1, noThanks, etxFeedback, submit, imgEmoji, star1, star2, star3, star4, star5));

                star4.setOnClickListener(new FourthStarClickListener(this, txt1, noThanks, etxFeedback, submit, imgEmoji, star1, star2, star3, star4, star5));

                star5.setOnClickListener(new FifthStarClickListener(this, txt1, noThanks, etxFeedback, submit, imgEmoji, star1, star2, star3, star4, star5));

                // TextColorWatcher gets the suggestion label and is notified of each edit to the
                // feedback text.
                etxFeedback.addTextChangedListener(new TextColorWatcher(this, txtSuggestion));

                submit.setOnClickListener(new FeedbackSubmitClickListener(this, etxFeedback, dialog));

                noThanks.setOnClickListener(new RateDialogClickListener(this, dialog));

                dialog.show();
            } else {
                BottomSheetDialog dialog = new BottomSheetDialog(DemoFirstPlayerActivity.this, R.style.BottomSheetTheme);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.new_dialog_main_exit);
                // Only this exit sheet clears the window background, so just the layout's own
                // background is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView no = dialog.findViewById(R.id.no);
                TextView yes = dialog.findViewById(R.id.yes);
                NativeAdView destinyNativeAds = dialog.findViewById(R.id.destinyNativeAds);
                RelativeLayout relativeAdsViews = dialog.findViewById(R.id.relative_ads_views);

                // The native ad loads only when the device is online and a native ad id is
                // configured; otherwise its container is hidden.
                if (!AdManager.isNetworkAvailable(this) || AdManager.nativeAdId.equals("")) {
                    relativeAdsViews.setVisibility(View.GONE);
                } else {
                    destinyNativeAds.loadNativeAd(this, AdManager.nativeAdId, new NativeAdCallback());
                }

                // Here DismissOrRingtoneClickListener is built with the dialog and 0, whereas init
                // builds it with the activity and 1.
                no.setOnClickListener(new DismissOrRingtoneClickListener(dialog, 0));

                yes.setOnClickListener(new ExitOrLanguageClickListener(this, 0));

                dialog.show();
            }

            // This runs as soon as either sheet is shown, not when an answer is picked, so any
            // playing tone stops even if the sheet is then dismissed.
            if (PlayerHolder.mediaPlayer != null) {
                PlayerHolder.mediaPlayer.stop();
            }
        }
    }

    /**
     * Removes the install listener whenever the activity stops; the null check covers an offline
     * start, where setupInAppUpdate never ran.
     */
    @Override
    public final void onStop() {
        if (appUpdateManager != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        super.onStop();
    }


    /**
     * Builds the shared update component at most once per process, and the class lock ensures
     * concurrent first calls see a single instance. The holder is static and outlives this screen,
     * so the application context is preferred and the activity is only a fallback when that
     * context is null.
     */
    public final void setupInAppUpdate() {
        UpdateComponent component;
        synchronized (AppUpdateHolder.class) {
            if (AppUpdateHolder.instance == null) {
                Context applicationContext = getApplicationContext();
                ContextModule module = new ContextModule(applicationContext == null ? this : applicationContext, 10);
                AppUpdateHolder.instance = new AppUpdateManagerProvider(module);
            }
            component = AppUpdateHolder.instance;
        }
        // A manager comes from the component's provider. The install listener is registered before
        // the update info request, and UpdateInfoListener receives this activity to act on the
        // result.
        appUpdateManager = (AppUpdateManager) component.managerProvider.get();
        appUpdateManager.registerListener(installStateListener);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(this));
    }

    /**
     * Field initialisers run during construction, so this listener exists before onCreate calls
     * setupInAppUpdate. DOWNLOADED shows the install prompt, INSTALLED removes the listener, and
     * any other state is ignored.
     */
    public InstallStateListener installStateListener = new InstallStateListener() {
        @Override
        public final void onStateUpdate(Object state) {
            InstallState installState = (InstallState) state;

            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                // Unregister the listener once the update is installed
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(DemoFirstPlayerActivity.this.installStateListener);
                }
            }
        }
    };

    // Method to display a SnackBar for update
    public final void showUpdateSnackbar() {
        // LENGTH_INDEFINITE keeps the prompt on screen until its Install action is used or it is
        // dismissed; it is attached to the view with id coordinatorLayout_main.
        Snackbar snackbar = Snackbar.make(findViewById(R.id.coordinatorLayout_main), "New app is ready!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Install", new UpdateInstallClickListener(this, 1));
        snackbar.setActionTextColor(getResources().getColor(R.color.colorAds));
        snackbar.show();
    }

    /**
     * Requests the live_wallpaper category asynchronously. A usable response rebuilds
     * liveWallpaperItems with absolute image URLs and shows the list, and a network failure counts
     * toward handleLoadFailure.
     */
    public final void loadLiveWallpapers() {

        // Query parameters sent with the request; only "category" differs from the ones
        // loadWallpapers sends.
        HashMap<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("device", "apple");
        params.put("os", "ios");
        params.put("version", "15");

        params.put("category", "live_wallpaper");


        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
        Call<WallpaperModel> call = apiService.getWallpaper(params);

        // Retrofit on Android delivers these callbacks on the main thread, so they can change
        // views directly.
        call.enqueue(new Callback<WallpaperModel>() {
            @Override
            public final void onResponse(@NonNull Call<WallpaperModel> call, @NonNull Response<WallpaperModel> response) {
                // Clearing first keeps a retry from appending to the entries of an earlier
                // response.
                liveWallpaperItems.clear();
                WallpaperModel model = response.body();
                // On an HTTP error Retrofit's body() is null, and a body without data is treated
                // the same; both skip the rebuild, so the shimmer stays and this call attaches no
                // adapter.
                if (model != null && model.data != null) {
                    for (int i = 0; i < model.data.size(); i++) {

                        var item = new WallpaperModel.Datum();
                        item.cat_id = model.data.get(i).cat_id;
                        item.cat_name = model.data.get(i).cat_name;
                        // The thumb, image and thumbnail paths are each prefixed with the same
                        // base URL string; for example, a thumb of cat1.jpg becomes that base
                        // followed by cat1.jpg.
                        item.thumb = "https://wallpaper-server.example/ax_set_callertune/" + model.data.get(i).thumb;
                        item.data = new ArrayList<>();

                        // Every sub-item is copied field by field into a new SubDatum, so the
                        // stored list shares no objects with the response model.
                        for (int j = 0; j < model.data.get(i).data.size(); j++) {
                            var subItem = new WallpaperModel.SubDatum();
                            subItem.id = model.data.get(i).data.get(j).id;
                            subItem.image_data = "https://wallpaper-server.example/ax_set_callertune/" + model.data.get(i).data.get(j).image_data;
                            subItem.thumb_data = "https://wallpaper-server.example/ax_set_callertune/" + model.data.get(i).data.get(j).thumb_data;
                            subItem.ratio = model.data.get(i).data.get(j).ratio;
                            subItem.height = model.data.get(i).data.get(j).height;
                            subItem.width = model.data.get(i).data.get(j).width;

                            subItem.premium = model.data.get(i).data.get(j).premium;
                            item.data.add(subItem);
                        }
                        liveWallpaperItems.add(item);
                    }
                    // A fresh adapter is attached for each usable response; then the error and
                    // no-data views are hidden and the shimmer gives way to the list.
                    LiveWallpaperCategoryAdapter liveWallpaperAdapter = new LiveWallpaperCategoryAdapter(DemoFirstPlayerActivity.this, liveWallpaperItems, false);
                    binding.rvLivewallpaper.setAdapter(liveWallpaperAdapter);

                    binding.llnSomethingwrong.setVisibility(View.GONE);
                    binding.llnNodata.setVisibility(View.GONE);
                    binding.relMain.setVisibility(View.VISIBLE);
                    binding.llLivewallpapershimmer.setVisibility(View.GONE);
                    binding.rvLivewallpaper.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onFailure(@NonNull Call<WallpaperModel> call, @NonNull Throwable t) {
                // The failure is counted first, and on the first failure that re-enqueues all
                // three loads; the error view still shows now and is hidden again only if one of
                // those retries succeeds.
                handleLoadFailure(DemoFirstPlayerActivity.this);
                binding.llnNodata.setVisibility(View.GONE);
                binding.relMain.setVisibility(View.GONE);
                binding.llnSomethingwrong.setVisibility(View.VISIBLE);
                call.cancel();
            }
        });

    }

    /**
     * Static helper shared by the ringtone and live-wallpaper callbacks. For example, the first
     * failure takes loadFailureCount from 0 to 1 and restarts all three loads, and a second
     * failure makes it 2 and shows the error view. From the third call on, neither branch matches
     * and only the counter rises.
     */
    public static void handleLoadFailure(DemoFirstPlayerActivity activity) {
        activity.loadFailureCount++;

        if (activity.loadFailureCount == 1) {
            activity.loadRingtoneCategories();
            activity.loadLiveWallpapers();
            activity.loadWallpapers();
        } else if (activity.loadFailureCount == 2) {
            activity.binding.llnSomethingwrong.setVisibility(View.VISIBLE);
            activity.binding.relMain.setVisibility(View.GONE);
            activity.binding.llnNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Always closes the drawer; afterwards the timestamp moves only if at least 1000 ms have
     * passed since the stored one.
     */
    public final void closeDrawerDebounced() {
        // Close the drawer
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        // Only refresh the timestamp when at least a second has passed since the last one
        if (SystemClock.elapsedRealtime() - lastBackClickTime < 1000) {
            // For example, with lastBackClickTime at 5000 ms, a call at 5600 returns here and
            // keeps 5000, while a call at 6200 stores 6200.
            return;
        }
        // Update the last back click time
        lastBackClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Unlike the two wallpaper loads, this one uses getRetrofitInstance rather than getClient and
     * checks isSuccessful before reading the body.
     */
    public final void loadRingtoneCategories() {


        ApiService apiService = RetrofitClient.getRetrofitInstance().create(ApiService.class);
        Call<ApiResponse> call = apiService.getCategories();

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public final void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // Cleared even for an unsuccessful response, so a retry that fails leaves the list
                // empty.
                ringtoneCategories.clear();
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = response.body();

                    // The body and its notes list are read without a null check, so a successful
                    // response is expected to carry notes, and each note is expected to have items
                    // for the size log below.
                    for (NoteItem item : apiResponse.notes) {
                        String name = item.name;
                        String detail = item.detail;
                        ArrayList<NoteItem.Item> items = item.items;

                        // The response object itself is stored; name, detail and items are read
                        // only for logging.
                        ringtoneCategories.add(item);

                        Log.e(logTag, "onResponse: " + name);
                        Log.e(logTag, "onResponse: " + items.size());
                        Log.e(logTag, "onResponse: " + detail);
                    }
                    // Each successful response builds a new adapter with a
                    // RingtoneCategoryClickListener bound to this activity, then shows the list in
                    // place of its shimmer.
                    RingtoneCategoryAdapter adapter = new RingtoneCategoryAdapter(DemoFirstPlayerActivity.this, ringtoneCategories, new RingtoneCategoryClickListener(DemoFirstPlayerActivity.this));
                    binding.rvRingtone.setAdapter(adapter);

                    binding.llnSomethingwrong.setVisibility(View.GONE);
                    binding.llnNodata.setVisibility(View.GONE);
                    binding.relMain.setVisibility(View.VISIBLE);
                    binding.llRingtonesimmer.setVisibility(View.GONE);
                    binding.rvRingtone.setVisibility(View.VISIBLE);
                } else {
                    // A non-2xx status only counts as a failure, so the error view appears from
                    // here only when this is the second failure.
                    handleLoadFailure(DemoFirstPlayerActivity.this);
                }
            }

            @Override
            public final void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                // Counts the failure the same way as the live-wallpaper load; the count logged
                // below already includes this one.
                handleLoadFailure(DemoFirstPlayerActivity.this);
                binding.llnNodata.setVisibility(View.GONE);
                binding.relMain.setVisibility(View.GONE);
                binding.llnSomethingwrong.setVisibility(View.VISIBLE);
                Log.e("axxxxxxxx", "sasasasasas: FAIL111count------ " + loadFailureCount);
                Log.e("axxxxxxxx", "onResponse: FAIL------ " + t.getMessage());
            }
        });
    }

    /**
     * Same flow as loadLiveWallpapers with category "wallpaper", filling wallpaperItems and
     * rvPopularCollection. A network failure here only shows the error view, without touching
     * loadFailureCount or retrying.
     */
    public final void loadWallpapers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("device", "apple");
        params.put("os", "ios");
        params.put("version", "15");
        params.put("category", "wallpaper");

        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
        Call<WallpaperModel> call = apiService.getWallpaper(params);

        call.enqueue(new Callback<WallpaperModel>() {
            @Override
            public final void onResponse(@NonNull Call<WallpaperModel> call, @NonNull Response<WallpaperModel> response) {
                wallpaperItems.clear();
                WallpaperModel model = response.body();
                if (model != null && model.data != null) {
                    for (int i = 0; i < model.data.size(); i++) {

                        var item = new WallpaperModel.Datum();
                        item.cat_id = model.data.get(i).cat_id;
                        item.cat_name = model.data.get(i).cat_name;
                        item.thumb = "https://wallpaper-server.example/ax_set_callertune/" + model.data.get(i).thumb;
                        item.data = new ArrayList<>();

                        for (int j = 0; j < model.data.get(i).data.size(); j++) {
                            var subItem = new WallpaperModel.SubDatum();
                            subItem.id = model.data.get(i).data.get(j).id;
                            subItem.image_data = "https://wallpaper-server.example/ax_set_callertune/" + model.data.get(i).data.get(j).image_data;
                            subItem.thumb_data = "https://wallpaper-server.example/ax_set_callertune/" + model.data.get(i).data.get(j).thumb_data;
                            subItem.ratio = model.data.get(i).data.get(j).ratio;
                            subItem.height = model.data.get(i).data.get(j).height;
                            subItem.width = model.data.get(i).data.get(j).width;

                            subItem.premium = model.data.get(i).data.get(j).premium;
                            item.data.add(subItem);
                        }
                        wallpaperItems.add(item);
                    }
                    WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(DemoFirstPlayerActivity.this, wallpaperItems, false);
                    binding.rvPopularCollection.setAdapter(wallpaperAdapter);

                    binding.llnSomethingwrong.setVisibility(View.GONE);
                    binding.llnNodata.setVisibility(View.GONE);
                    binding.relMain.setVisibility(View.VISIBLE);
                    binding.llwallpapershimmer.setVisibility(View.GONE);
                    binding.rvPopularCollection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onFailure(@NonNull Call<WallpaperModel> call, @NonNull Throwable t) {
                binding.llnNodata.setVisibility(View.GONE);
                binding.relMain.setVisibility(View.GONE);
                binding.llnSomethingwrong.setVisibility(View.VISIBLE);
                call.cancel();
            }
        });

    }


    // Helper method to check if all permissions are granted
    public final boolean hasPermissions(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array yields true
        // because the loop never runs.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Offers a Settings button handled by OpenSettingsClickListener and a Cancel button.
     * onRequestPermissionsResult shows it when a handled request ends with a denial or with no
     * results.
     */
    public final void showPermissionDeniedDialog() {
        // Show a dialog explaining the situation and providing navigation to settings
        AlertDialog.Builder builder = new AlertDialog.Builder(DemoFirstPlayerActivity.this);
        builder.setTitle("Permission Denied");
        builder.setMessage("Some permissions are permanently denied. Please enable them in the app settings.");
        builder.setPositiveButton("Settings", new OpenSettingsClickListener(DemoFirstPlayerActivity.this));
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    /**
     * The shared deniedPermissions list is rebuilt on each call; for a handled code it collects
     * every permission whose result is not PERMISSION_GRANTED.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        // Codes 123, 1414 and 1515 open RecordFragment, DemoCatSongActivity and MyWorkActivity
        // once every requested permission is granted. Any other code returns without a dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Clear the list before processing the permissions again
        deniedPermissions.clear();

        // For example, permissions {A, B} with results {granted, denied} leave B in
        // deniedPermissions, so no activity starts and the dialog at the end is shown. An empty
        // grantResults, which Android delivers when the request is interrupted, skips the loop and
        // also reaches the dialog.
        if (requestCode == 123) {
            // Check if any permission was denied
            if (grantResults.length > 0) {
                // The loop indexes grantResults by the permissions count, relying on the two
                // arrays having equal length as Android delivers them.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // Permission is denied, add it to the list
                        deniedPermissions.add(permissions[i]);
                    }
                }

                // If all permissions are granted, proceed to the next activity
                if (deniedPermissions.size() == 0) {
                    // Returning here skips the denied dialog at the end; the other two codes
                    // return the same way.
                    ActivityHelper.startActivity(RecordFragment.class, DemoFirstPlayerActivity.this);
                    return;
                }
            }
        } else if (requestCode == 1414) {
            // Check if any permission was denied
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // Permission is denied, add it to the list
                        deniedPermissions.add(permissions[i]);
                    }
                }

                // If all permissions are granted, proceed to the next activity
                if (deniedPermissions.size() == 0) {
                    ActivityHelper.startActivity(DemoCatSongActivity.class, DemoFirstPlayerActivity.this);
                    return;
                }
            }
        } else if (requestCode == 1515) {
            // Check if any permission was denied
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // Permission is denied, add it to the list
                        deniedPermissions.add(permissions[i]);
                    }
                }

                // If all permissions are granted, proceed to the next activity
                if (deniedPermissions.size() == 0) {
                    ActivityHelper.startActivity(MyWorkActivity.class, DemoFirstPlayerActivity.this);
                    return;
                }
            }
        } else {
            return;
        }

        // Some permissions are still denied
        showPermissionDeniedDialog();
    }
}
