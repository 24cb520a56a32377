/*
 * Shows a screen of promoted content: an auto-scrolling banner pager with a dots indicator on top
 * and a three-column grid below, both drawn from the shared AppState.contentItems list. On
 * creation, if that list is missing or empty, it is replaced and a POST request is queued through
 * RequestQueueManager, with response and error listeners built around this activity. If the list
 * already has items, setupViews builds the screen at once. The back arrow closes the activity, and
 * back presses are counted in AppState.backPressCount.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.More_App;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;

import unnamed.AppState;
import unnamed.BannerPagerAdapter;
import unnamed.ContentGridAdapter;
import unnamed.ContentItem;
import unnamed.JsonErrorListener;
import unnamed.JsonRequest;
import unnamed.JsonResponseListener;
import unnamed.RequestQueueManager;

public class PlayStoreActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);

        SharedPreferences sh = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor myEdit = sh.edit();

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        if (AppState.contentItems == null)
            AppState.contentItems = new ArrayList<>();
        // Only an empty list triggers the network request; a non-empty list from an earlier visit
        // is reused without fetching again, and on the request path no views are set up here.
        if (AppState.contentItems.size() < 1) {
            AppState.contentItems = new ArrayList<>();
            JsonRequest request = new JsonRequest(this, Request.Method.POST,
                    "https://www.thevidmix.com/third_party_service/app_service.php",
                    new JsonResponseListener(this, this),
                    new JsonErrorListener(this));
            RequestQueueManager.getInstance(this).add(request);
        } else {
            setupViews();
        }
    }
    /**
     * Public, and reads AppState.contentItems at call time, so it can run after the list has been
     * filled. The pager and indicator are always set up, but the grid only gets a layout manager
     * and adapter when the list has items.
     */
    public final void setupViews(){
        AutoScrollViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.startAutoScroll();
        // Pages advance every 3000 ms, wrap from the last page back to the first because of
        // setCycle(true), and stop scrolling while the user touches the pager.
        viewpager. setInterval(3000L);
        viewpager. setCycle(true);
        viewpager. setStopScrollWhenTouch(true);
        viewpager.setAdapter(new BannerPagerAdapter(getSupportFragmentManager()));

        DotsIndicator dotsIndicator = findViewById(R.id.dots_indicator);
        dotsIndicator.setViewPager(viewpager);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // With 10 items the grid receives indexes 4 to 9, which is six cells in two rows of three;
        // with four or fewer items the adapter gets an empty list.
        ArrayList<ContentItem> normalItems = new ArrayList<>();
        if (AppState.contentItems != null && AppState.contentItems.size() > 0) {
            // The grid shows the items after the first four
            for (int i = 4; i < AppState.contentItems.size(); i++) {
                normalItems.add(AppState.contentItems.get(i));
            }
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            ContentGridAdapter contentAdapter = new ContentGridAdapter(this, normalItems);
            recyclerView.setAdapter(contentAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Incremented after super, which finishes the activity.
        AppState.backPressCount++;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
}
