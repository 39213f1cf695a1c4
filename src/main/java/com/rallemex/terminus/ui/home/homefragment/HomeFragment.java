/*
 * Home fragment variant whose website comes from its own website spinner and whose status row
 * shows only in florist mode. A website spinner selection is filtered like the status spinner in
 * the base class and then triggers the shared reload of order counts.
 */
package com.rallemex.terminus.ui.home.homefragment;

import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.OnItemSelected;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;

import java.util.List;

import unnamed.BaseKeyValueAdapter;
import unnamed.ViewUtils;

public class HomeFragment extends AbsHomeFragment {

    @BindView(R.id.home_ll_order_status_list) public LinearLayout mStatusRootLl;
    @BindView(R.id.home_sp_website_list) public AppCompatSpinner mHomeSpWebsiteList;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public BaseKeyValue getSelectedWebsite() {
        // Returns the spinner's selected item; the base class dereferences it, so setWebsiteList
        // must have given the spinner items first.
        return (BaseKeyValue) mHomeSpWebsiteList.getSelectedItem();
    }

    @Override
    public void setFloristMode(boolean isFlorist) {
        // Hides the whole status row outside florist mode before the base class adjusts the shared
        // views.
        ViewUtils.setVisible(mStatusRootLl, isFlorist);
        super.setFloristMode(isFlorist);
    }

    @Override
    public void setWebsiteList(List<BaseKeyValue> list) {

        mHomeSpWebsiteList.setAdapter(new BaseKeyValueAdapter(requireContext(), list));
    }

    @OnItemSelected(R.id.home_sp_website_list)
    public void onWebSiteSelected(int position) {

        // Since websiteSelection starts at 0, a first report of position 0 is ignored; e.g.
        // choosing position 1 stores 1 and reloads counts.
        if (websiteSelection == position || position == AdapterView.INVALID_POSITION) {
            return;
        }

        websiteSelection = position;

        notifySelectionChanged();
    }

}
