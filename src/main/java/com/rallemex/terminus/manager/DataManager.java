/*
 * Declares the data-access contract for the app, covering session and login state, orders and
 * their detail, florist and driver actions, chat, location reports, image uploads, demands and
 * cargo lists. The interface holds no code of its own. ManagerModule.provideDataManager supplies
 * the object behind it, built from an ApiBundle and an SpHelper. Shared state such as login
 * status, order counts, page counts and timestamps is exposed as RxRelay relays. A BehaviorRelay
 * replays its latest value to each new subscriber. A PublishRelay delivers a value only to the
 * subscribers present when that value is accepted.
 */
package com.rallemex.terminus.manager;

import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.SuccessResponse;
import com.rallemex.terminus.models.appbranchinformation.AppBranchInformationResponse;
import com.rallemex.terminus.models.appinformation.InfoResponse;
import com.rallemex.terminus.models.appinformation.VersionModel;
import com.rallemex.terminus.models.cargo.CargoBusinessListRequest;
import com.rallemex.terminus.models.cargo.CargoBusinessResponse;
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
import com.rallemex.terminus.models.login.dto.Branch;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.messagedetail.ChatResponse;
import com.rallemex.terminus.models.messagedetail.InsertMessageRequest;
import com.rallemex.terminus.models.messagedetail.MessageResponseItem;
import com.rallemex.terminus.models.messagelist.ChatListResponse;
import com.rallemex.terminus.models.ordercall.CustomerCallRequest;
import com.rallemex.terminus.models.ordercall.CustomerCallResponse;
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

import com.jakewharton.rxrelay2.PublishRelay;
import androidx.annotation.NonNull;
import com.jakewharton.rxrelay2.BehaviorRelay;
import androidx.core.util.Pair;
import unnamed.SessionInfo;

/**
 * Interface Data Manager for managing data operations
 */
public interface DataManager {

    /**
     * Most calls return io.reactivex Observable. A few return BehaviorRelay or PublishRelay, which
     * are separate types that cannot be used in place of Observable.
     */
    Observable<Integer> getUserId();

    Observable<Boolean> isSessionActive();

    /**
     * SessionInfo is a separate stream from the Boolean of isSessionActive, so a caller that needs
     * both subscribes to two Observables.
     */
    Observable<SessionInfo> getSessionInfo();

    /**
     * Unlike the Observable getters below, this returns BehaviorRelay, so they are not interchangeable at call
     * sites.
     */
    BehaviorRelay<Boolean> observeLoggedIn();

    /**
     * Each of these Boolean flags arrives as its own Observable. Reading several at once means
     * combining them, for example with Observable.zip or combineLatest.
     */
    Observable<Boolean> hasUndeliveredPhotoPermission();

    Observable<Boolean> isApprovedForCall();

    Observable<Boolean> isNotificationEnabled();

    Observable<String> getWelcomeName();

    Observable<Branch> getBranch();

    Observable<VersionModel> getVersion(@NonNull String versionName);

    //MESSAGE LIST
    Observable<ChatListResponse> getChatList(ChatListRequest chatListRequest);

    //MESSAGE DETAIL
    Observable<ChatResponse> getChat(String orderNumber, boolean isLoadMessages);

    /**
     * Emits a MessageResponseItem rather than the SuccessResponse that calls such as createDemand
     * and refundFlorist emit.
     */
    Observable<MessageResponseItem> insertMessage(InsertMessageRequest request);
    Observable<UnreadMessageCountResponse> getUnreadMessageCount();

    /**
     * Both key-value lists arrive together in one Pair emission.
     */
    Observable<Pair<List<BaseKeyValue>, List<BaseKeyValue>>> getFilterOptions();

    /**
     * Because this is a BehaviorRelay, a late subscriber at once receives the last OrderItemCount
     * accepted, if there is one. getOrderItemCount emits the same type from a request.
     */
    BehaviorRelay<OrderItemCount> observeOrderItemCount();


    BehaviorRelay<Long> observeTimestamp();
    /**
     * Position is a Pair of two ints. Both halves share a type, so swapping them compiles
     * silently.
     */
    BehaviorRelay<Pair<Integer, Integer>> observePageCounts();


    /**
     * All three arguments are positional. userName comes first and password second, and both are
     * Strings, so swapping them compiles.
     */
    Observable<Boolean> verifyLogin(String userName, String password, boolean rememberMe);


    Observable<OrderListResponse> getOrderListPage(OrderListRequest request);


    Observable<OrderItemCount> getOrderItemCount(OrderListRequest request);


    /**
     * Takes an order product id, like getOrderDetail and getFloristOrderDetail. Ids are plain ints,
     * so passing the wrong kind of id still compiles.
     */
    Observable<OrderDetailItem> getOrderItemDetail(int orderItemId);

    Observable<Integer> getUserRole();

    /**
     * Returns nothing and takes no arguments, so the caller cannot observe whether anything was
     * cleared.
     */
    void clearBranchInformation();

    Observable<Integer> getFranchiseOrderCount();

