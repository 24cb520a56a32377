/*
 * Inflates the creation screen, checks that each required child view exists, and builds a
 * FragmentNewCreationBinding from them. A missing view ends in a NullPointerException that names
 * its resource. Once the binding exists, the code puts a CreationPagerAdapter on the ViewPager,
 * links the tabs and wires the back image. It then either requests a banner into the included
 * layout or hides the bottom wrapper. The binding and activity fields are set here, and later code
 * reads them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class BannerFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreateView finds every required view; assigned again on each view creation.
     */
    public FragmentNewCreationBinding binding;
    /**
     * Host activity, captured while the view is created and passed to both the pager adapter and
     * the network check.
     */
    public FragmentActivity activity;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_creation, container, false);
        // id is updated before each lookup in the outer layout, so the error at the end names
        // whichever lookup failed.
        int id = R.id.back_img;
        ImageView backImg = ViewBindings.findChildViewById(view, id);
        // Breaking out of this labeled block jumps to the outer error report, with id still naming
        // the failed lookup.
        missingView:
        if (backImg != null) {
            id = R.id.header;
            LinearLayout header = ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.include;
                View include = ViewBindings.findChildViewById(view, id);
                if (include != null) {
                    // These two views sit inside the included layout, so they use their own id
                    // variable and their failure is reported through include's resources.
                    int includeId = R.id.banner_container;
                    FrameLayout bannerContainer = ViewBindings.findChildViewById(include, includeId);
                    if (bannerContainer != null) {
                        includeId = R.id.fl_shimemr;
                        FrameLayout flShimmer = ViewBindings.findChildViewById(include, includeId);
                        if (flShimmer != null) {
                            // the included layout's root must be a RelativeLayout
                            RelativeLayout includeRoot = (RelativeLayout) include;
                            id = R.id.relativeBottom1;
                            RelativeLayout bottomWrapper = ViewBindings.findChildViewById(view, id);
                            if (bottomWrapper != null) {
                                id = R.id.tabLayout;
                                TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                                if (tabLayout != null) {
                                    id = R.id.view;
                                    View bottomPadding = ViewBindings.findChildViewById(view, id);
                                    if (bottomPadding != null) {
                                        id = R.id.viewPager;
                                        ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                                        if (viewPager != null) {
                                            // Only the root, back image, bottom wrapper, tabs,
                                            // padding view and pager are kept; the header, banner
                                            // slot and shimmer are checked but not stored.
                                            binding = new FragmentNewCreationBinding((RelativeLayout) view, backImg, bottomWrapper, tabLayout, bottomPadding, viewPager);
                                            activity = getActivity();
                                            CreationPagerAdapter pagerAdapter = new CreationPagerAdapter(getFragmentManager(), activity);
                                            binding.viewPager.setAdapter(pagerAdapter);
                                            binding.tabLayout.setupWithViewPager(binding.viewPager);
                                            binding.backImg.setOnClickListener(new FragmentClickHandler(this, 1));
                                            // The inflated view has no parent yet, so getRootView
                                            // returns the fragment's own root and the banner
                                            // lookups below search the whole inflated tree.
                                            View bannerLayout = binding.rootView.findViewById(R.id.include).getRootView();
                                            // A banner is requested only when the network is up
                                            // and bannerAdId is non-empty. Otherwise the bottom
                                            // area is set to GONE.
                                            if (AdManager.isNetworkAvailable(activity) && !AdManager.bannerId.equals("")) {
                                                AdLoaderFactory adLoader = AdLoaderFactory.getInstance();
                                                // requireActivity throws IllegalStateException if
                                                // the fragment is not attached, where getActivity
                                                // would return null.
                                                FragmentActivity activity = requireActivity();
                                                String bannerId = AdManager.bannerId;
                                                BannerAdListener bannerAdListener = new BannerAdListener();
                                                Objects.requireNonNull(adLoader);
                                                InterstitialLoader interstitialLoader = InterstitialLoader.getInstance();
                                                Objects.requireNonNull(interstitialLoader);
                                                FrameLayout bannerSlot = bannerLayout.findViewById(R.id.banner_container);
                                                ShimmerFrameLayout bannerShimmer = bannerLayout.findViewById(R.id.shimmer_container_banner);
                                                // The banner slot and its shimmer placeholder are
                                                // both found by id in the inflated tree and handed
                                                // to the loader together with the click-logging
                                                // listener.
                                                interstitialLoader.loadBanner(activity, bannerId, bannerSlot, bannerShimmer, bannerAdListener);
                                            } else {
                                                binding.relativeBottom1.setVisibility(View.GONE);
                                            }
                                            return binding.rootView;
                                        }
                                    }
                                }
                            }
                            // Reached when the bottom wrapper, tabs, padding view or pager is
                            // missing; id names that view for the error below.
                            break missingView;
                        }
                    }
                    // Reached when the banner slot or shimmer is missing inside the include; a
                    // missing fl_shimemr, for example, gives a message ending in its full
                    // package:id/fl_shimemr name.
                    String includeResName = include.getResources().getResourceName(includeId);
                    throw new NullPointerException("Missing required view with ID: ".concat(includeResName));
                }
            }
        }
        // Reached when back_img, header or include is missing, or through the break above.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

}
