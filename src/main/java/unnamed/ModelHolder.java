/*
 * Describes one franchise row for an Epoxy controller. Every setter calls onMutation first, which
 * in Epoxy guards against changing a model once it has been added, and then returns this for
 * chaining. The order is the row's only data and is pushed into the view in bind. Epoxy calls
 * handlePreBind, bind and then handlePostBind, which reports to the bound listener; unbind and the
 * two visibility callbacks report to their own listeners. The id, layout and span overrides call
 * the base setter and only narrow the return type, so a builder chain keeps its ModelHolder type.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rallemex.terminus.R;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;
import com.rallemex.terminus.views.FranchiseListItemView;

/**
 * The franchise row model that FranchiseListItemModelBuilder builds, in the style of Epoxy's
 * generated models: the row is a FranchiseListItemView built in code (its layout is a merge),
 * bound with the order; the listeners are called on bind, unbind and visibility changes.
 */
public class ModelHolder extends EpoxyModel<FranchiseListItemView>
    implements GeneratedModel<FranchiseListItemView>, FranchiseListItemModelBuilder {
  private OnModelBoundListener<ModelHolder, FranchiseListItemView> onModelBoundListener;

  private OnModelUnboundListener<ModelHolder, FranchiseListItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<ModelHolder, FranchiseListItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ModelHolder, FranchiseListItemView> onModelVisibilityChangedListener;

  /**
   * Null until franchiseOrder is called; bind passes it on as it is.
   */
  private FranchiseOrder franchiseOrder;

  @Override
  protected View buildView(ViewGroup parent) {
    // Because buildView returns a view, Epoxy does not inflate the default layout for this model.
    FranchiseListItemView view = new FranchiseListItemView(parent.getContext());
    // The row fills the list's width, and its height follows its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.franchise_list_item_view;
  }

  @Override
  public void bind(FranchiseListItemView view) {
    // super.bind runs first, then the row gets the current order.
    super.bind(view);
    view.setFranchiseOrder(franchiseOrder);
  }

  /**
   * Empty: nothing is prepared before bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, FranchiseListItemView object, int position) {
  }

  @Override
  public void handlePostBind(FranchiseListItemView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(FranchiseListItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, FranchiseListItemView object) {
    // The listener hears the change before the base class handles it; onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, FranchiseListItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Replaces any earlier listener; null removes it, since each handler checks for null before
   * calling.
   */
  @Override
  public ModelHolder onBind(OnModelBoundListener<ModelHolder, FranchiseListItemView> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public ModelHolder onUnbind(OnModelUnboundListener<ModelHolder, FranchiseListItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public ModelHolder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ModelHolder, FranchiseListItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public ModelHolder onVisibilityChanged(
      OnModelVisibilityChangedListener<ModelHolder, FranchiseListItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ModelHolder franchiseOrder(FranchiseOrder franchiseOrder) {
    onMutation();
    this.franchiseOrder = franchiseOrder;
    return this;
  }

  /**
   * Ids decide how Epoxy matches rows between builds, so each row needs a stable id such as one
   * taken from its order.
   */
  @Override
  public ModelHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ModelHolder id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ModelHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ModelHolder id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ModelHolder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ModelHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Sets the model's layout resource, but buildView still creates the row's view in code.
   */
  @Override
  public ModelHolder layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ModelHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }
}
