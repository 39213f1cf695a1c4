package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One franchise order row.
 */
public class FranchiseListItemView extends LinearLayout {

    public FranchiseListItemView(Context context) {
        super(context);
    }

    public FranchiseListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
