/*
 * Implements ApiBundle by forwarding each call to one of the injected service objects and passing
 * the result through unwrap. unwrap applies the success, Data and fallback rules in one place.
 * Most methods are a single forward, and some first build a request object from their arguments. A
 * few chain further: getSessionInfo maps the branch information, the two order-detail calls unwrap
 * a second level, and uploadOrderItemImage looks up an upload address before posting the file. The
 * service fields are set once by the constructor and shared by all calls.
 */
package unnamed;

import com.rallemex.codebase.models.BaseResponse;
import com.rallemex.terminus.di.module.ApiModule;
import com.rallemex.terminus.models.SuccessResponse;
import com.rallemex.terminus.models.appbranchinformation.AppBranchInformationResponse;
import com.rallemex.terminus.models.appinformation.InfoResponse;
import com.rallemex.terminus.models.appinformation.VersionModel;
import com.rallemex.terminus.models.cargo.CargoBusinessListRequest;
import com.rallemex.terminus.models.cargo.CargoBusinessResponse;
import com.rallemex.terminus.models.cartimes.CarTimesRequest;
import com.rallemex.terminus.models.cartimes.CarTimesResponse;
import com.rallemex.terminus.models.changeuser.ChangeUserRequest;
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
import com.rallemex.terminus.models.login.LoginRequest;
import com.rallemex.terminus.models.login.LoginResponse;
import com.rallemex.terminus.models.login.dto.User;
import com.rallemex.terminus.models.messagedetail.ChatRequest;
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
import com.rallemex.terminus.models.orderlist.dto.OrderDetailResponse;
import com.rallemex.terminus.models.orderlist.dto.OrderItemCount;
import com.rallemex.terminus.models.orderlist.dto.OrderItemUpdate;
import com.rallemex.terminus.models.orderstatusupdate.FloristUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateResponse;
import com.rallemex.terminus.models.unreadmessage.UnreadMessageCountResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * ApiBundle over the Retrofit services of ApiModule. Every call is subscribed on the background
 * scheduler and its BaseResponse unwrapped: IsSuccess true gives Data, false an ApiException with
 * the server's Message. Endpoints whose payload has no fields answer an empty payload when Data is
 * missing; the others treat a missing Data as an error.
 */
public class ApiBundleImpl implements ApiBundle {

    /**
     * Where driver locations go while the branch settings name no SessionKey.
     */
    public static final String DEFAULT_LOCATION_URL = "api/Geolocation/AppDriverLocations";

    /**
     * Form parts of the order item image upload; the file goes in PART_FILE.
     */
    public static final String PART_AUTH_TOKEN = "AuthToken";
    /**
     * Each key becomes a form field name in the multipart body that uploadOrderItemImage sends.
     */
    public static final String PART_ORDER_PRODUCT_ID = "OrderProductId";
    public static final String PART_FILE_NAME = "FileName";
    public static final String PART_FILE = "file";

    /**
     * Content type of the three text parts of the image upload.
     */
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    /**
     * One service object per backend area, and several methods may share one: the order list
     * service serves branch, florist and franchise order calls.
     */
    public final ApiModule.OrderListApi orderListApi;
    public final ApiModule.AccountApi accountApi;
    public final ApiModule.FileUploadApi fileUploadApi;
    public final ApiModule.OrderItemUpdateApi orderItemUpdateApi;
    public final ApiModule.AppChangeUserApi appChangeUserApi;
    public final ApiModule.AppDriverLocationsApi appDriverLocationsApi;
    public final ApiModule.VersionApi versionApi;
    public final ApiModule.AppGetCarTimesByOrderItemIdApi appGetCarTimesByOrderItemIdApi;
    public final ApiModule.ChatListApi chatListApi;
    public final ApiModule.GetChatByIdApi getChatByIdApi;
    public final ApiModule.InsertMessageApi insertMessageApi;
    public final ApiModule.UnreadMessageCountApi unreadMessageCountApi;
    public final ApiModule.ImageUploadApi imageUploadApi;
    public final ApiModule.LanguageListApi languageListApi;
    public final ApiModule.AppBranchInformationApi appBranchInformationApi;
    public final ApiModule.CustomerCallApi customerCallApi;

