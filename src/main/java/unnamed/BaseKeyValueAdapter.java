package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallemex.terminus.models.BaseKeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter of key-value items (websites, statuses, florist selections, cargo firms, car
 * times): each row shows the item's Value, and the spinner's selected item is the BaseKeyValue at
 * the same position of the given list.
 */
public class BaseKeyValueAdapter extends ArrayAdapter<BaseKeyValue> {

    public BaseKeyValueAdapter(Context context, List<? extends BaseKeyValue> items) {
        super(context, android.R.layout.simple_spinner_item, new ArrayList<BaseKeyValue>(items));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return withValue(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return withValue(super.getDropDownView(position, convertView, parent), position);
    }

    private View withValue(View row, int position) {
        ((TextView) row).setText(getItem(position).getValue());
        return row;
    }
}
