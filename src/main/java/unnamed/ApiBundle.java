/*
 * Declares the app's backend calls, grouped by account, orders, franchise, images, location and
 * messages, and each returns an Observable of the unwrapped answer. ApiBundleImpl implements it
 * and runs every call on the background scheduler, so callers choose the thread they observe on.
 */
package unnamed;

import com.rallemex.terminus.models.SuccessResponse;
import com.rallemex.terminus.models.appbranchinformation.AppBranchInformationResponse;
import com.rallemex.terminus.models.appinformation.VersionModel;
import com.rallemex.terminus.models.cargo.CargoBusinessListRequest;
import com.rallemex.terminus.models.cargo.CargoBusinessResponse;
import com.rallemex.terminus.models.cartimes.CarTimesRequest;
import com.rallemex.terminus.models.cartimes.CarTimesResponse;
import com.rallemex.terminus.models.chat.ChatListRequest;
import com.rallemex.terminus.models.demand.DemandCreateModel;
import com.rallemex.terminus.models.demand.DemandSubjectResponse;
import com.rallemex.terminus.models.demand.FloristRefundResponse;
import com.rallemex.terminus.models.franchise.AppCheckQrCodeRequest;
import com.rallemex.terminus.models.franchise.CheckQrCodeResponse;
import com.rallemex.terminus.models.imageupload.AppGetFranchiseOrderImageUploadRequest;
import com.rallemex.terminus.models.imageupload.AppGetFranchiseOrderImageUploadResponse;
import com.rallemex.terminus.models.imageupload.ImageUploadPathRequest;
import com.rallemex.terminus.models.imageupload.ImageUploadPathResponse;
import com.rallemex.terminus.models.imageupload.ImageUploadResultRequest;
import com.rallemex.terminus.models.imageupload.ImageUploadResultResponse;
import com.rallemex.terminus.models.imageupload.OrderItemImageUploadResponse;
import com.rallemex.terminus.models.location.LocationRequest;
import com.rallemex.terminus.models.location.LocationResponse;
import com.rallemex.terminus.models.location.OrderDeliveredLocationRequest;
import com.rallemex.terminus.models.location.UserTrackingRequest;
import com.rallemex.terminus.models.login.LoginResponse;
import com.rallemex.terminus.models.login.dto.User;
import com.rallemex.terminus.models.messagedetail.ChatResponse;
import com.rallemex.terminus.models.messagedetail.InsertMessageRequest;
import com.rallemex.terminus.models.messagedetail.InsertMessageResponse;
import com.rallemex.terminus.models.messagelist.ChatListResponse;
import com.rallemex.terminus.models.ordercall.CustomerCallRequest;
import com.rallemex.terminus.models.ordercall.CustomerCallResponse;
import com.rallemex.terminus.models.orderlist.CancelByOrderProductRequest;
import com.rallemex.terminus.models.orderlist.OrderListRequest;
import com.rallemex.terminus.models.orderlist.OrderListResponse;
import com.rallemex.terminus.models.orderlist.RefundFloristRequest;
import com.rallemex.terminus.models.orderlist.dto.FloristSelectionModel;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrderListResponse;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailItem;
import com.rallemex.terminus.models.orderlist.dto.OrderItemCount;
import com.rallemex.terminus.models.orderlist.dto.OrderItemUpdate;
import com.rallemex.terminus.models.orderstatusupdate.FloristUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateResponse;
import com.rallemex.terminus.models.unreadmessage.UnreadMessageCountResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * The backend calls of BranchDataManager. Each answer is the Data of the endpoint's BaseResponse;
 * an answer with IsSuccess false arrives as an ApiException carrying the server's Message.
 */
public interface ApiBundle {

    //ACCOUNT
    Observable<LoginResponse> login(String userName, String password);

    /**
     * Switches to the user with this id (AppChangeUser) and gives that user.
     */
    Observable<User> changeUser(int userId);

    /**
     * Session key and auth token taken from the branch settings; both are null when the settings
     * are missing.
     */
    Observable<SessionInfo> getSessionInfo();

    /**
     * Branch information, whose settings also feed getSessionInfo.
     */
    Observable<AppBranchInformationResponse> getBranchInformation();

    /**
     * Version check for currentVersion; an answer without Data gives a new, empty VersionModel
     * rather than an error.
     */
    Observable<VersionModel> getVersion(String currentVersion);

    //ORDERS
    Observable<OrderItemCount> getOrderItemCount(int storeId, int orderStatus);

    /**
     * The branch order list (AppGetOrderItemList).
     */
    Observable<OrderListResponse> getOrderListPage(OrderListRequest orderListRequest);

    /**
     * The florist order list (AppFloristOrderList).
     */
    Observable<OrderListResponse> getFloristOrderList(OrderListRequest orderListRequest);

    /**
     * The order item detail (AppGetOrderItemDetail).
     */
    Observable<OrderDetailItem> getOrderDetail(int orderProductId);

