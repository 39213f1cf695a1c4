/*
 * Describes an Epoxy model for a section header row in the order list: Epoxy inflates the declared
 * layout, the nested holder binds its text view through ButterKnife, and bind then shows the
 * string resource held in textResId.
 */
package com.rallemex.terminus.ui.orderlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;

import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass(layout = R.layout.order_list_section_item_view)
public abstract class OrderListSectionHolder extends EpoxyModelWithHolder<OrderListSectionHolder.SectionHolder>
{
    @StringRes
    @EpoxyAttribute
    public int textResId;

    public static class SectionHolder extends EpoxyHolder
    {
        @BindView(R.id.section_tv)
        public TextView mTextView;

        @Override
        public void bindView (View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void bind (SectionHolder holder)
    {
        // setText with an int looks up a string resource, so textResId must hold a valid string
        // id, not a number to display.
        holder.mTextView.setText(textResId);
    }
}
