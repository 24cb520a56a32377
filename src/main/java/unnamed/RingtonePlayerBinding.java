/*
 * Holds typed references to the views of the set screen's layout, so the screen reads fields
 * instead of calling findViewById. Every reference is passed in once through the constructor and
 * never changes; getRoot hands back the top RelativeLayout, which the screen uses as its content.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds.NativeAdView;

/**
 * View binding for ringtone_player, the newer set screen: the player, the four set buttons and
 * the native ad area. It only keeps the views that the screen looked up.
 */
public final class RingtonePlayerBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView backImg;
    /**
     * The native ad's view, of the app's own NativeAdView type.
     */
    @NonNull
    public final NativeAdView destinyNativeAds;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final ImageView imgPause;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final RelativeLayout relativeAdsViews;
    @NonNull
    public final FrameLayout relativeBottom;
    @NonNull
    public final SeekBar seekbar;
    /**
     * Each of the four set targets has its own LinearLayout, so each can take its own click
     * listener.
     */
    @NonNull
    public final LinearLayout setAlarm;
    @NonNull
    public final LinearLayout setAsContact;
    @NonNull
    public final LinearLayout setNotification;
    @NonNull
    public final LinearLayout setRingtone;
    @NonNull
    public final TextView songNameTxt;
    @NonNull
    public final TextView currentTimeTxt;
    @NonNull
    public final TextView durationTxt;
    @NonNull
    public final View divider;

    public RingtonePlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImg,
                                 @NonNull NativeAdView destinyNativeAds, @NonNull ImageView imgThumb,
                                 @NonNull ImageView imgPause, @NonNull ImageView imgPlay,
                                 @NonNull RelativeLayout relativeAdsViews, @NonNull FrameLayout relativeBottom,
                                 @NonNull SeekBar seekbar, @NonNull LinearLayout setAlarm,
                                 @NonNull LinearLayout setAsContact, @NonNull LinearLayout setNotification,
                                 @NonNull LinearLayout setRingtone, @NonNull TextView songNameTxt,
                                 @NonNull TextView currentTimeTxt, @NonNull TextView durationTxt, @NonNull View divider) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.destinyNativeAds = destinyNativeAds;
        this.imgThumb = imgThumb;
        this.imgPause = imgPause;
        this.imgPlay = imgPlay;
        this.relativeAdsViews = relativeAdsViews;
        this.relativeBottom = relativeBottom;
        this.seekbar = seekbar;
        this.setAlarm = setAlarm;
        this.setAsContact = setAsContact;
        this.setNotification = setNotification;
        this.setRingtone = setRingtone;
        this.songNameTxt = songNameTxt;
        this.currentTimeTxt = currentTimeTxt;
        this.durationTxt = durationTxt;
        this.divider = divider;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed in as rootView, as ViewBinding requires.
        return rootView;
    }
}
