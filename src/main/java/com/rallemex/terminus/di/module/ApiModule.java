/*
 * Declares the Retrofit service interfaces for the app's HTTP endpoints, plus a Dagger module that
 * binds each interface to an implementation. Each @Provides method receives a Retrofit instance
 * from the graph and calls create on it. That builds a proxy which turns each interface call into
 * a request against the annotated path. Every endpoint returns an RxJava Observable wrapping a
 * BaseResponse of a typed payload, so no request runs until a caller subscribes. @Body arguments
 * are serialized by whatever converter the injected Retrofit is configured with.
 */
package com.rallemex.terminus.di.module;

import com.rallemex.codebase.models.BaseResponse;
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
import com.rallemex.terminus.models.fileupload.FileUploadResponse;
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
import com.rallemex.terminus.models.orderlist.dto.FloristStatusResponse;
import com.rallemex.terminus.models.orderlist.dto.FranchiseOrderListResponse;
import com.rallemex.terminus.models.orderlist.dto.OrderCountResponse;
import com.rallemex.terminus.models.orderlist.dto.OrderDetailResponse;
import com.rallemex.terminus.models.orderlist.dto.OrderItemUpdate;
import com.rallemex.terminus.models.orderstatusupdate.FloristUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateRequest;
import com.rallemex.terminus.models.orderstatusupdate.OrderItemUpdateResponse;
import com.rallemex.terminus.models.unreadmessage.UnreadMessageCountResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import unnamed.Languages;
import dagger.Module;
import androidx.annotation.NonNull;
import dagger.Provides;

/**
 * Has no fields, but the provide methods are instance methods, so the factories keep an ApiModule
 * reference and call through it.
 */
@Module
public class ApiModule {
    /**
     * The leading slash in this path makes Retrofit resolve it from the host root of the base URL,
     * dropping any path segment the base URL carries. The other interfaces here use relative paths
     * that keep that segment.
     */
    public interface AccountApi{

        @POST("/api/Account/AppLogin")
        Observable<BaseResponse<LoginResponse>> postLogin(
                @Body LoginRequest loginRequest
        );

    }

    public interface AppInformationApi{

        @GET("api/BranchDomain/AppInformation")
        Observable<BaseResponse<InfoResponse>> getInformation();

    }

    public interface AppBranchInformationApi{

        @POST("api/BranchDomain/AppBranchInformation")
        Observable<BaseResponse<AppBranchInformationResponse>> getBranchInformation();

    }

    /**
     * The argument becomes the version query parameter: getVersion(v) requests
     * api/Common/Version?version= followed by the URL-encoded v.
     */
    public interface VersionApi{

        @GET("api/Common/Version")
        Observable<BaseResponse<VersionModel>> getVersion(@Query("version") @NonNull String version);


    }

    public interface AppChangeUserApi{
        @POST("api/BranchDomain/AppChangeUser")
        Observable<BaseResponse<User>> postAppChangeUser(@Body ChangeUserRequest changeUserRequest);
    }

    public interface AppDriverLocationsApi{
        @POST
        Observable<BaseResponse<LocationResponse>> postAppDriverLocations(@Url String url,@Body LocationRequest locationRequest);

        @POST("api/Geolocation/AppOrderDelivered")
        Observable<BaseResponse<SuccessResponse>> postAppOrderDelivered(@Body OrderDeliveredLocationRequest orderDeliveredLocationRequest);

        @POST("api/Geolocation/AppUserTracking")
        Observable<BaseResponse<SuccessResponse>> postUserTracking(@Body UserTrackingRequest userTrackingRequest);
    }

    public interface AppGetCarTimesByOrderItemIdApi {
        @POST("api/OrderDomain/AppGetCarTimesByOrderItemId")
        Observable<BaseResponse<CarTimesResponse>> postCarTimesByOrderItemId(@Body CarTimesRequest carTimesRequest);

        @POST("api/OrderDomain/AppGetCargoBusinessListByOrderItemId")
        Observable<BaseResponse<CargoBusinessResponse>> postCargoBusinessList(@Body CargoBusinessListRequest cargoBusinessListRequest);

    }


    /**
     * Both update calls return the same OrderItemUpdateResponse payload type, so callers can share
     * one response handler for them.
     */
    public interface OrderItemUpdateApi{
        @POST("api/OrderDomain/AppOrderItemUpdate")
        Observable<BaseResponse<OrderItemUpdateResponse>> postOrderItemUpdate(@Body OrderItemUpdateRequest orderItemUpdateRequest);

        @POST("api/OrderDomain/AppFloristStatusUpdate")
        Observable<BaseResponse<OrderItemUpdateResponse>> postFloristItemUpdate(@Body FloristUpdateRequest floristUpdateRequest);
    }

    /**
     * Named like a getter but sent as a POST carrying a CustomerCallRequest body.
     */
    public interface CustomerCallApi{
        @POST("api/OrderDomain/AppCustomerCall")
        Observable<BaseResponse<CustomerCallResponse>> getCustomerPhone(@Body CustomerCallRequest customerCall);
    }