    /**
     * getOrderListPage, getFloristOrderList and getOrderListPaged all take an OrderListRequest and return
     * OrderListResponse. Check the implementation before substituting one for another.
     */
    Observable<OrderListResponse> getFloristOrderList(OrderListRequest request);


    /**
     * Takes the target user as a plain int and emits only a Boolean.
     */
    Observable<Boolean> changeUser(int userId);

    /**
     * Accepts a whole OrderListResponse, the type the list calls emit, and returns nothing.
     */
    void publishPageCounts(OrderListResponse orderList);


    /**
     * Takes an order item id as a plain int, the same kind of value that getOrderItemDetail and
     * getCheckDeliverOrder take.
     */
    Observable<SuccessResponse> requestCancel(int orderItemId);

    Observable<CustomerCallResponse> callCustomer(final CustomerCallRequest customerCallRequest);

    Observable<SuccessResponse> sendOrderDeliveredLocation(OrderDeliveredLocationRequest deliveredLocationRequest);

    Observable<LocationResponse> sendLocation(LocationRequest orderDeliveryLocationRequest);


    Observable<OrderDetailItem> getOrderDetail(int orderProductId);

    /**
     * isFloristCall is a bare boolean, so call sites read only as true or false. updateFlorist is
     * the separate call that takes a FloristUpdateRequest.
     */
    Observable<OrderItemUpdateResponse> updateOrderItem(OrderItemUpdateRequest request, boolean isFloristCall);

    Observable<OrderItemUpdateResponse> updateFlorist(FloristUpdateRequest floristUpdateRequest);


    /**
     * The driver list and the car times for one item come back in a single Pair emission.
     */
    Observable<Pair<List<DriverListItem>, CarTimesResponse>> getDriversAndCarTimes(int itemId);

    /**
     * Emits one DriverListItem for a user id. It is the same item type that getDriverList and
     * getDriversAndCarTimes return in lists.
     */
    Observable<DriverListItem> getDriver(int userId);

    Observable<SuccessResponse> refundFlorist(RefundFloristRequest floristRequest);

    Observable<FloristRefundResponse> getOrderFloristRefundReasons();

    /**
     * Returns a PublishRelay rather than an Observable, as does observeRefreshTrigger.
     */
    PublishRelay<Long> observePollTrigger();

    /**
     * This is the same relay kind as observePollTrigger, so a subscriber added after a value is
     * accepted does not see that value.
     */
    PublishRelay<Long> observeRefreshTrigger();

    void refresh();

    /**
     * logout, clearSession, clearCache and clear all take no arguments and return nothing. The
     * interface does not say how they differ, so read the implementation before calling one in
     * place of another.
     */
    void logout();

    void clearSession();

    void clearCache();

    void clear();

    Observable<OrderDetailItem> getFloristOrderDetail(int orderProductId);

    Observable<OrderListResponse> getOrderListPaged(OrderListRequest orderListRequest);
    Observable<InfoResponse> getInformation();

    Observable<OrderItemUpdate> getCheckDeliverOrder(int orderItemId);


    Observable<List<FloristSelectionModel>> getFloristSelections();

    Observable<AppGetFranchiseOrderImageUploadResponse> getFranchiseOrderImageUpload(AppGetFranchiseOrderImageUploadRequest request);
    Observable<ImageUploadResultResponse> saveImagePath(ImageUploadResultRequest imageUploadResultRequest);

    /**
     * Takes no request, unlike getImageUploadPath below, though both emit ImageUploadPathResponse.
     */
    Observable<ImageUploadPathResponse> requestImageUploadPath();

    Observable<ImageUploadPathResponse> getImageUploadPath(ImageUploadPathRequest imageUploadPathRequest);

    /**
     * The file parameter is typed Object, so any value compiles here.
     */
    Observable<OrderItemImageUploadResponse> uploadOrderItemImage(int OrderItemId, String imageName, Object file);

    /**
     * Emits plain Object, so subscribers receive no typed result.
     */
    Observable<Object> trackUser(UserTrackingRequest userTrackingRequest);

    Observable<AppBranchInformationResponse> getBranchInformation();

    /**
     * orderProductId and imageType are both ints, so swapping them compiles silently.
     */
    Observable<ImageUploadResultResponse> uploadImageResult(int orderProductId, int imageType, String path);

    /**
     * Takes an order product id as a plain int, as getOrderDetail and getFloristOrderDetail do.
     */
    Observable<DemandSubjectResponse> getDemandSubject(int orderProductId);

    Observable<SuccessResponse> createDemand(DemandCreateModel demandCreateModel);

    Observable<CargoBusinessResponse> getCargoBusinessList(CargoBusinessListRequest request);

    Observable<List<BaseKeyValue>> getUndeliveredReasons();

    Observable<List<DriverListItem>> getDriverList();

    Observable<CheckQrCodeResponse> checkQrCode(AppCheckQrCodeRequest request);

    Observable<FranchiseOrderListResponse> getFranchiseOrderList();

    /**
     * Emits only a Boolean, whereas getUnreadMessageCount emits the full
     * UnreadMessageCountResponse.
     */
    Observable<Boolean> checkUnreadMessages();
}
