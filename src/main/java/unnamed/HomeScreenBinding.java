/*
 * Holds direct references to the views of the home screen layout so callers do not look them up
 * again. inflate builds the layout with no parent, finds each child by id under the root, and
 * passes all of them to the constructor. getRoot returns the drawer at the top of that tree, which
 * the caller then attaches or sets as its content. The binding only keeps references; it sets no
 * listeners, text or visibility on any view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.bannerAds.BannerAdView;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HomeScreenBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final BannerAdView bannerView;
    @NonNull
    public final FrameLayout coordinatorLayoutMain;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView eivDrawerImg;
    @NonNull
    public final RelativeLayout favourite;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    public final RelativeLayout liveWallpaper;
    @NonNull
    public final RelativeLayout llLanguage;
    @NonNull
    public final ShimmerFrameLayout llLivewallpapershimmer;
    @NonNull
    public final ShimmerFrameLayout llRingtonesimmer;
    @NonNull
    public final ImageView llinMyNameRington;
    @NonNull
    public final RelativeLayout llinMycreation;
    @NonNull
    public final ImageView llinMycreation1;
    @NonNull
    public final LinearLayout llnNodata;
    @NonNull
    public final LinearLayout llnSomethingwrong;
    @NonNull
    public final ShimmerFrameLayout llwallpapershimmer;
    @NonNull
    public final RelativeLayout mynameRingtone;
    @NonNull
    public final RelativeLayout privecyPolicy;
    @NonNull
    public final RelativeLayout rate;
    @NonNull
    public final RelativeLayout record;
    @NonNull
    public final RelativeLayout relMain;
    @NonNull
    public final FrameLayout relativeBottom1;
    @NonNull
    public final RelativeLayout ringtone;
    @NonNull
    public final RelativeLayout rlTuneRingtone;
    @NonNull
    public final RecyclerView rvLivewallpaper;
    @NonNull
    public final RecyclerView rvPopularCollection;
    @NonNull
    public final RecyclerView rvRingtone;
    @NonNull
    public final RelativeLayout share;
    @NonNull
    public final TextView tvMoreLiveWallpaper;
    @NonNull
    public final TextView tvMoreRingTone;
    @NonNull
    public final TextView tvMoreWallpaper;
    @NonNull
    public final TextView tvTaptostart;
    @NonNull
    public final TextView tvTryagain;
    @NonNull
    public final TextView tvTrysomethingwrong;
    @NonNull
    public final TextView tvTuneRecord;
    @NonNull
    public final TextView tvVersioncode;
    @NonNull
    public final View view;
    @NonNull
    public final RelativeLayout wallpaper;

    /**
     * Arguments are assigned in declaration order. Many neighbours share a type, such as the
     * RelativeLayout fields, so a swapped argument still compiles and would bind the wrong view.
     */
    public HomeScreenBinding(
            @NonNull DrawerLayout rootView,
            @NonNull BannerAdView bannerView,
            @NonNull FrameLayout coordinatorLayoutMain,
            @NonNull DrawerLayout drawerLayout,
            @NonNull ImageView eivDrawerImg,
            @NonNull RelativeLayout favourite,
            @NonNull RelativeLayout feedback,
            @NonNull RelativeLayout liveWallpaper,
            @NonNull RelativeLayout llLanguage,
            @NonNull ShimmerFrameLayout llLivewallpapershimmer,
            @NonNull ShimmerFrameLayout llRingtonesimmer,
            @NonNull ImageView llinMyNameRington,
            @NonNull RelativeLayout llinMycreation,
            @NonNull ImageView llinMycreation1,
            @NonNull LinearLayout llnNodata,
            @NonNull LinearLayout llnSomethingwrong,
            @NonNull ShimmerFrameLayout llwallpapershimmer,
            @NonNull RelativeLayout mynameRingtone,
            @NonNull RelativeLayout privecyPolicy,
            @NonNull RelativeLayout rate,
            @NonNull RelativeLayout record,
            @NonNull RelativeLayout relMain,
            @NonNull FrameLayout relativeBottom1,
            @NonNull RelativeLayout ringtone,
            @NonNull RelativeLayout rlTuneRingtone,
            @NonNull RecyclerView rvLivewallpaper,
            @NonNull RecyclerView rvPopularCollection,
            @NonNull RecyclerView rvRingtone,
            @NonNull RelativeLayout share,
            @NonNull TextView tvMoreLiveWallpaper,
            @NonNull TextView tvMoreRingTone,
            @NonNull TextView tvMoreWallpaper,
            @NonNull TextView tvTaptostart,
            @NonNull TextView tvTryagain,
            @NonNull TextView tvTrysomethingwrong,
            @NonNull TextView tvTuneRecord,
            @NonNull TextView tvVersioncode,
            @NonNull View view,
            @NonNull RelativeLayout wallpaper) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.coordinatorLayoutMain = coordinatorLayoutMain;
        this.drawerLayout = drawerLayout;
        this.eivDrawerImg = eivDrawerImg;
        this.favourite = favourite;
        this.feedback = feedback;
        this.liveWallpaper = liveWallpaper;
        this.llLanguage = llLanguage;
        this.llLivewallpapershimmer = llLivewallpapershimmer;
        this.llRingtonesimmer = llRingtonesimmer;
        this.llinMyNameRington = llinMyNameRington;
        this.llinMycreation = llinMycreation;
        this.llinMycreation1 = llinMycreation1;
        this.llnNodata = llnNodata;
        this.llnSomethingwrong = llnSomethingwrong;
        this.llwallpapershimmer = llwallpapershimmer;
        this.mynameRingtone = mynameRingtone;
        this.privecyPolicy = privecyPolicy;
        this.rate = rate;
        this.record = record;
        this.relMain = relMain;
        this.relativeBottom1 = relativeBottom1;
        this.ringtone = ringtone;
        this.rlTuneRingtone = rlTuneRingtone;
        this.rvLivewallpaper = rvLivewallpaper;
        this.rvPopularCollection = rvPopularCollection;
        this.rvRingtone = rvRingtone;
        this.share = share;
        this.tvMoreLiveWallpaper = tvMoreLiveWallpaper;
        this.tvMoreRingTone = tvMoreRingTone;
        this.tvMoreWallpaper = tvMoreWallpaper;
        this.tvTaptostart = tvTaptostart;
        this.tvTryagain = tvTryagain;
        this.tvTrysomethingwrong = tvTrysomethingwrong;
        this.tvTuneRecord = tvTuneRecord;
        this.tvVersioncode = tvVersioncode;
        this.view = view;
        this.wallpaper = wallpaper;
    }

    /**
     * Inflates the home screen's layout, whose root is the drawer.
     */
    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated tree itself, unattached; the
        // cast throws ClassCastException if the layout's root is not a DrawerLayout.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.home_screen, null, false);
        // Each generic findViewById takes its target type from the matching constructor parameter,
        // so a view of another class under that id fails at runtime, and the argument order here
        // must match the constructor's parameter order.
        return new HomeScreenBinding(root, root.findViewById(R.id.bannerView),
                root.findViewById(R.id.coordinatorLayout_main), root, root.findViewById(R.id.eivDrawerImg),
                root.findViewById(R.id.favourite), root.findViewById(R.id.feedback),
                root.findViewById(R.id.liveWallpaper), root.findViewById(R.id.llLanguage),
                root.findViewById(R.id.llLivewallpapershimmer), root.findViewById(R.id.llRingtonesimmer),
                root.findViewById(R.id.llinMyNameRington), root.findViewById(R.id.llinMycreation),
                root.findViewById(R.id.llinMycreation1), root.findViewById(R.id.llnNodata),
                root.findViewById(R.id.llnSomethingwrong), root.findViewById(R.id.llwallpapershimmer),
                root.findViewById(R.id.mynameRingtone), root.findViewById(R.id.privecyPolicy),
                root.findViewById(R.id.rate), root.findViewById(R.id.record), root.findViewById(R.id.relMain),
                root.findViewById(R.id.relativeBottom1), root.findViewById(R.id.ringtone),
                root.findViewById(R.id.rlTuneRingtone), root.findViewById(R.id.rvLivewallpaper),
                root.findViewById(R.id.rvPopularCollection), root.findViewById(R.id.rvRingtone),
                root.findViewById(R.id.share), root.findViewById(R.id.tvMoreLiveWallpaper),
                root.findViewById(R.id.tvMoreRingTone), root.findViewById(R.id.tvMoreWallpaper),
                root.findViewById(R.id.tvTaptostart), root.findViewById(R.id.tvTryagain),
                root.findViewById(R.id.tvTrysomethingwrong), root.findViewById(R.id.tvTuneRecord),
                root.findViewById(R.id.tvVersioncode), root.findViewById(R.id.view), root.findViewById(R.id.wallpaper));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
