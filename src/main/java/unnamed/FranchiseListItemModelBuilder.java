/*
 * Fluent builder for an Epoxy list item that shows one FranchiseOrder in a FranchiseListItemView;
 * each method returns the builder so calls chain. It sets the data, layout, span size and id, and
 * the listeners for bind, unbind and visibility, typed to ModelHolder and that view.
 */
package unnamed;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;
import com.rallemex.terminus.views.FranchiseListItemView;

public interface FranchiseListItemModelBuilder {
    FranchiseListItemModelBuilder layout(@LayoutRes int layoutRes);

    /**
     * The id overloads mirror EpoxyModel's. Numbers, strings or both are combined into one long id
     * that Epoxy uses to match items between updates.
     */
    FranchiseListItemModelBuilder id(long id);

    FranchiseListItemModelBuilder id(long id1, long id2);

    /**
     * A null callback leaves the span size to the model's default.
     */
    FranchiseListItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback);

    FranchiseListItemModelBuilder franchiseOrder(FranchiseOrder franchiseOrder);

    FranchiseListItemModelBuilder id(@Nullable CharSequence key);

    FranchiseListItemModelBuilder id(@Nullable CharSequence key, long id);

    FranchiseListItemModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    FranchiseListItemModelBuilder onBind(OnModelBoundListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder onUnbind(OnModelUnboundListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder id(@Nullable Number... ids);
}