    /**
     * The order is ManagerModule.provideApiBundle's: imageUploadApi comes before languageListApi
     * and appBranchInformationApi.
     */
    public ApiBundleImpl(ApiModule.OrderListApi orderListApi,
                         ApiModule.AccountApi accountApi,
                         ApiModule.FileUploadApi fileUploadApi,
                         ApiModule.OrderItemUpdateApi orderItemUpdateApi,
                         ApiModule.AppChangeUserApi appChangeUserApi,
                         ApiModule.AppDriverLocationsApi appDriverLocationsApi,
                         ApiModule.VersionApi versionApi,
                         ApiModule.AppGetCarTimesByOrderItemIdApi appGetCarTimesByOrderItemIdApi,
                         ApiModule.ChatListApi chatListApi,
                         ApiModule.GetChatByIdApi getChatByIdApi,
                         ApiModule.InsertMessageApi insertMessageApi,
                         ApiModule.UnreadMessageCountApi unreadMessageCountApi,
                         ApiModule.ImageUploadApi imageUploadApi,
                         ApiModule.LanguageListApi languageListApi,
                         ApiModule.AppBranchInformationApi appBranchInformationApi,
                         ApiModule.CustomerCallApi customerCallApi) {
        // No argument is checked; a null service fails only when a method that uses it runs.
        this.orderListApi = orderListApi;
        this.accountApi = accountApi;
        this.fileUploadApi = fileUploadApi;
        this.orderItemUpdateApi = orderItemUpdateApi;
        this.appChangeUserApi = appChangeUserApi;
        this.appDriverLocationsApi = appDriverLocationsApi;
        this.versionApi = versionApi;
        this.appGetCarTimesByOrderItemIdApi = appGetCarTimesByOrderItemIdApi;
        this.chatListApi = chatListApi;
        this.getChatByIdApi = getChatByIdApi;
        this.insertMessageApi = insertMessageApi;
        this.unreadMessageCountApi = unreadMessageCountApi;
        this.imageUploadApi = imageUploadApi;
        this.languageListApi = languageListApi;
        this.appBranchInformationApi = appBranchInformationApi;
        this.customerCallApi = customerCallApi;
    }

    //ACCOUNT

    @Override
    public Observable<LoginResponse> login(String userName, String password) {
        // Login has no fallback, so a success without Data is an error.
        return unwrap(accountApi.postLogin(new LoginRequest(userName, password)));
    }

    @Override
    public Observable<User> changeUser(int userId) {
        // Wraps userId in a ChangeUserRequest; a missing Data is an error.
        return unwrap(appChangeUserApi.postAppChangeUser(new ChangeUserRequest(userId)));
    }

    /**
     * The session keys come with the branch settings.
     */
    @Override
    public Observable<SessionInfo> getSessionInfo() {
        // Reuses getBranchInformation, so failures are the same ApiException. With no settings,
        // the SessionInfo holds two nulls, and a null or empty session key makes sendLocation post
        // to DEFAULT_LOCATION_URL.
        return getBranchInformation()
                .map(response -> {
                    InfoResponse settings = response.getSettings();
                    return settings == null
                            ? new SessionInfo(null, null)
                            : new SessionInfo(settings.getSessionKey(), settings.getAuthToken());
                });
    }

    @Override
    public Observable<AppBranchInformationResponse> getBranchInformation() {
        // Branch information also feeds getSessionInfo; a missing Data is an error.
        return unwrap(appBranchInformationApi.getBranchInformation());
    }

    @Override
    public Observable<VersionModel> getVersion(String currentVersion) {
        // A version answer without Data becomes a new VersionModel instead of an error.
        return unwrap(versionApi.getVersion(currentVersion), VersionModel::new);
    }

    //ORDERS

    /**
     * Asks AppGetOrderItemStatus with only the store id and the order status set.
     */
    @Override
    public Observable<OrderItemCount> getOrderItemCount(int storeId, int orderStatus) {
        // Only store id and status are set; every other request field keeps its default.
        OrderListRequest request = new OrderListRequest();
        request.setStoreId(storeId);
        request.setOrderStatus(orderStatus);
        // The answer's order count and delivered order count become the two values of the
        // OrderItemCount.
        return unwrap(orderListApi.postOrderCount(request))
                .map(response -> new OrderItemCount(response.getOrderCount(), response.getDeliveredOrderCount()));
    }

    @Override
    public Observable<OrderListResponse> getOrderListPage(OrderListRequest orderListRequest) {
        // The request goes to the branch order list call as given; a missing Data is an error.
        return unwrap(orderListApi.postOrderList(orderListRequest));
    }

