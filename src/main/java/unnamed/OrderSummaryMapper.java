/*
 * Builds the summary rows as label and value pairs in a fixed order. The labels come from string
 * resources, except the delivery info row, whose label is the key carried by the data. add drops
 * any row whose value is null or prints as empty, so missing fields shorten the list.
 */
package unnamed;

import android.content.Context;

import com.rallemex.terminus.R;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.orderlist.dto.DeliveryInfo;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of an order's summary (OrderSummaryView): order number, status, the delivery info
 * (address or receiver), driver and delivery date and time. Rows without a value are left out.
 */
public final class OrderSummaryMapper {

    private OrderSummaryMapper() {
    }

    public static List<BaseKeyValue> toInfoItems(Context context, OrderDetailItem detail) {
        List<BaseKeyValue> items = new ArrayList<>();
        add(items, context.getString(R.string.detail_order_no), detail.getOrderNumber());
        add(items, context.getString(R.string.detail_status), detail.getStatus() == null ? null : detail.getStatus().getName());
        DeliveryInfo info = detail.getDeliveryInfo();
        if (info != null) {
            if (info.getInfo() != null) {
                // The key is used as the label as it is, not looked up in resources.
                add(items, info.getInfo().getKey(), info.getInfo().getValue());
            }
            add(items, context.getString(R.string.detail_driver), info.getDriverName());
            // Joins date and time with a space and trims. With only a time, the row shows just the
            // time; with neither, the empty result is dropped by add.
            add(items, context.getString(R.string.detail_delivery_time),
                    ((info.getDeliveryDate() == null ? "" : info.getDeliveryDate()) + " "
                            + (info.getDeliveryTime() == null ? "" : info.getDeliveryTime())).trim());
        }
        return items;
    }

    private static void add(List<BaseKeyValue> items, String name, Object value) {
        // Uses toString for both the check and the stored value, so any non-null object can be
        // passed.
        if (value != null && !value.toString().isEmpty()) {
            items.add(new BaseKeyValue(name, value.toString()));
        }
    }
}
