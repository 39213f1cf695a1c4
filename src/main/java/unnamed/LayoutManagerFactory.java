package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a list its vertical layout manager.
 */
public final class LayoutManagerFactory {

    private LayoutManagerFactory() {
    }

    /** Sets a new vertical LinearLayoutManager on the list and returns it (e.g. for a scroll listener). */
    public static LinearLayoutManager create(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        return layoutManager;
    }

    /** The same as create. */
    public static LinearLayoutManager attach(Context context, RecyclerView recyclerView) {
        return create(context, recyclerView);
    }
}
