package unnamed;

import android.widget.ImageView;

import com.rallemex.terminus.R;

/**
 * The icon of the website an order came from, bundled with the app.
 */
public final class ImageLoader {

    /** Indexed by website id - 1: 1 is the flower shop, 2 the gift shop. */
    private static final int[] SITE_ICONS = {R.drawable.ic_site_flowers, R.drawable.ic_site_gifts};

    private ImageLoader() {
    }

    /** Shows the icon of websiteId; an unknown or missing id shows none. */
    public static void loadSiteIcon(Integer websiteId, ImageView view) {
        boolean known = websiteId != null && websiteId >= 1 && websiteId <= SITE_ICONS.length;
        view.setImageResource(known ? SITE_ICONS[websiteId - 1] : 0);
    }
}
