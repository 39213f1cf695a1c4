/*
 * A card that shows a title and one date for a search form. The title may come from an XML
 * attribute at construction. setDateViewDate splits a Date into year, zero-based month and day,
 * stores them and shows them day first. getRequestedDate formats the same stored fields year first
 * for a request.
 */
package com.rallemex.terminus.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallemex.terminus.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ViewUtils;

public class SearchDateView extends CardView {

    @BindView(R.id.date_view_title) public TextView mDateViewTitle;
    @BindView(R.id.date_view_date) public TextView mDateViewDate;

    /**
     * Zero until setDateViewDate runs, so an earlier getRequestedDate gives year 0, month 1 and
     * day 0.
     */
    public int year;
    public int month;
    public int day;

    public SearchDateView(Context context) {
        super(context);
        initView(context, null);
    }

    public SearchDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SearchDateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.search_date_view, this);
        ButterKnife.bind(this);

        // Reads the first attribute of the SearchDateView styleable as a string resource. A value
        // of 0 means it was not set, and the title keeps its layout text; a null attrs from the
        // one-argument constructor gives the same 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SearchDateView, 0, 0);
        int resourceId = ta.getResourceId(0, 0);
        if (resourceId != 0) ViewUtils.setText(mDateViewTitle, context.getString(resourceId));
        // The TypedArray goes back to the system here and must not be used afterwards.
        ta.recycle();
    }

    private void setDateTitle(String title) {
        ViewUtils.setText(mDateViewDate, title);
    }

    public String getRequestedDate() {
        // The month is stored zero-based, as Calendar gives it, so January (0) is sent as 1.
        return getContext().getString(R.string.search_date_single_holder, year, month + 1, day);
    }

    public void setDateViewDate(Date date) {
        // The fields are read in the device's default time zone, so the same Date can yield a
        // different day on another zone.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTime(date);
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;

        // Uses the same format string as getRequestedDate, but with day and year swapped.
        setDateTitle(
                getContext().getString(R.string.search_date_single_holder, this.day, this.month + 1, this.year)
        );
    }
}