    public interface FileUploadApi{

        @POST("api/FileUpload/AppImageUpload")
        @Multipart
        Observable<BaseResponse<FileUploadResponse>> fileUploadPost(@PartMap Map<String,RequestBody> map, @Part MultipartBody.Part file);


    }

    public interface ImageUploadApi{
        @POST("api/FileUpload/AppGetImageUploadPath")
        Observable<BaseResponse<ImageUploadPathResponse>> imageUploadPathPost(@Body ImageUploadPathRequest imageUploadPathRequest);

        @POST("api/FileUpload/AppGetImageUploadResult")
        Observable<BaseResponse<ImageUploadResultResponse>> saveImagePath(@Body ImageUploadResultRequest imageUploadResultRequest);

        /**
         * Like postAppDriverLocations, this takes its target from the url argument instead of a
         * fixed path, and sends it the same multipart layout as fileUploadPost.
         */
        @POST
        @Multipart
        Observable<BaseResponse<OrderItemImageUploadResponse>> imageUpload(@Url String url,@PartMap Map<String,RequestBody> map, @Part MultipartBody.Part file);


        /**
         * Uses GET but returns the same ImageUploadPathResponse type as imageUploadPathPost, so
         * both can feed the same handling.
         */
        @GET("api/FileUpload/AppGetFranchiseOrderImageUploadPath")
        Observable<BaseResponse<ImageUploadPathResponse>> franchiseImageUploadPathGet();

        @POST("api/FileUpload/AppGetFranchiseOrderImageUploadResult")
        Observable<BaseResponse<AppGetFranchiseOrderImageUploadResponse>> franchiseOrderUpload(@Body AppGetFranchiseOrderImageUploadRequest appGetFranchiseOrderImageUploadRequest);
    }


    /**
     * postOrderList, postOrderCount and postOrderFloristList all accept an OrderListRequest, so
     * one request object can be reused across them.
     */
    public interface OrderListApi{
        @GET("api/OrderDomain/AppGetFlorsitOrderStatuses")
        Observable<BaseResponse<FloristStatusResponse>> getOrderFloristStatus();

        @POST("api/OrderDomain/AppGetOrderItemList")
        Observable<BaseResponse<OrderListResponse>> postOrderList(@Body OrderListRequest orderListRequest);

        @POST("api/OrderDomain/AppGetOrderItemStatus")
        Observable<BaseResponse<OrderCountResponse>> postOrderCount(@Body OrderListRequest orderListRequest);

        @POST("api/OrderDomain/AppBranchRequestCancelByOrderProduct")
        Observable<BaseResponse<SuccessResponse>> postCancelByOrderProduct(@Body CancelByOrderProductRequest cancelByOrderProduct);

        /**
         * The id goes in the query string: getOrderFlorist(42) requests
         * api/OrderDomain/AppFloristOrderDetail?id=42. getOrder uses the same parameter name on a
         * different path.
         */
        @GET("api/OrderDomain/AppFloristOrderDetail")
        Observable<BaseResponse<OrderDetailResponse>> getOrderFlorist(@Query("id") int orderItemId);

        @GET("api/OrderDomain/AppGetOrderItemDetail")
        Observable<BaseResponse<OrderDetailResponse>> getOrder(@Query("id") int orderItemId);

        @POST("api/OrderDomain/AppFloristOrderList")
        Observable<BaseResponse<OrderListResponse>> postOrderFloristList(@Body OrderListRequest orderListRequest);

        @GET("api/OrderDomain/AppGetFloristRefundReasons")
        Observable<BaseResponse<FloristRefundResponse>> getOrderFloristRefundReasons();

        @POST("api/OrderDomain/AppRefundFloristOrder")
        Observable<BaseResponse<SuccessResponse>> postRefundFlorist(@Body RefundFloristRequest refundFloristRequest);

        /**
         * This call names its query parameter orderItemId rather than id: getCheckDeliverOrder(42)
         * requests ...AppCheckDeliverOrder?orderItemId=42.
         */
        @GET("api/OrderDomain/AppCheckDeliverOrder")
        Observable<BaseResponse<OrderItemUpdate>> getCheckDeliverOrder(@Query("orderItemId")int orderItemId);

        /**
         * A POST with no body argument, so an empty body is sent. postFranchiseOrderList below
         * does the same and returns the same payload type.
         */
        @POST("api/OrderDomain/AppFranchiseOrderImageCount")
        Observable<BaseResponse<FranchiseOrderListResponse>> postFranchiseCount();

        @POST("api/OrderDomain/AppCheckQrCode")
        Observable<BaseResponse<CheckQrCodeResponse>> postCheckQrCode(@Body AppCheckQrCodeRequest appCheckQrCodeRequest);

        @POST("api/OrderDomain/AppFranchiseOrderImageList")
        Observable<BaseResponse<FranchiseOrderListResponse>> postFranchiseOrderList();

