package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items (onLoadMore) when a scroll, or a layout, brings the list's end within
 * VISIBLE_THRESHOLD rows. It asks once per item count: the next ask waits until the count has
 * changed, or reset() is called (e.g. when the list is loaded again from its first page).
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public static final int VISIBLE_THRESHOLD = 2;

    public final LinearLayoutManager layoutManager;

    /** The item count when more was last asked for; -1 when nothing is pending. */
    private int askedAtCount = -1;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    public void reset() {
        askedAtCount = -1;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A listener whose layout manager was replaced (the list was set up again) leaves.
        if (recyclerView.getLayoutManager() != layoutManager) {
            recyclerView.removeOnScrollListener(this);
            return;
        }
        int count = layoutManager.getItemCount();
        if (count > 0 && count != askedAtCount
                && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= count) {
            askedAtCount = count;
            onLoadMore();
        }
    }
}
