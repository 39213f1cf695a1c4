/*
 * Wraps one Context so code without a view can reach string resources; the two getString overloads
 * pass straight to that context, the second filling the format arguments into the resource text.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * Gives presenters a Context and its strings without holding a view.
 */
public class AppContextHolder {

    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
