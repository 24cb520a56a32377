/*
 * Main screen with a single "FEATURED" tab, backed by a ViewPager and a TabPagerAdapter, plus an
 * animated favorites icon. Tapping the icon opens MyFavoritesActivity, either directly or through
 * AppState.startActivityWithLoader, depending on AppState.purchased. A back press stops and frees
 * the shared RingtonePlayer.player before the activity finishes, so playback ends when the screen
 * is left.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.AppState;
import unnamed.RingtonePlayer;
import unnamed.TabPagerAdapter;

public class Main2Activity extends AppCompatActivity {

   @Override
   public void onBackPressed() {
      AppState.backPressCount++;
      // The player is paused, stopped, released and then nulled, so later null checks elsewhere
      // find no player instead of a released one.
      if (RingtonePlayer.player!=null){
         RingtonePlayer.player.pause();
         RingtonePlayer.player.stop();
         RingtonePlayer.player.release();
         RingtonePlayer.player = null;
      }
      // finish() takes the place of super.onBackPressed(), so the back count and player cleanup
      // always run before the activity closes.
      finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_main2);
      TabLayout tabLayout = findViewById(R.id.tabLayout);
      ViewPager viewPager = findViewById(R.id.pager);

      tabLayout.addTab(tabLayout.newTab().setText("FEATURED"));
      tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
      // The tab count is read after the single addTab call, so the adapter is created with a count
      // of 1.
      final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
      // Only pager-to-tab syncing is wired here: swiping pages moves the tab indicator.
      viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
      viewPager.setAdapter(adapter);
      final ImageView favoritesIcon = findViewById(R.id.song_favrit);
      // The cast requires the icon's drawable in the layout to be an AnimationDrawable; any other
      // drawable throws ClassCastException here.
      AnimationDrawable animationDrawable = (AnimationDrawable) favoritesIcon.getDrawable();
      animationDrawable.start();
      favoritesIcon.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // Premium users open favorites directly. Everyone else goes through
            // AppState.startActivityWithLoader.
            if (AppState.purchased) {
               startActivity(new Intent(Main2Activity.this, MyFavoritesActivity.class));
            } else {
               AppState.startActivityWithLoader(Main2Activity.this, new Intent(Main2Activity.this, MyFavoritesActivity.class), "Preparing Fevorite");
            }
         }
      });
   }
}