    @Override
    public Observable<OrderListResponse> getFloristOrderList(OrderListRequest orderListRequest) {
        // Same request type, sent to the florist order list call.
        return unwrap(orderListApi.postOrderFloristList(orderListRequest));
    }

    @Override
    public Observable<OrderDetailItem> getOrderDetail(int orderProductId) {
        // The envelope's Data is an OrderDetailResponse, and orderDetail then takes the detail
        // inside it, so a missing inner detail is an error as well.
        return unwrap(orderListApi.getOrder(orderProductId)).concatMap(ApiBundleImpl::orderDetail);
    }

    @Override
    public Observable<OrderDetailItem> getFloristOrderDetail(int orderProductId) {
        // Same two-level unwrap as getOrderDetail, on the florist detail call.
        return unwrap(orderListApi.getOrderFlorist(orderProductId)).concatMap(ApiBundleImpl::orderDetail);
    }

    @Override
    public Observable<OrderItemUpdate> getCheckDeliverOrder(int orderItemId) {
        return unwrap(orderListApi.getCheckDeliverOrder(orderItemId));
    }

    @Override
    public Observable<SuccessResponse> cancelByOrderProduct(CancelByOrderProductRequest request) {
        // SuccessResponse::new turns a success without Data into an empty SuccessResponse.
        return unwrap(orderListApi.postCancelByOrderProduct(request), SuccessResponse::new);
    }

    /**
     * The florist statuses; an empty list when the answer has none.
     */
    @Override
    public Observable<List<FloristSelectionModel>> getFloristSelections() {
        // Null statuses become an empty list, so callers can iterate without a null check; a
        // present list is passed on as received.
        return unwrap(orderListApi.getOrderFloristStatus())
                .map(response -> response.getStatuses() == null
                        ? new ArrayList<FloristSelectionModel>()
                        : response.getStatuses());
    }

    @Override
    public Observable<FloristRefundResponse> getOrderFloristRefundReasons() {
        return unwrap(orderListApi.getOrderFloristRefundReasons());
    }

    @Override
    public Observable<SuccessResponse> refundFlorist(RefundFloristRequest refundFloristRequest) {
        // Same empty-answer fallback as cancelByOrderProduct.
        return unwrap(orderListApi.postRefundFlorist(refundFloristRequest), SuccessResponse::new);
    }

    @Override
    public Observable<DemandSubjectResponse> getDemandSubject(int id) {
        return unwrap(orderListApi.getFloristDemandSubject(id));
    }

    @Override
    public Observable<SuccessResponse> createDemand(DemandCreateModel demandCreateModel) {
        // Creating a demand goes through getFloristDemandCreate, with the same empty-answer
        // fallback.
        return unwrap(orderListApi.getFloristDemandCreate(demandCreateModel), SuccessResponse::new);
    }

    @Override
    public Observable<OrderItemUpdateResponse> updateOrderItem(OrderItemUpdateRequest request) {
        // An update without Data still succeeds, as a new OrderItemUpdateResponse.
        return unwrap(orderItemUpdateApi.postOrderItemUpdate(request), OrderItemUpdateResponse::new);
    }

    @Override
    public Observable<OrderItemUpdateResponse> updateFlorist(FloristUpdateRequest floristUpdateRequest) {
        // Florist updates share the update service and its empty-answer fallback.
        return unwrap(orderItemUpdateApi.postFloristItemUpdate(floristUpdateRequest), OrderItemUpdateResponse::new);
    }

    @Override
    public Observable<CarTimesResponse> getCarTimes(CarTimesRequest carTimesRequest) {
        // Car times and the cargo business list both use the car times service.
        return unwrap(appGetCarTimesByOrderItemIdApi.postCarTimesByOrderItemId(carTimesRequest));
    }

    @Override
    public Observable<CargoBusinessResponse> getCargoBusinessList(CargoBusinessListRequest cargoBusinessListRequest) {
        return unwrap(appGetCarTimesByOrderItemIdApi.postCargoBusinessList(cargoBusinessListRequest));
    }

    @Override
    public Observable<CustomerCallResponse> callCustomer(CustomerCallRequest customerCallRequest) {
        // callCustomer maps to the service's getCustomerPhone call.
        return unwrap(customerCallApi.getCustomerPhone(customerCallRequest));
    }

    //FRANCHISE

