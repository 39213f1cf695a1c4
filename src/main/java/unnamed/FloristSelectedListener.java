package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.ui.orderlist.OrderListActivity;

import java.util.List;

/**
 * The florist status spinner of the order list: a picked status reloads the list with it.
 */
public class FloristSelectedListener implements AdapterView.OnItemSelectedListener {

    public final OrderListActivity activity;

    /** The spinner's items, in its order. */
    public final List<FloristSelectionModel> selections;

    public FloristSelectedListener(OrderListActivity activity, List<FloristSelectionModel> selections) {
        this.activity = activity;
        this.selections = selections;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.presenter.changeFloristStatus(selections.get(position).getId());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
