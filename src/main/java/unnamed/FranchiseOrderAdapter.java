package unnamed;

import com.airbnb.epoxy.EpoxyAdapter;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrder;

import java.util.List;

/**
 * Franchise orders, one ModelHolder (a FranchiseListItemView) a row; setItems replaces them all.
 */
public class FranchiseOrderAdapter extends EpoxyAdapter {

    public void setItems(List<FranchiseOrder> orders) {
        removeAllModels();
        for (FranchiseOrder order : orders) {
            addModel(new ModelHolder().franchiseOrder(order));
        }
    }
}
