/*
 * Implements DataManager over an ApiBundle and stored preferences. Most methods pass straight to
 * the API, while branch information is cached and shared through relays that screens observe.
 * getBranchInformation avoids a second request while isFetchingInfo is set and replays responses
 * through branchInfoSubject. Each response runs startPolling, which restarts timers that refetch
 * branch information, fire refreshTrigger and check unread messages. refreshTrigger drives a
 * subscription that reloads order counts into orderCountSubject, and loading a page through
 * getOrderListPage or getOrderListPaged rebinds and fires it. initDisposables holds the fetch and
 * that subscription, pollDisposables holds the timers, and clear, clearSession, refresh and logout
 * each dispose a different part of this state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.rallemex.codebase.helper.SpHelper;
import com.rallemex.terminus.manager.DataManager;
import com.rallemex.terminus.models.BaseKeyValue;
import com.rallemex.terminus.models.SuccessResponse;
import com.rallemex.terminus.models.appbranchinformation.AppBranchInformationResponse;
import com.rallemex.terminus.models.appinformation.InfoResponse;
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
import com.rallemex.terminus.models.login.dto.Branch;
import com.rallemex.terminus.models.login.dto.DriverListItem;
import com.rallemex.terminus.models.login.dto.User;
import com.rallemex.terminus.models.messagedetail.ChatResponse;
import com.rallemex.terminus.models.messagedetail.InsertMessageRequest;
import com.rallemex.terminus.models.messagedetail.MessageResponseItem;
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
import com.rallemex.terminus.models.orderstatusupdate.DeliveredModel;
import com.rallemex.terminus.models.orderstatusupdate.FloristUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.InFloristCarModel;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateResponse;
import com.rallemex.terminus.models.unreadmessage.UnreadMessageCountResponse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class BranchDataManager implements DataManager {

    public final ApiBundle api;
    public final SpHelper spHelper;

    /**
     * Set while a branch-information request is running. It is volatile because timer ticks and
     * response callbacks read and write it on other threads. It is cleared on response, on error
     * or when that request is disposed.
     */
    public volatile boolean isFetchingInfo = false;
    /**
     * Last branch response, or null. The branch timer in startPolling sets it to null each period
     * so that the next getBranchInformation fetches again.
     */
    public volatile AppBranchInformationResponse branchInformation;
    /**
     * Replays the latest response to each new subscriber. clearBranchInformation replaces it, and
     * earlier subscribers stay on the old relay.
     */
    public BehaviorRelay<AppBranchInformationResponse> branchInfoSubject = BehaviorRelay.create();

    /**
     * clearCache replaces these three relays, so a relay handed out before a reset stops receiving
     * values.
     */
    public BehaviorRelay<Boolean> loadingSubject;
    public BehaviorRelay<OrderItemCount> orderCountSubject;
    public BehaviorRelay<Pair<Integer, Integer>> pageCountSubject;

    /**
     * Fired by the order timer and after each page load in loadOrderListAndRefresh. Each event
     * reloads order counts while the refresh subscription is bound.
     */
    public PublishRelay<Long> refreshTrigger = PublishRelay.create();
    /**
     * Fired after each page load in loadOrderList.
     */
    public PublishRelay<Long> pollTrigger = PublishRelay.create();
    public BehaviorRelay<Long> lastSeenSubject = BehaviorRelay.create();
    /**
     * Both keys are taken from the branch settings in startPolling, so they stay null until the
     * first branch response. logout resets them.
     */
    public String authToken = null;
    public String sessionKey = null;

    /**
     * The branch fetch and the refresh subscription live here and the three timers live in
     * pollDisposables, so each set can be dropped on its own.
     */
    public CompositeDisposable initDisposables = new CompositeDisposable();
    public CompositeDisposable pollDisposables = new CompositeDisposable();
    /**
     * Starts as an empty disposable that is not in initDisposables, so the first remove finds
     * nothing.
     */
    private Disposable refreshSubscription = Disposables.empty();

    public BranchDataManager(ApiBundle api, SpHelper spHelper) {
        this.api = api;
        this.spHelper = spHelper;

        // The relays must exist first, because subscribeRefreshTrigger subscribes the current
        // orderCountSubject and RxJava rejects a null consumer.
        clearCache();
        subscribeRefreshTrigger();
    }

    /**
     * Each refresh event fetches order counts with both arguments 0. concatMap runs these requests
     * one at a time, in event order. Results go to the orderCountSubject instance that exists at
     * subscribe time. An error is logged and ends this subscription. The earlier subscription is
     * dropped, so binding again (once per loaded page) does not stack them.
     */
    private void subscribeRefreshTrigger() {
        initDisposables.remove(refreshSubscription);
        initDisposables.add(refreshSubscription = refreshTrigger
                .concatMap(l -> api.getOrderItemCount(0, 0))
                .compose(SchedulerTransformers.applySchedulers())
                .subscribe(orderCountSubject, ErrorHandler::log));
    }

    /**
     * Disposes the branch fetch, the refresh subscription and all timers. It then rebuilds the
     * relays before rebinding, so the new subscription feeds the new orderCountSubject. A fetch
     * disposed here clears isFetchingInfo through its doOnDispose.
     */
    private void resetState() {
        initDisposables.clear();
        pollDisposables.clear();
        clearCache();
        BadgeRelay.reset();
        subscribeRefreshTrigger();
    }

    @Override
    public void publishPageCounts(OrderListResponse response) {
        // Publishes page count and total count as a pair. observePageCounts exposes the same
        // subject.
        pageCountSubject.accept(Pair.create(response.getPageCount(), response.getTotalCount()));
    }

    @Override
    public BehaviorRelay<Long> observeTimestamp() {
        return lastSeenSubject;
    }

    @Override
    public Observable<String> getWelcomeName() {
        // zip pairs the first user name with the first branch response, then the next with the
        // next. For name A and branch B the text is "A ( B)".
        return Observable.zip(spHelper.getUserName(), getBranchInformation(),
                (s, response) -> String.format("%s ( %s)", s, response.getBranch().getName()));
    }

    @Override
    public BehaviorRelay<Pair<Integer, Integer>> observePageCounts() {
        return pageCountSubject;
    }

    @Override
    public Observable<ChatResponse> getChat(String chatId, boolean isAll) {
        return api.getChat(chatId, isAll);
    }

    @Override
    public Observable<OrderItemCount> getOrderItemCount(OrderListRequest orderListRequest) {
        // The refresh subscription always sends 0 and 0; this call uses the request's store id and
        // order status instead.
        return api.getOrderItemCount(orderListRequest.getStoreId(), orderListRequest.getOrderStatus());
    }

    @Override
    public Observable<SessionInfo> getSessionInfo() {
        return api.getSessionInfo();
    }

    @Override
    public void clear() {
        // clearBranchInformation drops the cached branch information and resets the fetch flag, so the next
        // getBranchInformation call sends a new request.
        clearBranchInformation();
        // Then stops all work and rebuilds the relays. Unlike logout, stored preferences and the
        // two keys are kept.
        resetState();
    }

    @Override
    public Observable<OrderListResponse> getOrderListPaged(OrderListRequest orderListRequest) {
        return loadOrderListAndRefresh(orderListRequest);
    }

    @Override
    public Observable<Boolean> changeUser(int userId) {
        // Stores the name, id and type the server returns for the new user; the result is what
        // spHelper.updateUser emits.
        return api.changeUser(userId)
                .concatMap(r -> spHelper.updateUser(r.getName(), r.getUserId(), r.getUserType())
                );
    }

    @Override
    public Observable<OrderDetailItem> getOrderItemDetail(int itemId) {
        // Served by the florist detail endpoint, not by api.getOrderDetail.
        return getFloristOrderDetail(itemId);
    }

    @Override
    public Observable<Boolean> hasUndeliveredPhotoPermission() {
        // Looks up the current user in the branch driver list. When no driver matches, getDriver's
        // null makes map fail, and that error or any other yields false.
        return spHelper.getUserId()
                .concatMap(this::getDriver)
                .map(DriverListItem::getUndeliveredPhotoPermission)
                .onErrorReturnItem(false);
    }

    @Override
    public Observable<OrderItemUpdate> getCheckDeliverOrder(int orderProductId) {
        return api.getCheckDeliverOrder(orderProductId);
    }

    @Override
    public Observable<CustomerCallResponse> callCustomer(CustomerCallRequest customerCallRequest) {
        return api.callCustomer(customerCallRequest);
    }

    @Override
    public Observable<InfoResponse> getInformation() {
        return getBranchInformation().map(AppBranchInformationResponse::getSettings);
    }

    @Override
    public Observable<FloristRefundResponse> getOrderFloristRefundReasons() {
        return api.getOrderFloristRefundReasons();
    }

    @Override
    public Observable<UnreadMessageCountResponse> getUnreadMessageCount() {
        return api.getUnreadMessageCount();
    }

    @Override
    public void clearBranchInformation() {
        isFetchingInfo = false;
        branchInformation = null;
        branchInfoSubject = BehaviorRelay.create();
    }

    @Override
    public void logout() {
        // Stored preferences are cleared before subscriptions, then the user's branch information
        // and keys. The refresh stream is not re-subscribed here.
        spHelper.clearAll();
        clearBranchInformation();
        sessionKey = null;
        authToken = null;
        initDisposables.clear();
        pollDisposables.clear();
        clearCache();
        BadgeRelay.reset();
    }

    @Override
    public PublishRelay<Long> observeRefreshTrigger() {
        return refreshTrigger;
    }

    @Override
    public Observable<Boolean> checkUnreadMessages() {
        // Emits once for each branch-information emission, because getInformation follows the
        // relay. With chat disabled, the badge is set from a newly built response without calling
        // the server. Each response becomes true, whatever its count.
        return getInformation()
                .concatMap(info -> {
                            if (info.isChatEnabled())
                                return getUnreadMessageCount();
                            else
                                return Observable.just(new UnreadMessageCountResponse());
                        }
                )
                .doOnNext(this::updateUnreadBadge)
                .doOnError(ErrorHandler::log)
                .concatMap(response -> Observable.just(true));
    }

    @Override
    public Observable<List<BaseKeyValue>> getUndeliveredReasons() {
        return getBranchInformation().map(AppBranchInformationResponse::getUnDeliveredReasons);
    }

    @Override
    public Observable<Boolean> isNotificationEnabled() {
        return spHelper.isNotificationEnabled();
    }

    @Override
    public void refresh() {
        // Disposes the refresh subscription and any running branch fetch, which clears
        // isFetchingInfo. The timers keep running, but order counts stop reloading until a page
        // load or reset binds the refresh trigger again.
        initDisposables.clear();
    }

    @Override
    public PublishRelay<Long> observePollTrigger() {
        return pollTrigger;
    }

    @Override
    public BehaviorRelay<Boolean> observeLoggedIn() {
        return loadingSubject;
    }

    @Override
    public Observable<Pair<List<BaseKeyValue>, List<BaseKeyValue>>> getFilterOptions() {

        return getBranchInformation()
                .map(r -> Pair.create(r.getWebSites(), r.getOrderStatusList()));
    }

    @Override
    public Observable<Integer> getUserId() {
        return spHelper.getUserId();
    }

    @Override
    public Observable<Branch> getBranch() {
        return getBranchInformation().map(AppBranchInformationResponse::getBranch);
    }

    @Override
    public Observable<ImageUploadResultResponse> saveImagePath(ImageUploadResultRequest imageUploadResultRequest) {
        return api.saveImagePath(imageUploadResultRequest);
    }

    @Override
    public Observable<List<DriverListItem>> getDriverList() {
        return getBranchInformation().map(AppBranchInformationResponse::getDriverList);
    }

    @Override
    public Observable<Boolean> isSessionActive() {
        // Only the driver role passes the filter, so other roles get no value at all. For a
        // driver, a session id other than 0 means true and an error reading it means false. Errors
        // from reading the role are not caught.
        return spHelper.getUserRole()
                .filter(r -> r == HomePresenter.DRIVER_USER_TYPE)
                .concatMap(r -> spHelper.getSessionId()
                        .concatMap(mappedSessionId -> Observable.just(mappedSessionId != 0))
                        .onErrorResumeNext(Observable.just(false)));
    }

    @Override
    public BehaviorRelay<OrderItemCount> observeOrderItemCount() {
        return orderCountSubject;
    }

    @Override
    public void clearCache() {
        // Creates new relays on each call, and anyone still holding the old ones gets nothing
        // further. That is why subscribeRefreshTrigger must run after this.
        loadingSubject = BehaviorRelay.create();
        orderCountSubject = BehaviorRelay.create();
        pageCountSubject = BehaviorRelay.create();
    }

    @Override
    public Observable<Boolean> isApprovedForCall() {
        // Uses the same lookup as hasUndeliveredPhotoPermission: no matching driver or any error
        // gives false.
        return spHelper.getUserId()
                .concatMap(this::getDriver)
                .map(DriverListItem::getIsApprovedForCall)
                .onErrorReturnItem(false);
    }

    @Override
    public Observable<Integer> getUserRole() {
        return spHelper.getUserRole();
    }

    @Override
    public Observable<ImageUploadPathResponse> requestImageUploadPath() {
        return api.requestImageUploadPath();
    }

    @Override
    public Observable<ChatListResponse> getChatList(ChatListRequest chatListRequest) {
        return api.getChatList(chatListRequest);
    }

    @Override
    public Observable<OrderDetailItem> getOrderDetail(int orderProductId) {

        return api.getOrderDetail(orderProductId);
    }


    @Override
    public Observable<OrderListResponse> getOrderListPage(OrderListRequest orderListRequest) {
        return loadOrderListAndRefresh(orderListRequest);
    }

    @Override
    public Observable<OrderDetailItem> getFloristOrderDetail(int orderProductId) {

        return api.getFloristOrderDetail(orderProductId);
    }


    /**
     * synchronized makes the stale check and setting the flag one step. The branch timer calls
     * this from a background thread while screens call it too.
     */
    @Override
    public synchronized Observable<AppBranchInformationResponse> getBranchInformation() {

        // Fetch again only when nothing valid is cached and no request is already running
        if ((branchInformation == null || !branchInformation.isValid())
                && !isFetchingInfo) {

            isFetchingInfo = true;

            // startPolling runs before the response is cached, so timers restart with the new
            // intervals. On error, or when the request is cancelled (refresh, clear, logout), the
            // flag is cleared so that a later call can retry.
            initDisposables.add(
                    api.getBranchInformation()
                            .doOnDispose(() -> isFetchingInfo = false)
                            .doOnNext(this::startPolling)
                            .doOnError(throwable -> isFetchingInfo = false)
                            .doOnNext(branchInfo -> {
                                isFetchingInfo = false;
                                this.branchInformation = branchInfo;
                                // Stamps the moment the response was cached, in milliseconds since
                                // the epoch.
                                this.branchInformation.setCreatedTime(System.currentTimeMillis());
                            })
                            .subscribe(branchInfoSubject, ErrorHandler::log));
        }

        // The relay is returned whether or not a fetch started. A caller gets the cached response
        // at once if there is one, plus every later one, since relays never complete.
        return branchInfoSubject.compose(SchedulerTransformers.applySchedulers());
    }

    @Override
    public Observable<LocationResponse> sendLocation(LocationRequest locationRequest) {
        // sessionKey is null until the first branch response reaches startPolling.
        return api.sendLocation(sessionKey, locationRequest);
    }

    @Override
    public Observable<Pair<List<DriverListItem>, CarTimesResponse>> getDriversAndCarTimes(int orderItemId) {
        // zip pairs results in order, so it emits no more pairs than the shorter side. The driver
        // list follows the branch relay.
        return Observable.zip(getDriverList(), getCarTimes(new CarTimesRequest(orderItemId)), Pair::create);
    }

    @Override
    public void clearSession() {
        // Unlike clear, the cached branch response and its relay survive, so getBranchInformation
        // can answer from cache. Timers stay stopped until a fetch reaches startPolling again.
        resetState();
    }

    /**
     * Unless a fetch is already running, each page refetches branch information if it is stale and
     * then fires pollTrigger. The Observable from getBranchInformation is dropped; only its fetch
     * side effect matters.
     */
    private Observable<OrderListResponse> loadOrderList(final OrderListRequest orderListRequest) {

        return api.getFloristOrderList(orderListRequest)
                .doOnNext(response -> {

                    if(!isFetchingInfo) {
                        getBranchInformation();
                        pollTrigger.accept(new Random().nextLong());
                    }
                });
    }

    @Override
    public Observable<Boolean> verifyLogin(String userName, String password, boolean rememberMe) {

        // With rememberMe, the user name and the user are saved together, and the result is true
        // once both saves emit, whatever they return. Otherwise only the user is saved and its
        // result is passed on.
        return api
                .login(userName, password)
                .map(LoginResponse::getUser)
                .concatMap(user -> {
                    if (rememberMe)
                        return Observable.zip(
                                spHelper.saveUserName(userName),
                                saveUser(user),
                                (aBoolean, aBoolean2) -> true);
                    else
                        return saveUser(user);
                });
    }

    @Override
    public Observable<DriverListItem> getDriver(int userId) {

        // Searches the driver list linearly on each branch emission. No match returns null, which
        // RxJava's map turns into an error.
        return getBranchInformation()
                .map(AppBranchInformationResponse::getDriverList)
                .map(drivers -> {
                    for (DriverListItem driver : drivers) {

                        if (driver.getUserId() == userId) {
                            return driver;
                        }
                    }
                    return null;
                });
    }

    @Override
    public Observable<SuccessResponse> requestCancel(int orderItemId) {

        CancelByOrderProductRequest request = new CancelByOrderProductRequest();
        // The endpoint takes the id as text, so 42 becomes "42".
        request.setOrderProductId(String.valueOf(orderItemId));

        return api.cancelByOrderProduct(request);
    }

    @Override
    public Observable<Integer> getFranchiseOrderCount() {
        return api.getFranchiseOrderSummary()
                .map(FranchiseOrderListResponse::getCount);
    }

    /**
     * Runs on every branch response. It reads the keys, then restarts three timers from the
     * response's intervals, given in seconds.
     */
    private void startPolling(AppBranchInformationResponse response) {

        // Dropping the previous timers keeps one set running; otherwise each fetch would add
        // another set.
        pollDisposables.clear();

        sessionKey = response.getSettings().getSessionKey();

        authToken = response.getSettings().getAuthToken();

        // Branch timer: each tick clears the cache and calls getBranchInformation, which refetches
        // unless a request is running. The response then calls startPolling, restarting every
        // timer. With an interval of 300, the first refetch comes 300 seconds after the response.
        pollDisposables.add(Observable.interval
                (response.getSettings().getBranchRefreshInterval(), TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.background())
                .doOnNext(l -> branchInformation = null)
                .subscribe(l -> getBranchInformation(), ErrorHandler::log));

        // Order timer: each tick count goes into refreshTrigger, reloading order counts while the
        // refresh subscription is bound.
        pollDisposables.add(Observable.interval
                (response.getSettings().getOrderRefreshInterval(), TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.background())
                .subscribe(refreshTrigger, ErrorHandler::log));


        // concatMap keeps message checks from overlapping; take(1) ends each check after its one
        // answer, so the next tick's check runs. An error from a check ends this timer.
        pollDisposables.add(Observable.interval(response.
                getSettings().getMessageCheckInterval(), TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.background())
                .concatMap(aLong -> checkUnreadMessages().take(1)
                        .compose(SchedulerTransformers.applySchedulers())
                )
                .subscribe(aBoolean -> {
                }, ErrorHandler::log));

    }

    @Override
    public Observable<List<FloristSelectionModel>> getFloristSelections() {
        return api.getFloristSelections();
    }

    /**
     * Like loadOrderList, this is skipped while a fetch runs. Otherwise the refresh subscription
     * is rebound before the trigger fires, because a PublishRelay drops events that arrive with no
     * subscriber, as happens after refresh.
     */
    private Observable<OrderListResponse> loadOrderListAndRefresh(OrderListRequest request) {
        return api.getOrderListPage(request)
                .doOnNext(response -> {
                    if(!isFetchingInfo) {
                        getBranchInformation();

                        subscribeRefreshTrigger();

                        refreshTrigger.accept(new Random().nextLong());
                    }
                });
    }

    @Override
    public Observable<OrderListResponse> getFloristOrderList(OrderListRequest orderListRequest) {
        return loadOrderList(orderListRequest);
    }

    @Override
    public Observable<SuccessResponse> sendOrderDeliveredLocation(OrderDeliveredLocationRequest orderDeliveredLocationRequest) {
        return api.sendOrderDeliveredLocation(orderDeliveredLocationRequest);
    }

    @Override
    public Observable<Object> trackUser(UserTrackingRequest userTrackingRequest) {
        return api.trackUser(userTrackingRequest);
    }

    @Override
    public Observable<VersionModel> getVersion(@NonNull String currentVersion) {
        return api.getVersion(currentVersion)
                .compose(SchedulerTransformers.applyDefaultSchedulers());
    }

    private Observable<Boolean> saveUser(User user) {
        return spHelper.saveUser(user.getToken(), user.getName(), user.getUserId(), user.getUserType());
    }

    private void updateUnreadBadge(UnreadMessageCountResponse unreadMessageCountResponse) {
        // A null response, or a count of 0 or less, turns the badge off.
        if (unreadMessageCountResponse != null && unreadMessageCountResponse.getUnreadCount() > 0)
            BadgeRelay.get().accept(true);
        else
            BadgeRelay.get().accept(false);
    }

    @Override
    public Observable<CargoBusinessResponse> getCargoBusinessList(CargoBusinessListRequest cargoBusinessListRequest) {
        return api.getCargoBusinessList(cargoBusinessListRequest);
    }

    @Override
    public Observable<ImageUploadPathResponse> getImageUploadPath(ImageUploadPathRequest imageUploadPathRequest) {
        return api.getImageUploadPath(imageUploadPathRequest);
    }

    @Override
    public Observable<CheckQrCodeResponse> checkQrCode(AppCheckQrCodeRequest appCheckQrCodeRequest) {
        return api.checkQrCode(appCheckQrCodeRequest);
    }

    @Override
    public Observable<SuccessResponse> refundFlorist(RefundFloristRequest refundFloristRequest) {
        return api.refundFlorist(refundFloristRequest);
    }

    @Override
    public Observable<DemandSubjectResponse> getDemandSubject(int orderProductId) {
        return api.getDemandSubject(orderProductId);
    }

    @Override
    public Observable<SuccessResponse> createDemand(DemandCreateModel demandCreateModel) {
        return api.createDemand(demandCreateModel);
    }

    @Override
    public Observable<AppGetFranchiseOrderImageUploadResponse> getFranchiseOrderImageUpload(AppGetFranchiseOrderImageUploadRequest appGetFranchiseOrderImageUploadRequest) {
        return api.getFranchiseOrderImageUpload(appGetFranchiseOrderImageUploadRequest);
    }

    @Override
    public Observable<FranchiseOrderListResponse> getFranchiseOrderList() {
        return api.getFranchiseOrderList();
    }

    @Override
    public Observable<OrderItemImageUploadResponse> uploadOrderItemImage(int orderProductId, String fileName, Object file) {
        // authToken is null until the first branch response, and logout sets it back to null.
        return api.uploadOrderItemImage(authToken, orderProductId, fileName, file);
    }

    @Override
    public Observable<MessageResponseItem> insertMessage(InsertMessageRequest insertMessageRequest) {
        return api.insertMessage(insertMessageRequest)
                .concatMap(r -> Observable.just(r.getMessage()));
    }

    @Override
    public Observable<ImageUploadResultResponse> uploadImageResult(int orderProductId, int fileType, String imagePath) {
        // Builds the request from the three values and sends it through the same endpoint as
        // saveImagePath.
        return api.saveImagePath(new ImageUploadResultRequest(orderProductId, fileType, imagePath));
    }

    @Override
    public Observable<OrderItemUpdateResponse> updateOrderItem(OrderItemUpdateRequest request, boolean isFloristCall) {


        // The florist endpoint takes a nested request. Id and status go at the top, the car id
        // goes in an InFloristCarModel, and receiver, time and note go in a DeliveredModel; both
        // parts are always attached.
        if (isFloristCall) {

            FloristUpdateRequest floristUpdateRequest = new FloristUpdateRequest();
            InFloristCarModel inFloristCarModel = new InFloristCarModel();
            DeliveredModel deliveredModel = new DeliveredModel();

            floristUpdateRequest.setOrderProductId(request.getOrderProductId());
            floristUpdateRequest.setStatus(request.getStatus());

            inFloristCarModel.setCarId(request.getCarId());
            floristUpdateRequest.setInFloristCar(inFloristCarModel);

            deliveredModel.setReceiverName(request.getReceiverName());
            deliveredModel.setDeliveryTime(request.getDeliveryTime());
            deliveredModel.setNote(request.getNote());

            floristUpdateRequest.setDelivered(deliveredModel);

            return api.updateFlorist(floristUpdateRequest);

        } else {
            return api.updateOrderItem(request);
        }
    }

    @Override
    public Observable<OrderItemUpdateResponse> updateFlorist(FloristUpdateRequest floristUpdateRequest) {
        return api.updateFlorist(floristUpdateRequest);
    }

    private Observable<CarTimesResponse> getCarTimes(CarTimesRequest carTimesRequest) {
        return api.getCarTimes(carTimesRequest);
    }
}
