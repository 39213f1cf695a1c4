package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.IdRes;

import com.rallemex.terminus.R;

import io.reactivex.Observable;

/**
 * Clicks on one toolbar menu item as a stream. The item is looked up in the menu when subscribed;
 * a click is consumed by the stream (onOptionsItemSelected does not see it), and disposing
 * removes the listener. The first argument is the screen the menu belongs to.
 */
public final class MenuClickObservable {

    private MenuClickObservable() {
    }

    /** Clicks on R.id.action_refresh. */
    public static Observable<MenuItem> create(Object screen, Menu menu) {
        return itemClicks(menu, R.id.action_refresh);
    }

    /** The same as create. */
    public static Observable<MenuItem> clicks(Object screen, Menu menu) {
        return create(screen, menu);
    }

    /** The same as create. */
    public static Observable<MenuItem> refreshClicks(Object screen, Menu menu) {
        return create(screen, menu);
    }

    /** Clicks on R.id.action_messages. */
    public static Observable<MenuItem> messagesClicks(Object screen, Menu menu) {
        return itemClicks(menu, R.id.action_messages);
    }

    private static Observable<MenuItem> itemClicks(Menu menu, @IdRes int itemId) {
        return Observable.create(emitter -> {
            MenuItem item = menu.findItem(itemId);
            item.setOnMenuItemClickListener(clicked -> {
                emitter.onNext(clicked);
                return true;
            });
            emitter.setCancellable(() -> item.setOnMenuItemClickListener(null));
        });
    }
}
