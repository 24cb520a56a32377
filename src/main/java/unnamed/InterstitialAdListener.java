/*
 * Passes interstitial ad events on to an AdCallback and manages the ad stored in an
 * InterstitialHolder. On close or failure to show, it either loads a new interstitial into the
 * holder or clears the holder's ad, depending on shouldReload. A successful reload after a close
 * increments loadCount on the shared AdLoaderFactory.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class InterstitialAdListener extends AdapterBase {
    /**
     * Holds loadCount, which only the reload after a close increments.
     */
    public final AdLoaderFactory loadCounter;
    public final Context context;
    public final AdCallback listener;
    /**
     * Receives the current ad through setAd; null means no ad is stored.
     */
    public final InterstitialHolder loaderCallback;
    public final boolean shouldReload;

    @Override
    public final void onAdClosed() {
        AdCallback cb;
        Log.d("", "onAdClosed: ");
        cb = this.listener;
        // Throws NullPointerException when no callback was supplied, before any reload or clearing
        // happens.
        Objects.requireNonNull(cb);

        if (this.shouldReload) {
            // The reload uses the holder's unit id and reports back through an anonymous adapter
            // bound to this listener.
            InterstitialLoader.getInstance().load(
                    this.context,
                    this.loaderCallback.settings.unitId(),
                    new AdapterBase() {
                        @Override
                        public final void onLoadFailed(@Nullable LoadFailure adError) {
                            // A failed reload leaves the holder with no ad.
                            InterstitialAdListener.this.loaderCallback.setAd(null);
                            Objects.requireNonNull(InterstitialAdListener.this.listener);
                        }

                        @Override
                        public final void onAdFailedToShow(@Nullable AdFailure adError) {
                            InterstitialAdListener.this.listener.onError(new LoadAdError(adError));
                        }

                        @Override
                        public final void onAdReceived(@Nullable AdObject ad) {
                            Log.d("", "Admob shouldReloadAds success");
                            InterstitialAdListener.this.loaderCallback.setAd(ad);
                            Objects.requireNonNull(InterstitialAdListener.this.listener);
                            InterstitialAdListener counter = InterstitialAdListener.this;
                            // Counts successful reloads after a close. For example, two closes
                            // each followed by a successful load raise loadCount by 2.
                            counter.loadCounter.loadCount++;
                            Log.e("", "onInterstitialLoad:inter_load " + counter.loadCounter.loadCount);
                        }
                    });
        } else {
            this.loaderCallback.setAd(null);
        }
    }

    @Override
    public final void onAdFailedToShow(@Nullable AdFailure adError) {
        Log.d("", "onAdFailedToShow: ");
        // The error is reported before any reload. A null listener makes this call throw
        // NullPointerException.
        this.listener.onError(new LoadAdError(adError));

        if (this.shouldReload) {
            InterstitialLoader.getInstance().load(
                    this.context,
                    this.loaderCallback.settings.unitId(),
                    new AdapterBase() {
                        @Override
                        public final void onLoadFailed(@Nullable LoadFailure adError) {
                            // Unlike the close path, a failed reload here leaves the holder's ad
                            // untouched.
                            Objects.requireNonNull(InterstitialAdListener.this.listener);
                        }

                        @Override
                        public final void onAdFailedToShow(@Nullable AdFailure adError) {
                            InterstitialAdListener.this.listener.onError(new LoadAdError(adError));
                        }

                        @Override
                        public final void onAdReceived(@Nullable AdObject ad) {
                            Log.d("", "Admob shouldReloadAds success");
                            // This path stores the new ad but does not change loadCount.
                            InterstitialAdListener.this.loaderCallback.setAd(ad);
                            Objects.requireNonNull(InterstitialAdListener.this.listener);
                        }
                    });
        } else {
            this.loaderCallback.setAd(null);
        }
    }

    public InterstitialAdListener(AdLoaderFactory counter, AdCallback listener, Context context,
            InterstitialHolder owner) {
        this.loadCounter = counter;
        this.listener = listener;
        // With this set to false, onAdClosed and onAdFailedToShow take their else branch and clear
        // the holder's ad instead of reloading.
        this.shouldReload = false;
        this.context = context;
        this.loaderCallback = owner;
    }

    @Override
    public final void onAdLoaded() {
        AdCallback cb = this.listener;
        // onAdLoaded and onAdOpened accept a null callback, unlike onAdClosed, onAdFailedToShow
        // and onNextAction.
        if (cb != null) {
            Objects.requireNonNull(cb);
        }
    }

    @Override
    public final void onAdOpened() {
        AdCallback cb = this.listener;
        if (cb != null) {
            cb.onOpened();
        }
    }

    @Override
    public final void onNextAction() {
        Log.d("", "onNextAction: ");
        this.listener.onNext();
    }
}
