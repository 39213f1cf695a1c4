package com.rallemex.terminus.ui.orderlist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;

import unnamed.BaseItem;
import unnamed.BaseViewHolder;
import unnamed.ItemLayout;
import unnamed.StringResource;
import unnamed.TextRes;

/**
 * Each section row inflates this layout, and SectionHolder expects it to contain section_tv.
 */
@ItemLayout(layout = R.layout.order_list_section_item_view)
public abstract class OrderListSectionHolder extends BaseItem<OrderListSectionHolder.SectionHolder>
{
    @StringResource
    @TextRes
    public int textResId;

    public static class SectionHolder extends BaseViewHolder
    {
        @BindView(R.id.section_tv)
        public TextView mTextView;

        @Override
        public void bindViews (View view)
        {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void bind (SectionHolder holder)
    {
        // setText(int) looks textResId up as a string resource, so it must hold a valid resource
        // id rather than a number to display.
        holder.mTextView.setText(textResId);
    }
}
