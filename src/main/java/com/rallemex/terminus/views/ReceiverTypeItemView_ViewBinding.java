/*
 * Connects ReceiverTypeItemView to its single TextView and resolves its four colors: green and
 * white for the selected state, white and the platform black for the unselected one. unbind clears
 * only the TextView reference and leaves the color ints set. A second unbind throws, because the
 * stored target was already released.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallemex.terminus.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

public class ReceiverTypeItemView_ViewBinding implements Unbinder {
    public ReceiverTypeItemView view;

    @UiThread
    public ReceiverTypeItemView_ViewBinding(ReceiverTypeItemView target) {
        this(target, target);
    }

    @UiThread
    public ReceiverTypeItemView_ViewBinding(ReceiverTypeItemView target, View source) {
        this.view = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.order_delivered_receiver_item_tv, "field 'mTextView'", TextView.class);

        // Colors come from the source view's context; with the one-argument constructor, that
        // source is the target itself.
        Context context = source.getContext();
        target.selectedBgColor = ContextCompat.getColor(context, R.color.green);
        target.unSelectedBgColor = ContextCompat.getColor(context, R.color.white);
        target.selectedTextColor = ContextCompat.getColor(context, R.color.white);
        target.unSelectedTextColor = ContextCompat.getColor(context, android.R.color.black);
    }

    @CallSuper
    @Override
    public void unbind() {
        ReceiverTypeItemView target = this.view;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.view = null;

        target.mTextView = null;
    }
}
