/*
 * Declares the backend endpoints for Retrofit, which builds the implementation in Api. Each call
 * returns an Observable of HttpResult wrapping its own data type, which HttpResultFunc can unwrap.
 * Most calls are form posts built from a loose Map of String to Object, so parameter names and
 * types are not checked at compile time. getSortData is a GET with no parameters, and the two
 * uploads are multipart posts whose map values are RequestBody parts.
 */
package com.fennovo.xplan.network;

import com.fennovo.xplan.entity.CartListData;
import com.fennovo.xplan.entity.CommentListData;
import com.fennovo.xplan.entity.CommitOrderData;
import com.fennovo.xplan.entity.CommitOrderPreData;
import com.fennovo.xplan.entity.FavoriteListData;
import com.fennovo.xplan.entity.HomeData;
import com.fennovo.xplan.entity.LoginData;
import com.fennovo.xplan.entity.NullObjectData;
import com.fennovo.xplan.entity.OrderDetailData;
import com.fennovo.xplan.entity.OrderListData;
import com.fennovo.xplan.entity.PayOrderData;
import com.fennovo.xplan.entity.PlatformInfoDetailData;
import com.fennovo.xplan.entity.PlatformInfoListData;
import com.fennovo.xplan.entity.ProtocolData;
import com.fennovo.xplan.entity.RegionData;
import com.fennovo.xplan.entity.RegisterData;
import com.fennovo.xplan.entity.ServicesDetailData;
import com.fennovo.xplan.entity.ShopDetailData;
import com.fennovo.xplan.entity.ShopListData;
import com.fennovo.xplan.entity.SortData;
import com.fennovo.xplan.entity.UploadImageData;
import com.fennovo.xplan.entity.UserData;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * The backend's calls. Each posts its request map as form fields to the path of its name.
 */
public interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the path of the base URL rather
     * than at the root of the host.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResult<LoginData>> login(@FieldMap Map<String, Object> params);

    /**
     * Shares login's LoginData result type, so a WeChat sign-in also answers with a session id.
     */
    @FormUrlEncoded
    @POST("loginWechat")
    Observable<HttpResult<LoginData>> loginWechat(@FieldMap Map<String, Object> params);

    /**
     * Answers with RegisterData, which declares no fields of its own.
     */
    @FormUrlEncoded
    @POST("getVerificationCode")
    Observable<HttpResult<RegisterData>> getVerificationCode(@FieldMap Map<String, Object> params);

    /**
     * Registration also answers with LoginData, the same type login returns.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<HttpResult<LoginData>> register(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetPassword")
    Observable<HttpResult<NullObjectData>> resetPassword(@FieldMap Map<String, Object> params);

    /**
     * Binding WeChat also answers with LoginData, like the two login calls.
     */
    @FormUrlEncoded
    @POST("wechatBind")
    Observable<HttpResult<LoginData>> wechatBind(@FieldMap Map<String, Object> params);

    /**
     * The agreement arrives as ProtocolData, a single string field.
     */
    @FormUrlEncoded
    @POST("getShopProtocol")
    Observable<HttpResult<ProtocolData>> getShopProtocol(@FieldMap Map<String, Object> params);

    /**
     * One call fills the whole home page through HomeData's lists and voucher.
     */
    @FormUrlEncoded
    @POST("getHomeData")
    Observable<HttpResult<HomeData>> getHomeData(@FieldMap Map<String, Object> params);

    /**
     * The only call whose data is a bare list rather than an object.
     */
    @FormUrlEncoded
    @POST("getRegionData")
    Observable<HttpResult<List<RegionData>>> getRegionData(@FieldMap Map<String, Object> params);

    /**
     * News comes paged as PlatformInfoListData, with BaseListData's paging fields.
     */
    @FormUrlEncoded
    @POST("getNewsList")
    Observable<HttpResult<PlatformInfoListData>> getNewsList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getNewsInfo")
    Observable<HttpResult<PlatformInfoDetailData>> getNewsInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getShopList")
    Observable<HttpResult<ShopListData>> getShopList(@FieldMap Map<String, Object> params);

    /**
     * Search and the plain shop list both answer with ShopListData.
     */
    @FormUrlEncoded
    @POST("searchShopList")
    Observable<HttpResult<ShopListData>> searchShopList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getShopDetail")
    Observable<HttpResult<ShopDetailData>> getShopDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("collectShop")
    Observable<HttpResult<NullObjectData>> collectShop(@FieldMap Map<String, Object> params);

    /**
     * Comments come paged as CommentListData.
     */
    @FormUrlEncoded
    @POST("getShopComments")
    Observable<HttpResult<CommentListData>> getShopComments(@FieldMap Map<String, Object> params);

    /**
     * Answers with the service info together with its technician list.
     */
    @FormUrlEncoded
    @POST("getShopServiceData")
    Observable<HttpResult<ServicesDetailData>> getShopServiceData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("collectShopService")
    Observable<HttpResult<NullObjectData>> collectShopService(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitOrderParam")
    Observable<HttpResult<CommitOrderPreData>> submitOrderParam(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUserData")
    Observable<HttpResult<UserData>> getUserData(@FieldMap Map<String, Object> params);

    /**
     * commitOrder and continuePay share CommitOrderData, so both give back an order id, the amount
     * left to pay and the pay list.
     */
    @FormUrlEncoded
    @POST("commitOrder")
    Observable<HttpResult<CommitOrderData>> commitOrder(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("continuePay")
    Observable<HttpResult<CommitOrderData>> continuePay(@FieldMap Map<String, Object> params);

    /**
     * Answers with PayOrderData, the parameters handed to a payment provider.
     */
    @FormUrlEncoded
    @POST("confirmPay")
    Observable<HttpResult<PayOrderData>> confirmPay(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("logout")
    Observable<HttpResult<NullObjectData>> logout(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getCardsList")
    Observable<HttpResult<CartListData>> getCardsList(@FieldMap Map<String, Object> params);

    /**
     * Favourites come paged as FavoriteListData, mixing shop and service rows.
     */
    @FormUrlEncoded
    @POST("getCollectList")
    Observable<HttpResult<FavoriteListData>> getCollectList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("deleteCollectList")
    Observable<HttpResult<NullObjectData>> deleteCollectList(@FieldMap Map<String, Object> params);

    /**
     * Orders come paged as OrderListData.
     */
    @FormUrlEncoded
    @POST("getMyOrderList")
    Observable<HttpResult<OrderListData>> getMyOrderList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("setOrderStatus")
    Observable<HttpResult<NullObjectData>> setOrderStatus(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getOrderDetail")
    Observable<HttpResult<OrderDetailData>> getOrderDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("commitComment")
    Observable<HttpResult<NullObjectData>> commitComment(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitAuthentication")
    Observable<HttpResult<NullObjectData>> submitAuthentication(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitContact")
    Observable<HttpResult<NullObjectData>> submitContact(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("modifyUserInfo")
    Observable<HttpResult<NullObjectData>> modifyUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("modifyInviteCode")
    Observable<HttpResult<NullObjectData>> modifyInviteCode(@FieldMap Map<String, Object> params);

    /**
     * A GET with no parameters, unlike the rest; the token header from Api's interceptor is still
     * added.
     */
    @GET("getSortData")
    Observable<HttpResult<SortData>> getSortData();

    /**
     * A key may carry a file name, as "license_image\"; filename=\"a.jpg", which makes its part a file. So do uploadUserAvatar's.
     */
    @Multipart
    @POST("submitShopApply")
    Observable<HttpResult<UploadImageData>> submitShopApply(@PartMap Map<String, RequestBody> params);

    /**
     * Uses the same part-map form as submitShopApply; the values are RequestBody parts, not
     * strings, so each one carries its own media type.
     */
    @Multipart
    @POST("uploadUserAvatar")
    Observable<HttpResult<UploadImageData>> uploadUserAvatar(@PartMap Map<String, RequestBody> params);
}
