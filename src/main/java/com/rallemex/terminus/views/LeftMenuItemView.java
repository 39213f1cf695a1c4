package com.rallemex.terminus.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One entry of the home screen's side menu: its text (android:text), clickable.
 */
public class LeftMenuItemView extends AppCompatTextView {

    public LeftMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