    @Override
    public Observable<FranchiseOrderListResponse> getFranchiseOrderSummary() {
        // The summary and the list below return the same type from two different service calls.
        return unwrap(orderListApi.postFranchiseCount());
    }

    @Override
    public Observable<FranchiseOrderListResponse> getFranchiseOrderList() {
        return unwrap(orderListApi.postFranchiseOrderList());
    }

    @Override
    public Observable<CheckQrCodeResponse> checkQrCode(AppCheckQrCodeRequest appCheckQrCodeRequest) {
        return unwrap(orderListApi.postCheckQrCode(appCheckQrCodeRequest));
    }

    @Override
    public Observable<AppGetFranchiseOrderImageUploadResponse> getFranchiseOrderImageUpload(AppGetFranchiseOrderImageUploadRequest request) {
        // Franchise order image upload info comes from the image upload service; a missing Data is
        // an error.
        return unwrap(imageUploadApi.franchiseOrderUpload(request));
    }

    //IMAGES

    @Override
    public Observable<ImageUploadPathResponse> requestImageUploadPath() {
        // Unlike getImageUploadPath, this call takes no request object.
        return unwrap(imageUploadApi.franchiseImageUploadPathGet());
    }

    @Override
    public Observable<ImageUploadPathResponse> getImageUploadPath(ImageUploadPathRequest imageUploadPathRequest) {
        // Takes an ImageUploadPathRequest; uploadOrderItemImage builds one from the order product
        // id.
        return unwrap(imageUploadApi.imageUploadPathPost(imageUploadPathRequest));
    }

    /**
     * Asks AppGetImageUploadPath for the item's upload address, then posts the file there as
     * multipart: parts AuthToken, OrderProductId and FileName, and the image in part "file".
     * An empty fileName uses the file's own name.
     */
    @Override
    public Observable<OrderItemImageUploadResponse> uploadOrderItemImage(String authToken, int orderProductId, String fileName, Object file) {
        // A File is used as it is, and any other non-null value is read as a path through
        // toString, e.g. a String path. A null value, a missing file or a directory ends in an
        // error before any request is made.
        File imageFile = file instanceof File ? (File) file : (file == null ? null : new File(file.toString()));
        if (imageFile == null || !imageFile.isFile())
            return Observable.error(new ApiException("No image file: " + file));

        // A null or empty fileName falls back to the file's own name: fileName "" with file
        // photo.png gives "photo.png".
        String name = (fileName == null || fileName.isEmpty()) ? imageFile.getName() : fileName;

        Map<String, RequestBody> parts = new HashMap<>();
        // A null token is sent as an empty text part.
        parts.put(PART_AUTH_TOKEN, RequestBody.create(TEXT, authToken == null ? "" : authToken));
        parts.put(PART_ORDER_PRODUCT_ID, RequestBody.create(TEXT, String.valueOf(orderProductId)));
        parts.put(PART_FILE_NAME, RequestBody.create(TEXT, name));
        // The file part's content type comes from imageType(name), so the chosen name decides it,
        // not the file's content.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(PART_FILE, name,
                RequestBody.create(imageType(name), imageFile));

