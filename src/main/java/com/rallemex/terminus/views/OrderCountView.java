/*
 * Inflates a title and a count into a vertical layout. The title starts from android:text in the
 * XML attributes, and setTitle and setCount replace the texts later.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.rallemex.terminus.R;

/**
 * An order count on the home screen: a title (first android:text of the layout) over the count.
 */
public class OrderCountView extends LinearLayout {

    private final TextView title;
    private final TextView count;

    public OrderCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.order_count_view, this, true);
        title = findViewById(R.id.order_count_title);
        count = findViewById(R.id.order_count_count);
        // Reads android:text from the layout attributes; when none is given, getText returns null
        // and the title starts empty.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(a.getText(0));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
    }

    public void setTitle(@StringRes int title) {
        this.title.setText(title);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void setCount(String count) {
        this.count.setText(count);
    }
}
