package unnamed;

import android.content.Context;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * List dialogs: a title, the items and one button.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * The items as radio buttons with the first one chosen; the button hands the chosen index
     * (which) to the callback.
     */
    public static void showListDialog(Context context, @StringRes int title, @StringRes int positiveText,
                                      List<String> items, MaterialDialog.ListCallbackSingleChoice callback) {
        builder(context, title, positiveText, items).itemsCallbackSingleChoice(0, callback).show();
    }

    /**
     * The items as a plain list whose rows carry ids as their view ids; tapping a row hands its
     * index (which) to the callback and closes the dialog. The button closes it without a choice.
     */
    public static void showListDialog(Context context, @StringRes int title, @StringRes int positiveText,
                                      List<String> items, MaterialDialog.ListCallback callback, List<Integer> ids) {
        int[] viewIds = new int[ids.size()];
        for (int i = 0; i < viewIds.length; i++) {
            viewIds[i] = ids.get(i);
        }
        builder(context, title, positiveText, items).itemsIds(viewIds).itemsCallback(callback).show();
    }

    /** The same as the radio-button showListDialog. */
    public static void showSingleChoiceDialog(Context context, @StringRes int title, @StringRes int positiveText,
                                              List<String> items, MaterialDialog.ListCallbackSingleChoice callback) {
        showListDialog(context, title, positiveText, items, callback);
    }

    private static MaterialDialog.Builder builder(Context context, @StringRes int title, @StringRes int positiveText,
                                                  List<String> items) {
        return new MaterialDialog.Builder(context).title(title).items(items).positiveText(positiveText);
    }
}
