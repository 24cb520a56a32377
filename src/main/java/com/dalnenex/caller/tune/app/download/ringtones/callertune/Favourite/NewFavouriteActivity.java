/*
 * Screen that shows a tabbed pager of favourites with an optional native ad below it. onCreate
 * inflates the binding, and init wires the pager, the tabs and the back button. The ad is then
 * loaded only when a network is available and the native ad id is non-empty; otherwise the ad area
 * is hidden.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Favourite;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityNewFavouriteBinding;
import unnamed.AdManager;
import unnamed.FavouritePagerAdapter;

public class NewFavouriteActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityNewFavouriteBinding binding;

    public final void init() {

        FavouritePagerAdapter adapter = new FavouritePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        //attach adapter to viewPager


        setContentView((binding = ActivityNewFavouriteBinding.inflate(this.getLayoutInflater())).root);

        FavouritePagerAdapter sectionsPagerAdapter = new FavouritePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(sectionsPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.backButton.setOnClickListener(view -> onBackPressed());
        // setOnClickListener keeps one listener, so this one, which calls finish(), replaces the
        // one set just above.
        binding.backButton.setOnClickListener(view -> finish());


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityNewFavouriteBinding.inflate(getLayoutInflater())).root);
        init();

        if (AdManager.isNetworkAvailable(this) && !AdManager.nativeAdId.equals("")) {
            binding.nativeAdView.loadNativeAd(NewFavouriteActivity.this, AdManager.nativeAdId, new FavouriteAdCallback());
        } else {
            // GONE removes the ad area from layout, so it takes no space when no ad is requested.
            binding.adLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