    /**
     * The florist's order detail (AppFloristOrderDetail).
     */
    Observable<OrderDetailItem> getFloristOrderDetail(int orderProductId);

    /**
     * Fetches an OrderItemUpdate for this order item id; a missing Data is an error.
     */
    Observable<OrderItemUpdate> getCheckDeliverOrder(int orderItemId);

    /**
     * An answer without Data still succeeds, with a new SuccessResponse.
     */
    Observable<SuccessResponse> cancelByOrderProduct(CancelByOrderProductRequest request);

    /**
     * An empty list, not null, when the answer carries no statuses.
     */
    Observable<List<FloristSelectionModel>> getFloristSelections();

    /**
     * Refund reasons for a florist order; a missing Data is an error.
     */
    Observable<FloristRefundResponse> getOrderFloristRefundReasons();

    /**
     * As with cancelByOrderProduct, a missing Data gives a new SuccessResponse.
     */
    Observable<SuccessResponse> refundFlorist(RefundFloristRequest refundFloristRequest);

    /**
     * Demand subjects for id; a missing Data is an error.
     */
    Observable<DemandSubjectResponse> getDemandSubject(int id);

    /**
     * Creating a demand succeeds with a new SuccessResponse when Data is missing.
     */
    Observable<SuccessResponse> createDemand(DemandCreateModel demandCreateModel);

    /**
     * Sends an item update such as the one OrderAssignCarView.getData builds; a missing Data gives
     * a new OrderItemUpdateResponse.
     */
    Observable<OrderItemUpdateResponse> updateOrderItem(OrderItemUpdateRequest request);

    /**
     * Same answer type and fallback as updateOrderItem, for a florist update.
     */
    Observable<OrderItemUpdateResponse> updateFlorist(FloristUpdateRequest floristUpdateRequest);

    /**
     * Car times and the cargo business list below go through the same service object.
     */
    Observable<CarTimesResponse> getCarTimes(CarTimesRequest carTimesRequest);

    Observable<CargoBusinessResponse> getCargoBusinessList(CargoBusinessListRequest cargoBusinessListRequest);

    /**
     * Customer call details for the request; a missing Data is an error.
     */
    Observable<CustomerCallResponse> callCustomer(CustomerCallRequest customerCallRequest);

    //FRANCHISE
    Observable<FranchiseOrderListResponse> getFranchiseOrderSummary();

    /**
     * Same answer type as getFranchiseOrderSummary, taken from the franchise order list call.
     */
    Observable<FranchiseOrderListResponse> getFranchiseOrderList();

    /**
     * Checks a QR code; a missing Data is an error.
     */
    Observable<CheckQrCodeResponse> checkQrCode(AppCheckQrCodeRequest appCheckQrCodeRequest);

    Observable<AppGetFranchiseOrderImageUploadResponse> getFranchiseOrderImageUpload(AppGetFranchiseOrderImageUploadRequest request);

    //IMAGES
    Observable<ImageUploadPathResponse> requestImageUploadPath();

    /**
     * Upload path for a request; uploadOrderItemImage calls this first to learn where the file
     * goes.
     */
    Observable<ImageUploadPathResponse> getImageUploadPath(ImageUploadPathRequest imageUploadPathRequest);

    /**
     * Uploads the image of an order item to the upload address the backend gives for it. file is
     * a java.io.File or a file path.
     */
    Observable<OrderItemImageUploadResponse> uploadOrderItemImage(String authToken, int orderProductId, String fileName, Object file);

    /**
     * Records an uploaded image's path; a missing Data is an error.
     */
    Observable<ImageUploadResultResponse> saveImagePath(ImageUploadResultRequest imageUploadResultRequest);

    //LOCATION
    /**
     * Posts the location to sessionKey (the branch settings' target), or to the default driver
     * location route when there is none.
     */
    Observable<LocationResponse> sendLocation(String sessionKey, LocationRequest locationRequest);

    /**
     * Delivered-order location; a missing Data gives a new SuccessResponse.
     */
    Observable<SuccessResponse> sendOrderDeliveredLocation(OrderDeliveredLocationRequest orderDeliveredLocationRequest);

    /**
     * Emits the answer's Data, or a new SuccessResponse when Data is missing, typed as Object.
     */
    Observable<Object> trackUser(UserTrackingRequest userTrackingRequest);

    //MESSAGES
    Observable<ChatListResponse> getChatList(ChatListRequest chatListRequest);

    /**
     * isAll is sent together with chatId in one chat request.
     */
    Observable<ChatResponse> getChat(String chatId, boolean isAll);

    /**
     * Sends a message; a missing Data is an error.
     */
    Observable<InsertMessageResponse> insertMessage(InsertMessageRequest insertMessageRequest);

    /**
     * Unread count; a missing Data gives a new, empty UnreadMessageCountResponse.
     */
    Observable<UnreadMessageCountResponse> getUnreadMessageCount();
}
