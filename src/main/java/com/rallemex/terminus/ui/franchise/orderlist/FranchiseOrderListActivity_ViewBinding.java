/*
 * Binds the activity's list and bottom info fields to their views by id, and unbind sets them back
 * to null so the activity no longer holds them. Views are looked up once, and a second unbind
 * throws.
 */
package com.rallemex.terminus.ui.franchise.orderlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.rallemex.terminus.BaseActivity_ViewBinding;
import com.rallemex.terminus.R;
import com.rallemex.terminus.views.BottomInfoFranchiseView;

import androidx.annotation.UiThread;

public class FranchiseOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FranchiseOrderListActivity target;

  @UiThread
  public FranchiseOrderListActivity_ViewBinding(FranchiseOrderListActivity target) {
    // With no explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseOrderListActivity_ViewBinding(FranchiseOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.franchise_order_list_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomInfoFranchiseView = Utils.findRequiredViewAsType(source, R.id.franchise_bottom_info, "field 'mBottomInfoFranchiseView'", BottomInfoFranchiseView.class);
  }

  @Override
  public void unbind() {
    FranchiseOrderListActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomInfoFranchiseView = null;

    super.unbind();
  }
}
