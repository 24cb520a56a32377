/*
 * Pager adapter that makes one Page fragment per banner and passes only its position in the
 * arguments. Each page reads its app from the shared AppState list when its view is built. The
 * list must be loaded before the pager asks for a count, or size() throws NullPointerException.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * The banner pages of the more-apps screen: the first four apps of AppState.contentItems (the
 * grid shows the rest).
 */
public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
    public static final int BANNERS = 4;

    public BannerPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page is resumed. The other pages are held at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Example: 7 apps give 4 pages, and 2 apps give 2 pages.
        return Math.min(BANNERS, AppState.contentItems.size());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only the position is stored, not the item, so a fragment recreated from saved state can
        // find its app again in the list.
        Page page = new Page();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        page.setArguments(arguments);
        return page;
    }

    /** One banner: the app's picture; a tap opens its store page. */
    public static final class Page extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ImageView banner = (ImageView) inflater.inflate(R.layout.item_more_app_banner, container, false);
            ContentItem item = AppState.contentItems.get(requireArguments().getInt("position"));
            banner.setContentDescription(item.name);
            Glide.with(this).load(item.bannerUrl).into(banner);
            banner.setOnClickListener(view -> item.open(requireContext()));
            return banner;
        }
    }
}
