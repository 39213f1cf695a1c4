/*
 * Passes each order detail from the host's observable into the top summary view. The view gets the
 * first product's first image, the whole detail, the URL of the last entry in the detail's image
 * list, and the milliseconds left in the delivery window. Call setOrderDetailObservable once the
 * observable exists; its subscription is disposed with the presenter's other disposables.
 * remainingMillis reads the delivery date plus the last clock time in the delivery time text.
 */
package unnamed;

import com.rallemex.codebase.presenter.BasePresenter;
import com.rallemex.terminus.models.orderlist.dto.DeliveryInfo;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;
import com.rallemex.terminus.models.orderlist.dto.Product;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * Shows each order detail the host screen loads: the first product's picture, the summary, the
 * last taken photo and the time left until the delivery window closes.
 */
public class OrderDetailTopSummaryPresenter extends BasePresenter<OrderDetailTopSummaryView> {

    /**
     * Matches the last H:mm or HH:mm in a string, because the lookahead rejects any time that is
     * followed by another time; "09:00 - 18:00" yields "18:00".
     */
    private static final Pattern TIME = Pattern.compile("(\\d{1,2}:\\d{2})(?!.*\\d{1,2}:\\d{2})");

    @Inject
    public OrderDetailTopSummaryPresenter() {
    }

    public void setOrderDetailObservable(Observable<OrderDetailItem> orderDetails) {
        addDisposable(orderDetails.subscribe(this::show, ErrorHandler::handle));
    }

    private void show(OrderDetailItem detail) {
        // A detail that arrives while no view is attached is dropped, not kept for later.
        if (!isViewAttached()) {
            return;
        }
        // Both lookups fall back to null, so an order with no products or no product images shows
        // no order image.
        Product product = CollectionUtils.isNotEmpty(detail.getProducts()) ? detail.getProducts().get(0) : null;
        getView().setOrderImage(product != null && CollectionUtils.isNotEmpty(product.getImages()) ? product.getImages().get(0) : null);
        getView().setOrderDetail(detail);
        getView().setTakenImage(CollectionUtils.isNotEmpty(detail.getImages())
                ? detail.getImages().get(detail.getImages().size() - 1).getImageUrl() : null);
        getView().setRemainingTime(remainingMillis(detail.getDeliveryInfo()));
    }

    /** Until the last HH:mm of DeliveryTime (else the day's end) on DeliveryDate (yyyy-MM-dd). */
    static long remainingMillis(DeliveryInfo info) {
        if (info == null || info.getDeliveryDate() == null) {
            return 0;
        }
        Matcher time = TIME.matcher(info.getDeliveryTime() == null ? "" : info.getDeliveryTime());
        // With no time found the end falls back to "23:59", so a date-only window closes at the
        // last minute of that day.
        String end = info.getDeliveryDate().trim() + " " + (time.find() ? time.group(1) : "23:59");
        try {
            // Parsed in the device's default time zone. The result turns negative once the end has
            // passed, and an unparsable date gives 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(end).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }
}
