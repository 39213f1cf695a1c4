package unnamed;

import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;
import com.rallemex.terminus.views.FranchiseListItemView;

/**
 * Builder for a franchise list item model. Every method returns the builder, so calls can be
 * chained.
 */
public interface FranchiseListItemModelBuilder {
    FranchiseListItemModelBuilder layout(@ResourceRef int layoutRes);

    FranchiseListItemModelBuilder id(long id);

    /**
     * Several id overloads accept numbers, character sequences or both. Key parameters may be
     * null.
     */
    FranchiseListItemModelBuilder id(long id1, long id2);

    FranchiseListItemModelBuilder spanSizeOverride(@NullableValue ListModel.SpanSizeCallback callback);

    FranchiseListItemModelBuilder franchiseOrder(FranchiseOrder franchiseOrder);

    FranchiseListItemModelBuilder id(@NullableValue CharSequence key);

    FranchiseListItemModelBuilder id(@NullableValue CharSequence key, long id);

    FranchiseListItemModelBuilder id(@NullableValue CharSequence key, @NullableValue CharSequence... otherKeys);

    /**
     * Listeners receive both the model holder and the FranchiseListItemView.
     */
    FranchiseListItemModelBuilder onBind(OnBindListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder onUnbind(OnUnbindListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder onVisibilityStateChanged(OnVisibilityStateChangedListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder onVisibilityChanged(OnVisibilityChangedListener<ModelHolder, FranchiseListItemView> listener);

    FranchiseListItemModelBuilder id(@NullableValue Number... ids);
}
