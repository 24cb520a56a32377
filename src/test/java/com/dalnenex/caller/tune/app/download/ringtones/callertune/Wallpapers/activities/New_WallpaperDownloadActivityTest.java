/*
 * Covers the wallpaper download pager, opened directly with a JSON list built from paths that
 * ContentServer serves, as a category grid would pass it. Each action is tested through its
 * permission request: download, share, favourite, set and crop for pictures, setting a video as
 * the live wallpaper, and the VideoWallpaper engine when it restarts or loses its surface.
 * Downloads land under Downloads/Set Hello Caller Ringtone. Results are checked on disk, in
 * MediaStore, on icons, in dialogs and in HostWallpaperManager.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.VideoWallpaper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;
import host.HostWallpaperManager;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class New_WallpaperDownloadActivityTest {
    /**
     * Every image_data and thumb_data in the built list starts with BASE, so the favourites table
     * is keyed by BASE plus the path.
     */
    static final String BASE = "https://cdn.example/assets/";
    private final AppHost host = new AppHost();
    private New_WallpaperDownloadActivity pager;

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    /** The pager on wallpapers of the stand-in server, as a category's grid opens it. */
    private void open(String category, String... paths) {
        // The JSON is built by hand: each path becomes the id and, after BASE, the image_data; its
        // thumbnail swaps .mp4 for .jpg, and every item is 9:16 and not premium.
        StringBuilder list = new StringBuilder("[");
        for (String path : paths) {
            String thumb = path.replace(".mp4", ".jpg");
            // A comma is added only once the builder holds more than "[", which separates items
            // without a leading comma; for example two paths give [{...},{...}].
            list.append(list.length() > 1 ? "," : "").append("{\"id\":\"").append(path).append("\",\"image_data\":\"").append(BASE).append(path)
                    .append("\",\"thumb_data\":\"").append(BASE).append(thumb).append("\",\"ratio\":\"9:16\",\"premium\":\"0\"}");
        }
        // The extras match those a category grid sends: the list as a JSON string, the category
        // key, and the model type.
        pager = (New_WallpaperDownloadActivity) host.start(New_WallpaperDownloadActivity.class,
                "wallpaperlist", list.append("]").toString(), "category", category, "ModelType", "WallpaperModel");
    }

    private void grant() {
        // The storage actions wait for the permission result, so each test grants both media
        // permissions and then waits for the download to finish.
        host.grant(true, "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO");
        host.waitFor(500);
    }

    private static File downloads(String path) {
        // Pictures go under a "Wallpaper" subfolder and videos under "Live Wallpaper", each
        // followed by the category and file name, as the paths passed in by the tests show.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Set Hello Caller Ringtone/" + path);
    }

    private static Bitmap served(String path) {
        // Reads the picture straight from the server's data folder, so results can be compared
        // with what was served.
        return BitmapFactory.decodeFile("stubs/standin/data/wallpapers/" + path);
    }

    private static int icon(ImageView view) {
        // The Robolectric shadow gives the resource id that the icon's drawable was created from,
        // which is how the tests tell the download, done and favourite icons apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void downloadsWithProgressIntoTheFolderAndTheMediaStoreThenSwipes() throws Exception {
        open("nature", "wallpaper/nature/forest.jpg", "wallpaper/nature/lake.png");
        // The category key "nature" is shown capitalised as the title.
        assertEquals("Nature", pager.binding.tvTitle.getText().toString());
        host.click(pager.binding.ivDownload);
        grant();

        File saved = downloads("Wallpaper/nature/forest.jpg");
        // The saved file equals the served one byte for byte, so the download writes the raw
        // response without re-encoding it.
        assertArrayEquals(Files.readAllBytes(new File("stubs/standin/data/wallpapers/wallpaper/nature/forest.jpg").toPath()), Files.readAllBytes(saved.toPath()));
        TextView percent = ShadowDialog.getLatestDialog().findViewById(R.id.tvPercent);
        assertEquals("100%", percent.getText().toString());
        // The progress dialog reaches 100% and then closes.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.ic_done, icon(pager.binding.ivDownload));
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data = ?", new String[]{saved.getPath()}, null)) {
            assertEquals(1, row.getCount());
        }

        host.drag(pager.binding.viewPager2, -400);
        assertEquals(1, pager.position);
        // After a swipe to the second item, which is not downloaded, the icon goes back to the
        // download icon, so the icon follows the current page.
        assertEquals(R.drawable.ic_download_1, icon(pager.binding.ivDownload));
    }

    @Test
    public void sharesTheDownloadedWallpaperByItsMediaStoreUri() {
        open("city_lights", "wallpaper/city_lights/night.png");
        host.click(pager.binding.ivShare);
        // The first share tap only downloads the file after the grant; the second tap sends it.
        grant();
        assertTrue(downloads("Wallpaper/city_lights/night.png").exists());

        host.click(pager.binding.ivShare);
        Intent chooser = host.outside.get(host.outside.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND whose stream is a MediaStore images content URI, not a
        // file path.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString().startsWith("content://media/external/images/media/"));
    }

    @Test
    public void favouriteGoesIntoTheTableAndOutAgain() {
        open("nature", "wallpaper/nature/lake.png");
        host.click(pager.binding.ivFavourite);
        assertTrue(pager.database.getFavWallDao().isFavourite(BASE + "wallpaper/nature/lake.png"));
        // The favourite row stores the category key as given, not the capitalised title.
        assertEquals("nature", pager.database.getFavWallDao().getAll().get(0).category);
        assertEquals(R.drawable.favourite, icon(pager.binding.ivFavourite));

        host.click(pager.binding.ivFavourite);
        // A second tap removes the row and restores the empty favourite icon.
        assertTrue(pager.database.getFavWallDao().getAll().isEmpty());
        assertEquals(R.drawable.ic_favourite, icon(pager.binding.ivFavourite));
    }

    @Test
    public void setsThePictureOnTheHomeScreen() {
        open("nature", "wallpaper/nature/forest.jpg");
        host.click(host.byText("Set Wallpaper"));
        grant();
        host.click(host.byText("Home Screen"));
        host.waitFor(500);

        Bitmap home = HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM);
        // A height of 160 shows the wallpaper is the served picture itself, set without cropping
        // or scaling.
        assertEquals(160, home.getHeight());
        assertEquals(served("wallpaper/nature/forest.jpg").getPixel(5, 5), home.getPixel(5, 5));
        assertEquals(0x1B, home.getPixel(5, 5) >> 16 & 0xFF, 2);
        assertNull(HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(host.texts().contains("toast: Wallpaper set successfully"));
        // Setting the home screen closes the pager.
        assertTrue(pager.isFinishing());
    }

    @Test
    public void setsBothScreensOrOpensTheCropScreen() {
        open("city_lights", "wallpaper/city_lights/bridge.png");
        host.click(host.byText("Crop"));
        grant();
        New_CropWallpaperActivity crop = (New_CropWallpaperActivity) host.current();
        // Crop opens the crop screen with the downloaded file's path in the "path" extra.
        assertEquals(downloads("Wallpaper/city_lights/bridge.png").getPath(), crop.getIntent().getStringExtra("path"));
        host.back();

        // The permission is already granted, so Set Wallpaper acts without a new grant.
        host.click(host.byText("Set Wallpaper"));
        host.click(host.byText("Both"));
        host.waitFor(500);
        assertSame(HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM), HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(served("wallpaper/city_lights/bridge.png").getPixel(5, 5), HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK).getPixel(5, 5));
    }

    @Test
    public void setsAVideoAsTheLiveWallpaperPlayingMutedInALoop() throws Exception {
        open("ocean_waves", "live_wallpaper/ocean_waves/waves.mp4");
        host.click(host.byText("Set Wallpaper"));
        grant();

        File video = downloads("Live Wallpaper/ocean_waves/waves.mp4");
        assertTrue(video.exists());
        // A video is set as a live wallpaper through VideoWallpaper, whose engine holds the
        // MediaPlayer checked here.
        MediaPlayer player = ((com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.Class.VideoWallpaper.VideoEngine)
                HostWallpaperManager.liveWallpaper()).mediaPlayer;
        ShadowMediaPlayer shadow = shadowOf(player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertTrue(player.isLooping());
        // A left volume of 0 means the video plays muted, and isLooping means it restarts when it
        // ends.
        assertEquals(0f, shadow.getLeftVolume(), 0);
        assertEquals(1000, player.getDuration());
        // No bitmap wallpaper is set for a video.
        assertNull(HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void theVideoWallpaperStartedAgainWithoutItsPathShowsNoVideo() {
        // After the process ended, the system starts the wallpaper service again: the path is gone.
        VideoWallpaper.videoPath = null;
        VideoWallpaper.VideoEngine engine = (VideoWallpaper.VideoEngine) HostWallpaperManager.setLiveWallpaper(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(host.app, VideoWallpaper.class)));
        // With no path the engine creates no player and reports the problem in a toast instead of
        // throwing.
        assertNull(engine.mediaPlayer);
        assertTrue(host.texts().contains("toast: Video path is null or empty"));
    }

    @Test
    public void theVideoWallpaperHiddenAfterItsSurfaceWentKeepsRunning() {
        open("ocean_waves", "live_wallpaper/ocean_waves/waves.mp4");
        host.click(host.byText("Set Wallpaper"));
        grant();
        VideoWallpaper.VideoEngine engine = (VideoWallpaper.VideoEngine) HostWallpaperManager.liveWallpaper();
        // The surface is destroyed first, so the following visibility changes happen without a
        // surface.
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // Becoming visible again after the surface has gone creates no new player, and neither
        // call throws.
        assertNull(engine.mediaPlayer);
    }

    @Test
    public void aFailedDownloadIsNotMarkedDone() {
        open("nature", "wallpaper/nature/forest.jpg");
        ContentServer.stop();
        host.click(pager.binding.ivDownload);
        grant();
        // With the server stopped, nothing is written and the icon keeps showing download.
        assertFalse(downloads("Wallpaper/nature/forest.jpg").exists());
        assertEquals(R.drawable.ic_download_1, icon(pager.binding.ivDownload));
        assertTrue(host.texts().contains("toast: Something went wrong, please try again"));
    }

    @Test
    public void deniedPermissionsDownloadNothingAndPointToTheSettings() {
        open("nature", "wallpaper/nature/meadow.png");
        host.click(pager.binding.ivDownload);
        // Denying both permissions starts no download.
        host.grant(false, "READ_MEDIA_IMAGES", "READ_MEDIA_VIDEO");

        assertFalse(downloads("Wallpaper/nature/meadow.png").exists());
        assertTrue(host.texts().contains("Permission Denied"));
        host.click(host.byText("Settings"));
        Intent settings = host.outside.get(host.outside.size() - 1);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The Settings button of the denial dialog opens this app's details page in the system
        // settings, addressed by its package name.
        assertEquals("package:" + host.app.getPackageName(), settings.getDataString());
    }
}