        /**
         * The id replaces the {id} segment: getFloristDemandSubject(7) requests
         * api/BranchRequestDomain/AppGetFloristDemandSubjects/7.
         */
        @GET("api/BranchRequestDomain/AppGetFloristDemandSubjects/{id}")
        Observable<BaseResponse<DemandSubjectResponse>> getFloristDemandSubject(@Path("id") int id);

        /**
         * Named like a getter but posts a DemandCreateModel and gets back only a SuccessResponse.
         */
        @POST("api/BranchRequestDomain/AppCreateDemand")
        Observable<BaseResponse<SuccessResponse>> getFloristDemandCreate(@Body DemandCreateModel demandCreateModel);


    }

    /**
     * Each of the five remaining interfaces is a separate type, so each needs its own provide
     * method below.
     */
    public interface ChatListApi{
        @POST("api/Chat/AppGetChatList")
        Observable<BaseResponse<ChatListResponse>> getChatList(@Body ChatListRequest chatListRequest);
    }

    public interface GetChatByIdApi{
        @POST("api/Chat/AppGetChatById")
        Observable<BaseResponse<ChatResponse>> getGetChatById(@Body ChatRequest chatRequest);
    }

    public interface UnreadMessageCountApi{
        @GET("api/Chat/AppUnreadMessageCount")
        Observable<BaseResponse<UnreadMessageCountResponse>> getUnreadMessageCount();
    }

    public interface InsertMessageApi{
        @POST("api/Chat/AppInsertMessage")
        Observable<BaseResponse<InsertMessageResponse>> postMessage(@Body InsertMessageRequest insertMessageRequest);
    }

    public interface LanguageListApi{
        @GET("api/Localization/AppGetLocalizationInfo")
        Observable<BaseResponse<Languages>> getCurrentLanguages();
    }

    /**
     * No scope annotation is present, so Dagger calls this method on every injection of
     * AccountApi, and each consumer gets a new proxy from create.
     */
    @Provides
    public AccountApi provideAccountApi(Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }

    @Provides
    public AppInformationApi provideAppInformationApi(Retrofit retrofit) {
        return retrofit.create(AppInformationApi.class);
    }

    @Provides
    public AppBranchInformationApi provideAppBranchInformationApi(Retrofit retrofit) {
        return retrofit.create(AppBranchInformationApi.class);
    }

    @Provides
    public VersionApi provideVersionApi(Retrofit retrofit) {
        return retrofit.create(VersionApi.class);
    }

    @Provides
    public AppChangeUserApi provideAppChangeUserApi(Retrofit retrofit) {
        return retrofit.create(AppChangeUserApi.class);
    }

    @Provides
    public AppDriverLocationsApi provideAppDriverLocationsApi(Retrofit retrofit) {
        // Creating the proxy does not validate the @Url method. Retrofit parses each method's
        // annotations on its first call, unless validateEagerly is enabled on the injected
        // Retrofit.
        return retrofit.create(AppDriverLocationsApi.class);
    }

    @Provides
    public AppGetCarTimesByOrderItemIdApi provideAppGetCarTimesByOrderItemIdApi(Retrofit retrofit) {
        return retrofit.create(AppGetCarTimesByOrderItemIdApi.class);
    }


    @Provides
    public OrderItemUpdateApi provideOrderItemUpdateApi(Retrofit retrofit) {
        return retrofit.create(OrderItemUpdateApi.class);
    }

    @Provides
    public CustomerCallApi provideCustomerCallApi(Retrofit retrofit) {
        return retrofit.create(CustomerCallApi.class);
    }

    @Provides
    public FileUploadApi provideFileUploadApi(Retrofit retrofit) {
        return retrofit.create(FileUploadApi.class);
    }

    @Provides
    public ImageUploadApi provideImageUploadApi(Retrofit retrofit) {
        return retrofit.create(ImageUploadApi.class);
    }

    @Provides
    public OrderListApi provideOrderListApi(Retrofit retrofit) {
        return retrofit.create(OrderListApi.class);
    }
    /**
     * Adding an endpoint to an existing interface needs no new provide method here, but adding a
     * new interface does.
     */
    @Provides
    public ChatListApi provideChatListApi(Retrofit retrofit) {
        return retrofit.create(ChatListApi.class);
    }

    @Provides
    public GetChatByIdApi provideGetChatByIdApi(Retrofit retrofit) {
        return retrofit.create(GetChatByIdApi.class);
    }

    @Provides
    public UnreadMessageCountApi provideUnreadMessageCountApi(Retrofit retrofit) {
        return retrofit.create(UnreadMessageCountApi.class);
    }

    @Provides
    public InsertMessageApi provideInsertMessageApi(Retrofit retrofit) {
        return retrofit.create(InsertMessageApi.class);
    }

    @Provides
    public LanguageListApi provideLanguageListApi(Retrofit retrofit) {
        return retrofit.create(LanguageListApi.class);
    }
}
