/*
 * Holds one shared request queue and image loader for the wallpaper screens, and defines the
 * server endpoints they call. The first call to getInstance builds both from the application
 * context, and later calls return that same instance whatever context they pass in. Requests go
 * through addToRequestQueue, optionally tagged so that cancelAll can later select them with a
 * filter. Decoded images are kept in a small in-memory LRU cache.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import unnamed.RequestCache;
import unnamed.RequestQueue;
import unnamed.RequestQueueManager;
import unnamed.VolleyRequest;

public class VolleySingleton {
    private static final String TAG = "VolleySingleton";

    private static final String API_PART = "free_ringtone_maker/setcaller_wallpaper.php";

    private static final String API_PART_CAT = "free_ringtone_maker/setcaller_wallpapercat.php";

    public static final String WALLPAPERS_URL = "http://www.wallpaper-host.example/";

    /**
     * Formats to exactly the same string as CATEGORIES_URL below.
     */
    public static final String CATEGORIES_API_URL = String.format("%s%s?action=categories", WALLPAPERS_URL, API_PART_CAT);

    public static final String CATEGORIES_URL = "http://www.wallpaper-host.example/free_ringtone_maker/setcaller_wallpapercat.php?action=categories";

    public static final String WALLPAPERS_API_URL = String.format("%s%s", WALLPAPERS_URL, API_PART);

    public static final String CATEGORY_IMAGE_URL = String.format("%simages/black_cat/", WALLPAPERS_URL);
    public static final String PAGES_URL = String.format("%simages/pages", WALLPAPERS_URL);

    private final RequestQueue mRequestQueue;
    private final ImageLoader mImageLoader;
    private static VolleySingleton mInstance;

    /**
     * Uses the application context, so the singleton does not keep a reference to the Activity
     * that first asked for it.
     */
    private VolleySingleton(Context context) {
        mRequestQueue = RequestQueueManager.newQueue(context.getApplicationContext());
        mImageLoader = new ImageLoader(mRequestQueue, new VolleyImageCache());
    }

    public static VolleySingleton getInstance(Context context) {
        // Locking on the class makes creation happen once even if several threads call at the same
        // time.
        synchronized (VolleySingleton.class) {
            if (mInstance == null) {
                mInstance = new VolleySingleton(context);
            }
            return mInstance;
        }
    }

    public RequestCache getCache() {
        return mRequestQueue.cache;
    }

    /**
     * Sets the tag before queuing, so a RequestFilter given to cancelAll can match on it.
     */
    public <T> void addToRequestQueue(VolleyRequest<T> request, Object tag) {
        request.tag = tag;
        mRequestQueue.add(request);
    }

    public <T> void addToRequestQueue(VolleyRequest<T> request) {
        mRequestQueue.add(request);
    }

    public void cancelAll(RequestQueue.RequestFilter filter) {
        // Holds the monitor of the queue's current request set while walking it, and cancels every
        // request the filter accepts. Requests the filter rejects keep running.
        synchronized (mRequestQueue.currentRequests) {
            for (VolleyRequest<?> request : mRequestQueue.currentRequests) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    public static class VolleyImageCache implements ImageLoader.ImageCache {
        private static final int IMAGE_CACHE_SIZE = 12;

        private final LruCache<String, Bitmap> cache;

        private VolleyImageCache() {
            // LruCache's default size counts each bitmap as 1, so this holds 12 images, not 12
            // bytes, and evicts the least recently used one beyond that.
            cache = new LruCache<>(IMAGE_CACHE_SIZE);
        }

        @Override
        public Bitmap getBitmap(String key) {
            return cache.get(key);
        }

        @Override
        public void putBitmap(String key, Bitmap bitmap) {
            cache.put(key, bitmap);
        }
    }

}
