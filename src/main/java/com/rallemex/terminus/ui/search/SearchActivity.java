/*
 * Concrete search screen that adds a website spinner as the store source: getSelectedStoreItem
 * reads its selection, populateSpinners fills it and the status spinner from the pair's first and
 * second lists, and initializeInject injects the presenter through the activity component.
 */
package com.rallemex.terminus.ui.search;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.util.Pair;

import butterknife.BindView;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;

import java.util.List;

import unnamed.BaseKeyValueAdapter;

public class SearchActivity extends AbsSearchActivity {
    @BindView (R.id.search_sp_website_list)
    public AppCompatSpinner mSearchSpWebsiteList;

    @Override
    public Object getSelectedStoreItem () {
        return mSearchSpWebsiteList.getSelectedItem();
    }

    @Override
    public void populateSpinners (Pair<List<BaseKeyValue>, List<BaseKeyValue>> pair) {
        mSearchSpWebsiteList.setAdapter(new BaseKeyValueAdapter(this, pair.first));
        mSearchSpOrderStatusList.setAdapter(new BaseKeyValueAdapter(this, pair.second));
    }

    @Override
    public void initializeInject () {
        getActivityComponent().inject(this);
    }
}
