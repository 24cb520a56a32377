package unnamed;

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
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the home screen layout. Every field holds a view that was already looked up,
 * and the class only keeps the references.
 */
public final class HomeScreenBinding implements ViewBinding {
    /**
     * rootView and drawerLayout are both DrawerLayout, and getRoot returns rootView.
     */
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final BannerAdView bannerAdView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final RelativeLayout rowFirst;
    @NonNull
    public final RelativeLayout rowSecond;
    @NonNull
    public final RelativeLayout rowThird;
    @NonNull
    public final RelativeLayout rowFourth;
    @NonNull
    public final ShimmerFrameLayout shimmerFirst;
    @NonNull
    public final ShimmerFrameLayout shimmerSecond;
    @NonNull
    public final ImageView iconLeft;
    @NonNull
    public final RelativeLayout rowFifth;
    @NonNull
    public final ImageView iconRight;
    @NonNull
    public final LinearLayout linearTop;
    @NonNull
    public final LinearLayout linearBottom;
    @NonNull
    public final ShimmerFrameLayout shimmerThird;
    @NonNull
    public final RelativeLayout rowSixth;
    @NonNull
    public final RelativeLayout rowSeventh;
    @NonNull
    public final RelativeLayout rowEighth;
    @NonNull
    public final RelativeLayout rowNinth;
    @NonNull
    public final RelativeLayout rowTenth;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final RelativeLayout rowEleventh;
    @NonNull
    public final RelativeLayout rowTwelfth;
    @NonNull
    public final RecyclerView listFirst;
    @NonNull
    public final RecyclerView listSecond;
    @NonNull
    public final RecyclerView listThird;
    @NonNull
    public final RelativeLayout rowThirteenth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final View dividerView;
    @NonNull
    public final RelativeLayout rowFourteenth;

    /**
     * Stores each view exactly as given, in field order, with no lookup or null check here.
     * Callers must supply non-null views, as the annotations require.
     */
    public HomeScreenBinding(
            @NonNull DrawerLayout rootView,
            @NonNull BannerAdView bannerAdView,
            @NonNull FrameLayout adContainer,
            @NonNull DrawerLayout drawerLayout,
            @NonNull ImageView menuIcon,
            @NonNull RelativeLayout rowFirst,
            @NonNull RelativeLayout rowSecond,
            @NonNull RelativeLayout rowThird,
            @NonNull RelativeLayout rowFourth,
            @NonNull ShimmerFrameLayout shimmerFirst,
            @NonNull ShimmerFrameLayout shimmerSecond,
            @NonNull ImageView iconLeft,
            @NonNull RelativeLayout rowFifth,
            @NonNull ImageView iconRight,
            @NonNull LinearLayout linearTop,
            @NonNull LinearLayout linearBottom,
            @NonNull ShimmerFrameLayout shimmerThird,
            @NonNull RelativeLayout rowSixth,
            @NonNull RelativeLayout rowSeventh,
            @NonNull RelativeLayout rowEighth,
            @NonNull RelativeLayout rowNinth,
            @NonNull RelativeLayout rowTenth,
            @NonNull FrameLayout frameBottom,
            @NonNull RelativeLayout rowEleventh,
            @NonNull RelativeLayout rowTwelfth,
            @NonNull RecyclerView listFirst,
            @NonNull RecyclerView listSecond,
            @NonNull RecyclerView listThird,
            @NonNull RelativeLayout rowThirteenth,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView textFifth,
            @NonNull TextView textSixth,
            @NonNull TextView textSeventh,
            @NonNull TextView textEighth,
            @NonNull View dividerView,
            @NonNull RelativeLayout rowFourteenth) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.adContainer = adContainer;
        this.drawerLayout = drawerLayout;
        this.menuIcon = menuIcon;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.iconLeft = iconLeft;
        this.rowFifth = rowFifth;
        this.iconRight = iconRight;
        this.linearTop = linearTop;
        this.linearBottom = linearBottom;
        this.shimmerThird = shimmerThird;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.rowNinth = rowNinth;
        this.rowTenth = rowTenth;
        this.frameBottom = frameBottom;
        this.rowEleventh = rowEleventh;
        this.rowTwelfth = rowTwelfth;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.rowThirteenth = rowThirteenth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.dividerView = dividerView;
        this.rowFourteenth = rowFourteenth;
    }

    /**
     * Returns the root DrawerLayout, which is the view to attach when showing this screen.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
