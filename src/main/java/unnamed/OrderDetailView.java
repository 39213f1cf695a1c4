package unnamed;

import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.demand.DemandSubjectItem;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.orderlist.dto.FloristCargoDetailModel;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;

import java.util.Collection;
import java.util.List;

/**
 * What OrderDetailPresenter shows on OrderDetailActivity.
 */
public interface OrderDetailView {

    /** A florist order: its status, title and the label of its next status (inProcess). */
    void showOrderDetail(FloristCargoDetailModel orderDetailUi, int orderStatus, boolean delivered, Boolean assignPackage,
                         boolean showCargo, String title, String inProcess);

    /** Any other order: its status code, the page title and the next status label (status). */
    void updateOrderStatus(int statusCode, boolean isOrderReady, boolean assignPackage, boolean showCargo, String title,
                           String status);

    void showOnTransport();

    void hideTransportHeader();

    /** status 1, 2, 3 colour the header energized, balanced, assertive. */
    void setDeliveredHeader(String inProcessText, int status);

    void hideDeliveredHeader();

    void showQuickOrderHeader();

    void hideQuickOrderHeader();

    void showDrivers(List<DriverListItem> drivers);

    void hideCarAssign();

    void showCargoOptions(List<BaseKeyValue> keyValues);

    void hideCargoView();

    void showItems(Collection items);

    void showPhoneNumbers(List<String> phoneNumbers);

    void callPhone(String phoneNumber);

    void showDemandReasonDialog(List<DemandSubjectItem> demandSubjectItems);

    void showReturnReasonDialog(List<FloristSelectionModel> selectionModels);

    /** The order could not be loaded: the not-found dialog. */
    void showSearchDialog();

    void showLoading();
}
