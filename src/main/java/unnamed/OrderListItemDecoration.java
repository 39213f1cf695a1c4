/*
 * Adds 8dp, in pixels, to the left, right and bottom of every row and to the top of the first row
 * only. Two neighbouring rows are therefore separated by a single gap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the order lists' rows: 8dp around each row, without doubling between two rows.
 */
public class OrderListItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public OrderListItemDecoration(Context context) {
        // Converts dp to pixels, rounded; a density of 2.75 gives 22px.
        space = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(space, parent.getChildAdapterPosition(view) == 0 ? space : 0, space, space);
    }
}
