/*
 * Feeds a ViewPager one inflated page per entry in previews. instantiateItem inflates the
 * configured layout, starts a Picasso load into its wallpaper_image view, adds the page to the
 * container and returns the page itself as the key. That is why isViewFromObject compares by
 * identity and destroyItem removes the object as a view. Picasso's callback forwards the result to
 * the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Preview;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One page a preview, showing its picture in the given page layout; the item listener is told
 * when a page's picture has loaded or failed.
 */
public final class PreviewPagerAdapter extends PagerAdapter {
    public final Context context;
    public final int layout;
    public final PreviewItemListener listener;
    public final ArrayList<Preview> previews = new ArrayList<>();
    public final ArrayList<Preview> allPreviews = new ArrayList<>();

    public PreviewPagerAdapter(Context context, int layout, PreviewItemListener listener) {
        this.context = context;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // After previews changes, notifyDataSetChanged must be called, as PagerAdapter requires,
        // before the pager sees the new count.
        return previews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(layout, container, false);
        ImageView image = page.findViewById(R.id.wallpaper_image);
        Preview preview = previews.get(position);
        // The callback captures this page's preview and ImageView, so each page reports its own
        // preview even when several pages load at once.
        Picasso.get().load(preview.getUrl()).into(image, new Callback() {
            @Override
            public void onSuccess() {
                // On success the ImageView holds Picasso's BitmapDrawable, which the cast relies
                // on; the bitmap is taken from the view, not from Picasso.
                listener.onLoaded(preview, ((BitmapDrawable) image.getDrawable()).getBitmap());
            }

            @Override
            public void onError(Exception e) {
                listener.onFailed(preview, e);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