        // The form parts are built once, before the path lookup; the upload runs only after the
        // path answer arrives, through concatMap.
        return getImageUploadPath(new ImageUploadPathRequest(orderProductId))
                .concatMap(path -> {
                    // A null or empty address stops the chain with an error, and no upload is
                    // made.
                    if (path.getUrl() == null || path.getUrl().isEmpty())
                        return Observable.<OrderItemImageUploadResponse>error(new ApiException("No upload address"));
                    // The address from the path answer is handed to the upload call as its target.
                    return unwrap(imageUploadApi.imageUpload(path.getUrl(), parts, filePart));
                });
    }

    @Override
    public Observable<ImageUploadResultResponse> saveImagePath(ImageUploadResultRequest imageUploadResultRequest) {
        // Saving the image path has no fallback, so a missing Data is an error.
        return unwrap(imageUploadApi.saveImagePath(imageUploadResultRequest));
    }

    //LOCATION

    @Override
    public Observable<LocationResponse> sendLocation(String sessionKey, LocationRequest locationRequest) {
        // sessionKey is used as the route itself; a null or empty key falls back to
        // DEFAULT_LOCATION_URL.
        String url = (sessionKey == null || sessionKey.isEmpty()) ? DEFAULT_LOCATION_URL : sessionKey;
        // A location answer without Data becomes a new LocationResponse.
        return unwrap(appDriverLocationsApi.postAppDriverLocations(url, locationRequest), LocationResponse::new);
    }

    @Override
    public Observable<SuccessResponse> sendOrderDeliveredLocation(OrderDeliveredLocationRequest orderDeliveredLocationRequest) {
        // Unlike sendLocation, takes no route argument; a missing Data gives a new
        // SuccessResponse.
        return unwrap(appDriverLocationsApi.postAppOrderDelivered(orderDeliveredLocationRequest), SuccessResponse::new);
    }

    @Override
    public Observable<Object> trackUser(UserTrackingRequest userTrackingRequest) {
        // The cast only widens the emitted value to Object to fit the interface; a success without
        // Data emits a new SuccessResponse.
        return unwrap(appDriverLocationsApi.postUserTracking(userTrackingRequest), SuccessResponse::new)
                .cast(Object.class);
    }

    //MESSAGES

    @Override
    public Observable<ChatListResponse> getChatList(ChatListRequest chatListRequest) {
        return unwrap(chatListApi.getChatList(chatListRequest));
    }

    @Override
    public Observable<ChatResponse> getChat(String chatId, boolean isAll) {
        // chatId and isAll travel together in one ChatRequest.
        return unwrap(getChatByIdApi.getGetChatById(new ChatRequest(chatId, isAll)));
    }

    @Override
    public Observable<InsertMessageResponse> insertMessage(InsertMessageRequest insertMessageRequest) {
        // Messages are inserted through the service's postMessage; a missing Data is an error.
        return unwrap(insertMessageApi.postMessage(insertMessageRequest));
    }

    @Override
    public Observable<UnreadMessageCountResponse> getUnreadMessageCount() {
        // An answer without Data gives a new UnreadMessageCountResponse.
        return unwrap(unreadMessageCountApi.getUnreadMessageCount(), UnreadMessageCountResponse::new);
    }

    // ENVELOPE

    /**
     * Data of a successful answer; a failure, or a success without Data, is an ApiException.
     */
    public static <T> Observable<T> unwrap(Observable<BaseResponse<T>> call) {
        // Passing null as whenEmpty makes a success without Data an error.
        return unwrap(call, null);
    }

    /**
     * As unwrap(call), but a success without Data gives whenEmpty's value.
     */
    public static <T> Observable<T> unwrap(Observable<BaseResponse<T>> call, Callable<T> whenEmpty) {
        // subscribeOn moves the call onto the background scheduler. Later operators and the
        // subscriber then receive values on that thread unless the caller switches with observeOn.
        return call
                .subscribeOn(SchedulerProvider.background())
                .concatMap(response -> {
                    // Failure is checked first, so IsSuccess false is an error even when Data is
                    // present; without a server Message, the error text is "Request failed".
                    if (!response.isSuccess())
                        return Observable.<T>error(new ApiException(
                                response.getMessage() != null ? response.getMessage() : "Request failed"));
                    // Present Data always wins over whenEmpty.
                    if (response.getData() != null)
                        return Observable.just(response.getData());
                    // whenEmpty.call() runs inside the concatMap function, so an exception it
                    // throws reaches the subscriber as an error.
                    if (whenEmpty != null)
                        return Observable.just(whenEmpty.call());
                    // A success with no Data and no fallback becomes an error carrying the
                    // server's Message, or "Empty answer" when there is none.
                    return Observable.<T>error(new ApiException(
                            response.getMessage() != null ? response.getMessage() : "Empty answer"));
                });
    }

    /**
     * Second-level unwrap for the order-detail calls: gives the detail inside the response, or an
     * ApiException "No order detail" when it is null.
     */
    private static Observable<OrderDetailItem> orderDetail(OrderDetailResponse response) {
        if (response.getOrderDetail() == null)
            return Observable.error(new ApiException("No order detail"));
        return Observable.just(response.getOrderDetail());
    }

    /**
     * Chooses the content type from the end of the name, ignoring case: "Photo.PNG" gives
     * image/png, while any other name, such as "scan.gif" or one with no extension, gives
     * image/jpeg.
     */
    private static MediaType imageType(String fileName) {
        String lower = fileName.toLowerCase();
        if (lower.endsWith(".png"))
            return MediaType.parse("image/png");
        return MediaType.parse("image/jpeg");
    }
}
