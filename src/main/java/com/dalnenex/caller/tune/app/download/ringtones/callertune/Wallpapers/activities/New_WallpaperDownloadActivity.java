/*
 * Full-screen pager for browsing wallpapers in one of three modes chosen by the ModelType extra: a
 * category list, saved favourite wallpapers or saved favourite live wallpapers, each parsed from
 * the wallpaperlist JSON extra. Paging records the current index in position and refreshes the
 * download and favourite icons from the file on disk and the Room favourite tables.
 * processWallpaper, reached here from permission results, reuses a file already saved under
 * Downloads or else calls downloadWallpaper and startDownload to fetch it behind a progress sheet.
 * It then scans the file, sets it as wallpaper or opens the crop screen, as flagged. Still images
 * get a home/lock options sheet, and .mp4 files go to VideoWallpaper.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.room.Room;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.bannerAds.BannerAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.UserDatabase;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.RainbowProgressBar;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.VideoWallpaper;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityNewWallpaperDownloadBinding;
import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.ClickHandler;
import unnamed.DismissClickListener;
import unnamed.DownloadExecutor;
import unnamed.DownloadExtra;
import unnamed.DownloadFacade;
import unnamed.DownloadJobRunnable;
import unnamed.DownloadListenerAdapter;
import unnamed.DownloadRuntime;
import unnamed.DownloadTask;
import unnamed.DownloadTaskRecord;
import unnamed.FavLiveWallPagerAdapter;
import unnamed.FavWallItem;
import unnamed.FavWallPagerAdapter;
import unnamed.FavouriteClickListener;
import unnamed.FavouriteItem;
import unnamed.HomeAndLockWallpaperClickListener;
import unnamed.HomeWallpaperClickListener;
import unnamed.JsonConverter;
import unnamed.LoadingBinding;
import unnamed.LocaleHelper;
import unnamed.LockWallpaperClickListener;
import unnamed.ScanCompletedListener;
import unnamed.ShareClickListener;
import unnamed.TaskRegistry;
import unnamed.WallpaperOptionsBinding;
import unnamed.WallpaperPageTransformer;
import unnamed.WallpaperPagerAdapter;

public class New_WallpaperDownloadActivity extends AppCompatActivity {
    /**
     * Category from the intent; it titles the screen and, in WallpaperModel mode, names the
     * subfolder used for downloads and icon checks.
     */
    public String category;
    public ActivityNewWallpaperDownloadBinding binding;
    /**
     * Only the list matching modelType is filled; the other two stay null, and an unknown mode
     * leaves all three null.
     */
    public ArrayList<WallpaperModel.SubDatum> wallpaperList;
    public ArrayList<FavWallItem> favWallList;
    public ArrayList<FavouriteItem> favLiveWallList;
    /**
     * Read from the ModelType extra and compared case-insensitively; it must be non-null, since
     * every branch calls equalsIgnoreCase on it.
     */
    public String modelType;
    /**
     * Applies .mp4 files as live wallpaper when the set-wallpaper flag is on.
     */
    public VideoWallpaper videoWallpaper = new VideoWallpaper();

    /**
     * Room handle, built in onCreate only for the three known modes and used for favourite
     * lookups.
     */
    public UserDatabase database;
    /**
     * Hand-off between DownloadCallback subclasses, which decode into it, and SetWallpaperTask,
     * which reads it; it must be set before a task runs.
     */
    public Bitmap wallpaperBitmap;
    /**
     * Index of the selected page, written by onPageSelected and read by every download, action and
     * permission path to pick the current item.
     */
    public int position = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * Cleared at each downloadWallpaper call; it then holds only the current item's url.
     */
    public ArrayList<String> downloadUrls = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences("language_change", MODE_PRIVATE);
        // Runs ahead of super.onCreate and the layout inflation, so the locale call happens before
        // any view is built.
        LocaleHelper.setLocale(sharedPreferences.getString("check_language", ""), this);
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_new_wallpaper_download, null, false);
        RelativeLayout rootLayout = (RelativeLayout) view;
        ActivityNewWallpaperDownloadBinding viewBinding = null;
        // missingId always holds the id being looked up, so a null lookup leaves the exception
        // below naming that first missing view; with no ivBack, for example, it reports ivBack's
        // resource name.
        int missingId = R.id.bannerView;
        BannerAdView bannerView = ViewBindings.findChildViewById(view, R.id.bannerView);
        if (bannerView != null) {
            missingId = R.id.header;
            // header and llControls are only checked for presence; the binding does not keep them.
            if (ViewBindings.findChildViewById(view, R.id.header) != null) {
                missingId = R.id.ivBack;
                ImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.ivDownload;
                    ImageView ivDownload = ViewBindings.findChildViewById(view, R.id.ivDownload);
                    if (ivDownload != null) {
                        missingId = R.id.ivFavourite;
                        ImageView ivFavourite = ViewBindings.findChildViewById(view, R.id.ivFavourite);
                        if (ivFavourite != null) {
                            missingId = R.id.ivShare;
                            ImageView ivShare = ViewBindings.findChildViewById(view, R.id.ivShare);
                            if (ivShare != null) {
                                missingId = R.id.llControls;
                                if (ViewBindings.findChildViewById(view, R.id.llControls) != null) {
                                    missingId = R.id.relative_bottom1;
                                    FrameLayout relativeBottom = ViewBindings.findChildViewById(view, R.id.relative_bottom1);
                                    if (relativeBottom != null) {
                                        missingId = R.id.tvTitle;
                                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
                                        if (tvTitle != null) {
                                            missingId = R.id.viewPager2;
                                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, R.id.viewPager2);
                                            if (viewPager2 != null) {
                                                viewBinding = new ActivityNewWallpaperDownloadBinding(rootLayout, bannerView, ivBack,
                                                        ivDownload, ivFavourite, ivShare, relativeBottom, tvTitle, viewPager2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = viewBinding;
        setContentView(rootLayout);

        // The banner loads only with a network and a non-empty ad id; otherwise its bottom
        // container is set GONE so it takes no layout space.
        if (AdManager.isNetworkAvailable(this) && !AdManager.bannerId.equals("")) {
            binding.bannerView.loadBanner(this, AdManager.bannerId, new EmptyPageCallback());
        } else {
            binding.relativeBottom1.setVisibility(View.GONE);
        }


        // category must be non-null and at least one character long, since the title code below
        // takes substring(0, 1).
        category = getIntent().getStringExtra("category");
        modelType = getIntent().getStringExtra("ModelType");

        // The same wallpaperlist extra is parsed into the list type for this mode, using the
        // matching type token.
        if (modelType.equalsIgnoreCase("WallpaperModel")) {
            wallpaperList = new JsonConverter().fromJson(getIntent().getStringExtra("wallpaperlist"), new WallpaperListToken().type);
        } else if (modelType.equalsIgnoreCase("FavWall")) {
            favWallList = new JsonConverter().fromJson(getIntent().getStringExtra("wallpaperlist"), new FavWallListToken().type);
        } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
            favLiveWallList = new JsonConverter().fromJson(getIntent().getStringExtra("wallpaperlist"), new FavLiveWallListToken().type);
        }
        // Title formatting. The first letter is upper-cased and the rest lower-cased, underscores
        // become spaces, and each letter run is then capitalised.
        // Example: "LOVE_QUOTES" gives "Love quotes" and then "Love Quotes"; "top_10s" gives "Top
        // 10S".
        String format = category.substring(0, 1).toUpperCase() + category.substring(1).toLowerCase();
        String replace = format.replace("_", " ");
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(replace);
        // appendReplacement copies the text between letter runs unchanged, and appendTail adds
        // whatever follows the last run.
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        binding.tvTitle.setText(matcher.appendTail(stringBuffer).toString());


        if (modelType.equalsIgnoreCase("WallpaperModel")) {
            // onPageSelected queries this database on the UI thread, which allowMainThreadQueries
            // permits; each mode opens the same database name.
            database = Room.databaseBuilder(getApplicationContext(), UserDatabase.class, "DATABASE_NAME_RINGTONE").allowMainThreadQueries().build();

            WallpaperPagerAdapter myAdapter = new WallpaperPagerAdapter(this, wallpaperList);
            binding.viewPager2.setAdapter(myAdapter);


            // With clipping off, the pager draws pages outside its padding, so transformed
            // neighbouring pages stay visible.
            binding.viewPager2.setClipToPadding(false);
            binding.viewPager2.setClipChildren(false);
            // Keeps every page alive; the list must be non-empty, because ViewPager2 accepts only
            // a positive limit or its default constant.
            binding.viewPager2.setOffscreenPageLimit(wallpaperList.size());
            // Child 0 of a ViewPager2 is its internal RecyclerView; this turns off the overscroll
            // glow at both ends.
            binding.viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

            // A 40 px gap between pages is combined with WallpaperPageTransformer, applied in that
            // order.
            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            compositePageTransformer.addTransformer(new MarginPageTransformer(40));
            compositePageTransformer.addTransformer(WallpaperPageTransformer.INSTANCE);
            binding.viewPager2.setPageTransformer(compositePageTransformer);

            // Only onPageSelected does work; the other two overrides just call super.
            binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    // Stores the page for later actions, then refreshes both icons for this item.
                    New_WallpaperDownloadActivity.this.position = position;
                    // The file name is the text after the last slash; for example, a/b/sea.jpg
                    // gives sea.jpg.
                    String substring = wallpaperList.get(position).image_data.substring(wallpaperList.get(position).image_data.lastIndexOf("/")).substring(1);
                    File file;
                    // .mp4 files sit under Live Wallpaper and others under Wallpaper, each in a
                    // subfolder named by the activity category, which is the same layout
                    // processWallpaper and startDownload write to.
                    if (substring.endsWith(".mp4")) {
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + category + "/" + substring);
                    } else {
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + category + "/" + substring);
                    }

                    // A file already on disk shows the done icon; otherwise the download icon is
                    // shown.
                    if (file.exists()) {
                        binding.ivDownload.setImageResource(R.drawable.ic_done);
                    } else {
                        binding.ivDownload.setImageResource(R.drawable.ic_download_1);
                    }

                    // Favourite state is looked up by the full url, in the live table for .mp4 and
                    // in the still table otherwise.
                    if (wallpaperList.get(position).image_data.endsWith(".mp4")) {
                        if (database.getFavLiveWallDao().isFavourite(wallpaperList.get(position).image_data)) {
                            binding.ivFavourite.setImageResource(R.drawable.favourite);
                        } else {
                            binding.ivFavourite.setImageResource(R.drawable.ic_favourite);
                        }

                    } else {
                        if (database.getFavWallDao().isFavourite(wallpaperList.get(position).image_data)) {
                            binding.ivFavourite.setImageResource(R.drawable.favourite);
                        } else {
                            binding.ivFavourite.setImageResource(R.drawable.ic_favourite);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                }
            });


        } else if (modelType.equalsIgnoreCase("FavWall")) {
            // FavWall mode uses the same pager setup, over saved favourite items.
            database = Room.databaseBuilder(getApplicationContext(), UserDatabase.class, "DATABASE_NAME_RINGTONE").allowMainThreadQueries().build();

            FavWallPagerAdapter myAdapter = new FavWallPagerAdapter(this, favWallList);
            binding.viewPager2.setAdapter(myAdapter);


            binding.viewPager2.setClipToPadding(false);
            binding.viewPager2.setClipChildren(false);
            binding.viewPager2.setOffscreenPageLimit(favWallList.size());
            binding.viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            compositePageTransformer.addTransformer(new MarginPageTransformer(40));
            compositePageTransformer.addTransformer(WallpaperPageTransformer.INSTANCE);
            binding.viewPager2.setPageTransformer(compositePageTransformer);

            binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);

                    New_WallpaperDownloadActivity.this.position = position;
                    String substring = favWallList.get(position).imageUrl.substring(favWallList.get(position).imageUrl.lastIndexOf("/")).substring(1);
                    File file;
                    // Each favourite item carries its own category, which names the subfolder;
                    // this mode always checks the Wallpaper folder.
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + favWallList.get(position).category + "/" + substring);

                    if (file.exists()) {
                        binding.ivDownload.setImageResource(R.drawable.ic_done);
                    } else {
                        binding.ivDownload.setImageResource(R.drawable.ic_download_1);
                    }

                    // Favourite state here comes from the still-wallpaper table only.
                    if (database.getFavWallDao().isFavourite(favWallList.get(position).imageUrl)) {
                        binding.ivFavourite.setImageResource(R.drawable.favourite);
                    } else {
                        binding.ivFavourite.setImageResource(R.drawable.ic_favourite);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                }
            });


        } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
            // FavLiveWall mode uses the same pager setup, over saved live items.
            database = Room.databaseBuilder(getApplicationContext(), UserDatabase.class, "DATABASE_NAME_RINGTONE").allowMainThreadQueries().build();
            FavLiveWallPagerAdapter myAdapter = new FavLiveWallPagerAdapter(this, favLiveWallList);
            binding.viewPager2.setAdapter(myAdapter);


            binding.viewPager2.setClipToPadding(false);
            binding.viewPager2.setClipChildren(false);
            binding.viewPager2.setOffscreenPageLimit(favLiveWallList.size());
            binding.viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            compositePageTransformer.addTransformer(new MarginPageTransformer(40));
            compositePageTransformer.addTransformer(WallpaperPageTransformer.INSTANCE);
            binding.viewPager2.setPageTransformer(compositePageTransformer);

            binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    New_WallpaperDownloadActivity.this.position = position;
                    String substring = favLiveWallList.get(position).imageUrl.substring(favLiveWallList.get(position).imageUrl.lastIndexOf("/")).substring(1);
                    File file;
                    // Always looks in Live Wallpaper, under the item's own category.
                    file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + favLiveWallList.get(position).category + "/" + substring);
                    if (file.exists()) {
                        binding.ivDownload.setImageResource(R.drawable.ic_done);
                    } else {
                        binding.ivDownload.setImageResource(R.drawable.ic_download_1);
                    }
                    // Favourite state here comes from the live-wallpaper table only.
                    if (database.getFavLiveWallDao().isFavourite(favLiveWallList.get(position).imageUrl)) {
                        binding.ivFavourite.setImageResource(R.drawable.favourite);
                    } else {
                        binding.ivFavourite.setImageResource(R.drawable.ic_favourite);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    super.onPageScrollStateChanged(state);

                }
            });
        }


        // Each listener receives this activity and the constant 2; the actions themselves are
        // defined in those classes.
        binding.ivBack.setOnClickListener(new BackClickListener(this, 2));
        binding.ivDownload.setOnClickListener(new ClickHandler(this, 2));
        binding.ivShare.setOnClickListener(new ShareClickListener(this, 2));
        binding.ivFavourite.setOnClickListener(new FavouriteClickListener(this, 2));
    }

    /**
     * Runs the flagged actions on the current item's file, downloading it first when it is absent.
     * A network is required even for a saved file, because that check comes first. WallpaperModel
     * uses folder for the subfolder, while the favourite modes use the item's category;
     * onRequestPermissionsResult also passes that category as folder, so a later download lands in
     * the same place. When the file exists, the flags run in order: scan, then set wallpaper, then
     * crop.
     */
    public final void processWallpaper(String folder, Boolean scanMediaFile, Boolean setWallPaper, Boolean isCrop) {
        if (modelType.equalsIgnoreCase("WallpaperModel")) {
            if (AdManager.isNetworkAvailable(this)) {
                String fileName = wallpaperList.get(position).image_data.substring(wallpaperList.get(position).image_data.lastIndexOf("/")).substring(1);
                File directory;
                if (fileName.endsWith(".mp4")) {
                    // The subfolder is created ahead of the existence check, so it is present for
                    // both branches below.
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + folder);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                } else {
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + folder);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                }
                File wallpaperFile = new File(directory.getAbsolutePath() + "/" + fileName);
                // The file is already saved, so it is acted on at once; after a download, the same
                // three flags are applied in startDownload's onResult instead.
                if (wallpaperFile.exists()) {
                    if (scanMediaFile) {
                        scanMediaFile(wallpaperFile.getAbsolutePath());
                    }
                    if (setWallPaper) {
                        // An .mp4 becomes a live wallpaper; a still image opens the home/lock
                        // options sheet.
                        if (wallpaperFile.getAbsolutePath().endsWith(".mp4")) {

                            videoWallpaper.applyLiveWallpaper(this, wallpaperFile.getAbsolutePath());
                        } else {
                            showWallpaperOptions(wallpaperFile.getAbsolutePath());
                        }
                    }
                    if (isCrop) {
                        // The crop screen receives the absolute file path in the path extra.
                        Intent intent = new Intent(this, New_CropWallpaperActivity.class);
                        intent.putExtra("path", wallpaperFile.getAbsolutePath());
                        startActivity(intent);
                        return;
                    }
                    return;
                }
                // The file is absent, so the flags travel through downloadWallpaper to the result
                // callback in startDownload.
                downloadWallpaper(folder, scanMediaFile, setWallPaper, isCrop);
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
            return;
        } else if (modelType.equalsIgnoreCase("FavWall")) {
            if (AdManager.isNetworkAvailable(this)) {
                String fileName = favWallList.get(position).imageUrl.substring(favWallList.get(position).imageUrl.lastIndexOf("/")).substring(1);
                File directory;
                if (fileName.endsWith(".mp4")) {
                    // Favourite items carry their own category, which names the subfolder here in
                    // place of folder.
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + favWallList.get(position).category);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                } else {
                    directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + favWallList.get(position).category);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                }
                File wallpaperFile = new File(directory.getAbsolutePath() + "/" + fileName);
                if (wallpaperFile.exists()) {
                    if (scanMediaFile) {
                        scanMediaFile(wallpaperFile.getAbsolutePath());
                    }
                    if (setWallPaper) {
                        if (wallpaperFile.getAbsolutePath().endsWith(".mp4")) {
                            videoWallpaper.applyLiveWallpaper(this, wallpaperFile.getAbsolutePath());
                        } else {
                            showWallpaperOptions(wallpaperFile.getAbsolutePath());
                        }
                    }
                    if (isCrop) {
                        Intent intent = new Intent(this, New_CropWallpaperActivity.class);
                        intent.putExtra("path", wallpaperFile.getAbsolutePath());
                        startActivity(intent);
                    }
                } else {
                    downloadWallpaper(folder, scanMediaFile, setWallPaper, isCrop);
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
            }
        } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
            if (AdManager.isNetworkAvailable(this)) {
                String fileName = favLiveWallList.get(position).imageUrl.substring(favLiveWallList.get(position).imageUrl.lastIndexOf("/")).substring(1);
                // Live favourites always use the Live Wallpaper folder.
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + favLiveWallList.get(position).category);
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                File wallpaperFile = new File(directory.getAbsolutePath() + "/" + fileName);
                if (wallpaperFile.exists()) {
                    if (scanMediaFile) {
                        scanMediaFile(wallpaperFile.getAbsolutePath());
                    }
                    if (setWallPaper) {
                        // No suffix check is made: every item in this mode is applied as a live
                        // wallpaper.
                        videoWallpaper.applyLiveWallpaper(this, wallpaperFile.getAbsolutePath());
                    }
                    if (isCrop) {
                        Intent intent = new Intent(this, New_CropWallpaperActivity.class);
                        intent.putExtra("path", wallpaperFile.getAbsolutePath());
                        startActivity(intent);
                        return;
                    }
                    return;
                }
                downloadWallpaper(folder, scanMediaFile, setWallPaper, isCrop);
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a non-cancelable progress sheet and starts the download of the current item; the sheet
     * is dismissed in startDownload's onResult. If the progress layout lacks pbProgress or
     * tvPercent, it throws NullPointerException naming the missing view, using the same missingId
     * pattern as onCreate.
     */
    public final void downloadWallpaper(String folder, Boolean scanMediaFile, Boolean setWallPaper, Boolean isCrop) {
        // Cleared first so urls from an earlier download are not started again.
        downloadUrls.clear();
        View view = getLayoutInflater().inflate(R.layout.dialog_download_progress, null, false);
        int missingId = R.id.pbProgress;
        RainbowProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.pbProgress);
        if (progressBar != null) {
            missingId = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(view, R.id.tvPercent);
            if (tvPercent != null) {
                RelativeLayout root = (RelativeLayout) view;
                LoadingBinding progressBinding = new LoadingBinding(root, progressBar, tvPercent);
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.full_screen_dialog);
                bottomSheetDialog.setContentView(root);
                // setCancelable(false) keeps the sheet up until the result callback dismisses it.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.show();
                if (modelType.equalsIgnoreCase("WallpaperModel")) {
                    // Only one url is added, so the loop below runs exactly once.
                    downloadUrls.addAll(Collections.singletonList(wallpaperList.get(position).image_data));
                    for (int i = 0; i < downloadUrls.size(); i++)
                        startDownload(downloadUrls.get(i), folder, scanMediaFile, setWallPaper, isCrop, bottomSheetDialog, progressBinding);
                } else if (modelType.equalsIgnoreCase("FavWall")) {
                    downloadUrls.addAll(Collections.singletonList(favWallList.get(position).imageUrl));
                    for (int i = 0; i < downloadUrls.size(); i++) {
                        startDownload(downloadUrls.get(i), folder, scanMediaFile, setWallPaper, isCrop, bottomSheetDialog, progressBinding);
                    }
                } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
                    downloadUrls.addAll(Collections.singletonList(favLiveWallList.get(position).imageUrl));
                    for (int i = 0; i < downloadUrls.size(); i++) {
                        startDownload(downloadUrls.get(i), folder, scanMediaFile, setWallPaper, isCrop, bottomSheetDialog, progressBinding);
                    }
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Continues the action whose permission request just finished. Each request code maps to a
     * flag set for processWallpaper: 123 download only, 1212 crop, 1111 set wallpaper, 2222 scan
     * into the media store. Any refused permission, or an empty result array as when the request
     * is interrupted, ends at showPermissionDeniedDialog. Unknown codes and unknown modes return
     * without any dialog.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared on each call so refusals from an earlier result do not carry over.
        permissionsDenied.clear();

        if (requestCode == 123) {
            if (grantResults.length > 0) {
                // grantResults[index] answers permissions[index]; each refused one is collected.
                for (int index = 0; index < permissions.length; index++) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        permissionsDenied.add(permissions[index]);
                    }
                }
                if (permissionsDenied.size() == 0) {
                    String wallpaperName;
                    if (modelType.equalsIgnoreCase("WallpaperModel")) {
                        // The folder is the activity category in WallpaperModel mode, and the
                        // current item's category otherwise.
                        wallpaperName = category;
                    } else if (modelType.equalsIgnoreCase("FavWall")) {
                        wallpaperName = favWallList.get(position).category;
                    } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
                        wallpaperName = favLiveWallList.get(position).category;
                    } else {
                        return;
                    }
                    // Download only: all three flags are false.
                    processWallpaper(wallpaperName, false, false, false);
                    return;
                }
            }
        } else if (requestCode == 1212) {
            if (grantResults.length > 0) {
                for (int index = 0; index < permissions.length; index++) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        permissionsDenied.add(permissions[index]);
                    }
                }
                if (permissionsDenied.size() == 0) {
                    String wallpaperName;
                    if (modelType.equalsIgnoreCase("WallpaperModel")) {
                        wallpaperName = category;
                    } else if (modelType.equalsIgnoreCase("FavWall")) {
                        wallpaperName = favWallList.get(position).category;
                    } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
                        wallpaperName = favLiveWallList.get(position).category;
                    } else {
                        return;
                    }
                    processWallpaper(wallpaperName, false, false, true);
                    return;
                }
            }
        } else if (requestCode == 1111) {
            if (grantResults.length > 0) {
                for (int index = 0; index < permissions.length; index++) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        permissionsDenied.add(permissions[index]);
                    }
                }
                if (permissionsDenied.size() == 0) {
                    String wallpaperName;
                    if (modelType.equalsIgnoreCase("WallpaperModel")) {
                        wallpaperName = category;
                    } else if (modelType.equalsIgnoreCase("FavWall")) {
                        wallpaperName = favWallList.get(position).category;
                    } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
                        wallpaperName = favLiveWallList.get(position).category;
                    } else {
                        return;
                    }
                    processWallpaper(wallpaperName, false, true, false);
                    return;
                }
            }
        } else if (requestCode == 2222) {
            if (grantResults.length > 0) {
                for (int index = 0; index < permissions.length; index++) {
                    if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                        permissionsDenied.add(permissions[index]);
                    }
                }
                if (permissionsDenied.size() == 0) {
                    String wallpaperName;
                    if (modelType.equalsIgnoreCase("WallpaperModel")) {
                        wallpaperName = category;
                    } else if (modelType.equalsIgnoreCase("FavWall")) {
                        wallpaperName = favWallList.get(position).category;
                    } else if (modelType.equalsIgnoreCase("FavLiveWall")) {
                        wallpaperName = favLiveWallList.get(position).category;
                    } else {
                        return;
                    }
                    processWallpaper(wallpaperName, true, false, false);
                    return;
                }
            }
        } else {
            return;
        }
        // Reached when a known code had an empty result or at least one refusal.
        showPermissionDeniedDialog();
    }

    /**
     * Raw list of the permission names refused in the latest result, reset at the start of
     * onRequestPermissionsResult.
     */
    public ArrayList permissionsDenied = new ArrayList();

    /**
     * Returns false at the first permission not granted; an empty array returns true.
     */
    public final boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Configures a download task for wallUrl into the subfolder named by folder and submits it.
     * One listener drives the progress sheet and, on completion, applies the same scan, set and
     * crop flags as processWallpaper. Nothing is submitted when a task for the same url is already
     * registered.
     */
    @SuppressLint("SdCardPath")
    public final void startDownload(String wallUrl, String folder, Boolean scanMediaFile, Boolean setWallPaper, Boolean isCrop, BottomSheetDialog bottomSheetDialog, LoadingBinding progressBinding) {
        File file;
        // substring keeps the leading slash, so substring(1) below is the bare name; for example,
        // a/b/clip.mp4 gives /clip.mp4 and then clip.mp4.
        String substring = wallUrl.substring(wallUrl.lastIndexOf("/"));
        if (substring.substring(1).endsWith(".mp4")) {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Live Wallpaper/" + folder);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Set Hello Caller Ringtone/Wallpaper/" + folder);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        // Build the download task from the shared default task, targeting the folder above
        DownloadFacade.getInstance(this);
        String absolutePath = file.getAbsolutePath();
        // getInstance has been called just above, before this static context field is read.
        Context appContext = DownloadFacade.context;
        DownloadRuntime runtime = DownloadRuntime.INSTANCE;
        DownloadTask task;
        // Under the runtime lock the shared default task is created once and then cloned, so each
        // download works on a clone rather than the shared defaultTask.
        synchronized (runtime) {
            if (runtime.defaultTask == null) {
                runtime.createDefaultTask();
            }
            task = runtime.defaultTask.clone();
        }
        task.context = appContext.getApplicationContext();
        // url holds the directory path here and is replaced by wallUrl before the listeners are
        // attached.
        task.url = absolutePath;
        File targetFile = new File(file, "");
        // If creating the target throws IOException, the labeled block is left early, which skips
        // the target and storage settings; the task is still configured and submitted.
        target:
        {
            if (!targetFile.exists()) {
                try {
                    File parentFile = targetFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    targetFile.createNewFile();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                    break target;
                }
            }
            task.targetFile = targetFile;
            // authority is set empty here, so the isEmpty check below always takes the
            // setUseAuthority(false) branch.
            task.authority = "";
            String targetPath = targetFile.getAbsolutePath();
            Context context = task.context;
            // Targets inside the app cache's download folder count as internal; the Downloads
            // paths built above lie outside it, so isExternalTarget becomes true.
            File cacheDownloadDir = new File(context.getCacheDir(), "download");
            if (!cacheDownloadDir.exists()) {
                cacheDownloadDir.mkdirs();
            }
            if (targetPath.startsWith(cacheDownloadDir.getAbsolutePath())) {
                task.isExternalTarget = false;
            } else {
                if (!TextUtils.isEmpty(task.authority)) {
                    task.setUseAuthority(true);
                } else {
                    task.setUseAuthority(false);
                }
                task.isExternalTarget = true;
            }
        }
        task.autoOpen = false;
        task.quickProgress = true;
        task.url = wallUrl;
        DownloadListenerAdapter listener = new DownloadListenerAdapter() {
            public final void onProgress(String url, long downloadedBytes, long totalBytes, long unused) {
                // The percent is downloaded over total times 100, truncated to int: 512 of 2048
                // bytes gives 25, shown as 25%.
                int progress = (int) ((float) downloadedBytes / totalBytes * 100.0f);
                Log.e("axxxxx", "onProgress: " + progress);
                progressBinding.progressBar.setProgress(progress);
                progressBinding.label.setText(progress + "%");
            }

            @SuppressLint("ObsoleteSdkInt")
            public final void onResult(Throwable th, Uri uri, String str2, DownloadExtra source) {
                // Runs for every outcome. A failure (th set) shows the error toast; otherwise the
                // icon is set to done and the flagged actions run with the saved file's path.
                bottomSheetDialog.dismiss();
                // The download button is re-enabled whatever the outcome.
                binding.ivDownload.setEnabled(true);
                if (th != null) {
                    Toast.makeText(New_WallpaperDownloadActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    return;
                }
                String path = String.valueOf(uri).replace("file://", "").replaceAll("%20", " ");
                binding.ivDownload.setImageResource(R.drawable.ic_done);
                if (scanMediaFile) {
                    scanMediaFile(path);
                }
                if (setWallPaper) {
                    if (path.endsWith(".mp4")) {
                        videoWallpaper.applyLiveWallpaper(New_WallpaperDownloadActivity.this, path);
                    } else {
                        showWallpaperOptions(path);
                    }
                }
                if (isCrop) {
                    Intent intent = new Intent(New_WallpaperDownloadActivity.this, New_CropWallpaperActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }
        };
        // One listener object serves as the download, progress and status listener.
        task.downloadListener = listener;
        task.progressListener = listener;
        task.statusListener = listener;

        // Enqueue the task unless one for the same url is already registered
        DownloadFacade.getInstance(task.context);
        // context must be non-null and url non-empty, otherwise a NullPointerException is thrown.
        Objects.requireNonNull(task.context, "context can't be null .");
        if (TextUtils.isEmpty(task.url)) {
            throw new NullPointerException("url can't be empty .");
        }
        DownloadExecutor downloadExecutor = DownloadExecutor.Holder.INSTANCE;
        if (!TextUtils.isEmpty(task.url)) {
            // Lookup and registration happen under the executor lock, so two calls for the same
            // url cannot both register.
            synchronized (downloadExecutor.lock) {
                TaskRegistry registry = TaskRegistry.Holder.INSTANCE;
                String taskUrl = task.url;
                // An already-registered url is only logged; no second download starts for it.
                if (!TextUtils.isEmpty(taskUrl) && registry.tasks.get(taskUrl) != null) {
                    Log.e(DownloadExecutor.TAG, "task exists:" + task.url);
                } else {
                    DownloadTaskRecord record = new DownloadTaskRecord();
                    record.task = task;
                    record.notifyId = task.notifyId;
                    record.connectTimeOut = task.connectTimeOut;
                    record.blockMaxTime = task.blockMaxTime;
                    record.downloadTimeOut = task.downloadTimeOut;
                    // reportsProgress is true here, since progressListener was set above.
                    record.reportsProgress = task.progressEnabled || task.progressListener != null;
                    String key = task.url;
                    if (key != null) {
                        // The record is registered by url before the job runs; this entry is what
                        // the duplicate check above finds.
                        registry.tasks.put(key, record);
                    }
                    DownloadExecutor.DownloadJob job = downloadExecutor.new DownloadJob(task, record);
                    // The job goes to the executor's thread pool, so startDownload returns before
                    // the download finishes.
                    downloadExecutor.threadPool.execute(new DownloadJobRunnable(job));
                }
            }
        }
    }

    /**
     * Bottom sheet offering home, lock or both for a still image at filePath. Each button's
     * listener receives the sheet and the path, but the home listener takes them in a different
     * argument order from the other two.
     */
    public final void showWallpaperOptions(String filePath) {
        WallpaperOptionsBinding inflate = WallpaperOptionsBinding.inflate(getLayoutInflater());
        RelativeLayout root = inflate.root;
        BottomSheetDialog homeLockDialog = new BottomSheetDialog(this, R.style.full_screen_dialog);
        homeLockDialog.setContentView(root);

        inflate.cancel.setOnClickListener(new DismissClickListener(homeLockDialog, 2));

        inflate.home.setOnClickListener(new HomeWallpaperClickListener(this, filePath, homeLockDialog));

        inflate.lock.setOnClickListener(new LockWallpaperClickListener(this, homeLockDialog, filePath));

        inflate.homeAndLock.setOnClickListener(new HomeAndLockWallpaperClickListener(this, homeLockDialog, filePath));

        homeLockDialog.show();
    }

    /**
     * An empty path shows the error toast instead of scanning. Otherwise the file goes to
     * MediaScannerConnection with null MIME types, so the type is inferred from the file.
     */
    public final void scanMediaFile(String path) {
        if (path.equals("")) {
            Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{path}, null, new ScanCompletedListener(this));
    }

    /**
     * Alert offering to open this app's system details screen, where permissions can be changed;
     * Cancel just closes it.
     */
    public final void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Denied");
        builder.setMessage("Some permissions are permanently denied. Please enable them in the app settings.");
        builder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                Context context = New_WallpaperDownloadActivity.this;
                Objects.requireNonNull(context);
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: uri built from this app's name selects its details page.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }

    /**
     * Ends the activity with finish() and without calling super; SetWallpaperTask calls this after
     * every attempt, so setting a wallpaper closes the screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    /**
     * Inner, non-static base for applying a still image: subclasses decode a file into
     * wallpaperBitmap in loadBitmap and queue SetWallpaperTask in setWallpaper. Subclass
     * constructors must call activity.super(...) to supply the enclosing instance.
     */
    public abstract class DownloadCallback {
        public AppCompatActivity activity;

        public DownloadCallback(AppCompatActivity appCompatActivity) {
            this.activity = appCompatActivity;
        }

        public abstract void loadBitmap();

        /**
         * Hands this callback to a DownloadCompletionRunnable on a new thread, so start returns at
         * once.
         */
        public final void start() {
            new Thread(new DownloadCompletionRunnable(this)).start();
        }

        public abstract void setWallpaper();
    }

    /**
     * Sets wallpaperBitmap on the screen named by params[0], home or lock, off the main thread,
     * then reports the result and closes the activity. Result codes: 1 for success, 0 when
     * setBitmap throws, and the empty string before Android N.
     */
    public final class SetWallpaperTask extends AsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] params) {
            String[] targets = (String[]) params;
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            wallpaperManager.setWallpaperOffsetSteps(0.0f, 0.0f);
            String result;
            // The setBitmap overload that takes a screen flag exists from Android N, hence this
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = "0";
                try {
                    if (targets[0].equals("lock")) {
                        // A null crop hint uses the whole bitmap, true allows backup, and
                        // FLAG_LOCK or FLAG_SYSTEM picks the lock or home screen.
                        wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else if (targets[0].equals("home")) {
                        wallpaperManager.setBitmap(wallpaperBitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else {
                        // Any other target sets the bitmap with no screen flag.
                        wallpaperManager.setBitmap(wallpaperBitmap);
                    }
                    result = "1";
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(New_WallpaperDownloadActivity.this, getResources().getString(R.string.your_device_is_not_capable), Toast.LENGTH_SHORT).show();
                result = "";
            }
            return result;
        }

        @Override
        public final void onPostExecute(@NonNull Object resultObject) {
            String result = (String) resultObject;
            // Only 1 counts as success; 0 and the empty string both show the error toast.
            if (result.equals("1")) {
                Toast.makeText(New_WallpaperDownloadActivity.this, getResources().getString(R.string.wallpaper_set_successfully), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(New_WallpaperDownloadActivity.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

            }
            // Every run finishes the activity through onBackPressed, whatever the result.
            onBackPressed();
            super.onPostExecute(result);
        }
    }
}
