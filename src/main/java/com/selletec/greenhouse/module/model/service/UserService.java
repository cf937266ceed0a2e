/*
 * Declares the backend calls for Retrofit. Each returns an RxJava Observable, and the request is
 * sent when that Observable is subscribed. Except for sendRegisterCode and register, every form
 * call takes its parameters as a @FieldMap with version as a separate field, so a caller's map
 * must not also hold a "version" key or the form would carry two. download is the one GET: it
 * takes a full URL at call time, and @Streaming leaves the body unbuffered for the subscriber to
 * read and close.
 */
package com.selletec.greenhouse.module.model.service;

import com.selletec.greenhouse.base.BaseModel;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.model.bean.AboutBean;
import com.selletec.greenhouse.module.model.bean.ArticleBean;
import com.selletec.greenhouse.module.model.bean.AvatarBean;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.CodeBean;
import com.selletec.greenhouse.module.model.bean.CommentBean;
import com.selletec.greenhouse.module.model.bean.CouponsBean;
import com.selletec.greenhouse.module.model.bean.CurrentOrderBean;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.FaultTypeBean;
import com.selletec.greenhouse.module.model.bean.MessageBean;
import com.selletec.greenhouse.module.model.bean.MessageDetailBean;
import com.selletec.greenhouse.module.model.bean.MoveBean;
import com.selletec.greenhouse.module.model.bean.MyOrderBean;
import com.selletec.greenhouse.module.model.bean.OpenLockBean;
import com.selletec.greenhouse.module.model.bean.OrderDetailBean;
import com.selletec.greenhouse.module.model.bean.ParkAreaBean;
import com.selletec.greenhouse.module.model.bean.PayBean;
import com.selletec.greenhouse.module.model.bean.PayInfoBean;
import com.selletec.greenhouse.module.model.bean.RegiestBean;
import com.selletec.greenhouse.module.model.bean.UserBean;
import com.selletec.greenhouse.module.model.bean.VersionBean;
import com.selletec.greenhouse.module.model.bean.WalletBean;
import com.selletec.greenhouse.module.model.bean.WalletDetailBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 接口定义：每个请求都是表单 POST 到 api/<方法名>，带上 UserModel 组好的参数和版本号 version；
 * 应答统一为 {status, msg, data}（BaseModel，无 data 的用 NoDataModel）。
 * 单个参数的请求：sendRegisterCode 用 mobile，register 用 mobile、code。
 */
public interface UserService {

    @FormUrlEncoded
    @POST("api/sendRegisterCode")
    Observable<BaseModel<CodeBean>> sendRegisterCode(@Field("mobile") String mobile, @Field("version") int version);

    /**
     * Parsed into RegiestBean, the same type login returns, so code reading either reply can share
     * one path.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseModel<RegiestBean>> register(@Field("mobile") String mobile, @Field("code") String code, @Field("version") int version);

    /**
     * Credential keys come from the caller's map, so their names are not checked here; only
     * version is fixed.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseModel<RegiestBean>> login(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * UserBean is a separate type from RegiestBean, so values from login and from this call are
     * read through different classes.
     */
    @FormUrlEncoded
    @POST("api/getUserInfo")
    Observable<BaseModel<UserBean>> getUserInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * UserInfoActivity hands its presenter a Base64 JPEG from BitmapUtils.bitmapToBase64; the
     * reply's avatar value is what it then stores and displays.
     */
    @FormUrlEncoded
    @POST("api/updateAvatar")
    Observable<BaseModel<AvatarBean>> updateAvatar(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * Only status and msg come back, so a caller that shows the new value must use what it
     * submitted.
     */
    @FormUrlEncoded
    @POST("api/updateInfo")
    Observable<NoDataModel> updateInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * The only CarBean call that returns a list; the other six yield a single CarBean.
     */
    @FormUrlEncoded
    @POST("api/getBicycleLocation")
    Observable<BaseModel<List<CarBean>>> getBicycleLocation(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * Entries carry msg_time as seconds in a string, and the page is wrapped in MessageBean's
     * items.
     */
    @FormUrlEncoded
    @POST("api/getMessages")
    Observable<BaseModel<MessageBean>> getMessages(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getWalletInfo")
    Observable<BaseModel<WalletBean>> getWalletInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getWalletDetail")
    Observable<BaseModel<WalletDetailBean>> getWalletDetail(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getCouponList")
    Observable<BaseModel<CouponsBean>> getCouponList(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * Parsed into the same CouponsBean as getCouponList, so both lists are read through the same
     * fields.
     */
    @FormUrlEncoded
    @POST("api/getExpiredList")
    Observable<BaseModel<CouponsBean>> getExpiredList(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/contact")
    Observable<BaseModel<AboutBean>> contact(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * data is a bare list here, as with getBicycleLocation and getCommentTags, rather than a bean
     * holding a list.
     */
    @FormUrlEncoded
    @POST("api/getFaultType")
    Observable<BaseModel<List<FaultTypeBean>>> getFaultType(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/addFault")
    Observable<NoDataModel> addFault(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getFaultInfo")
    Observable<BaseModel<MessageDetailBean>> getFaultInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getOrders")
    Observable<BaseModel<MyOrderBean>> getOrders(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * In OrderDetailBean's sample, order_info values such as distance and device_time arrive as
     * text that includes their unit.
     */
    @FormUrlEncoded
    @POST("api/getOrderDetail")
    Observable<BaseModel<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * The reply has one operate_area point list and a list of regions, each with its own
     * region_bounds points.
     */
    @FormUrlEncoded
    @POST("api/parkingArea")
    Observable<BaseModel<ParkAreaBean>> parkingArea(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/updateMobile")
    Observable<NoDataModel> updateMobile(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/identity")
    Observable<NoDataModel> identity(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * deposit and charging both parse into DepositBean, so a field change there affects both
     * replies.
     */
    @FormUrlEncoded
    @POST("api/deposit")
    Observable<BaseModel<DepositBean>> deposit(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/charging")
    Observable<BaseModel<DepositBean>> charging(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * wxPayChargeDeposit and aliPayChargeDeposit return different beans, WxPayBean and ZfbPayBean,
     * so each path handles its reply separately.
     */
    @FormUrlEncoded
    @POST("api/wxPayChargeDeposit")
    Observable<BaseModel<WxPayBean>> wxPayChargeDeposit(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/aliPayChargeDeposit")
    Observable<BaseModel<ZfbPayBean>> aliPayChargeDeposit(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getBicycleInfo")
    Observable<BaseModel<CarBean>> getBicycleInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * bookCar and bookCarInfo return CarBean like getBicycleInfo, so the same fields carry both
     * lookup and booking replies.
     */
    @FormUrlEncoded
    @POST("api/bookCar")
    Observable<BaseModel<CarBean>> bookCar(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/bookCarInfo")
    Observable<BaseModel<CarBean>> bookCarInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getUsingBicycleInfo")
    Observable<BaseModel<CarBean>> getUsingBicycleInfo(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/temporaryParking")
    Observable<BaseModel<CarBean>> temporaryParking(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/goOnToUseBicycle")
    Observable<BaseModel<CarBean>> goOnToUseBicycle(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getArticle")
    Observable<BaseModel<ArticleBean>> getArticle(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/addCommentLog")
    Observable<NoDataModel> addCommentLog(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/logout")
    Observable<NoDataModel> logout(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/current")
    Observable<BaseModel<CurrentOrderBean>> current(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * Replies with only status and msg, as do updateInfo, addFault, updateMobile, identity,
     * addCommentLog and logout.
     */
    @FormUrlEncoded
    @POST("api/cancelBook")
    Observable<NoDataModel> cancelBook(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/openLock")
    Observable<BaseModel<OpenLockBean>> openLock(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * isParkingArea and returnBicycle share MoveBean, so one parser covers both replies.
     */
    @FormUrlEncoded
    @POST("api/isParkingArea")
    Observable<BaseModel<MoveBean>> isParkingArea(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/returnBicycle")
    Observable<BaseModel<MoveBean>> returnBicycle(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getNeedPay")
    Observable<BaseModel<PayInfoBean>> getNeedPay(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/payMoney")
    Observable<BaseModel<PayBean>> payMoney(@FieldMap Map<String, String> params, @Field("version") int version);

    @FormUrlEncoded
    @POST("api/getCommentTags")
    Observable<BaseModel<List<CommentBean>>> getCommentTags(@FieldMap Map<String, String> params, @Field("version") int version);

    /**
     * The endpoint is named version and also sends a field named version; the int argument fills
     * that field, and the reply is VersionBean.
     */
    @FormUrlEncoded
    @POST("api/version")
    Observable<BaseModel<VersionBean>> version(@FieldMap Map<String, String> params, @Field("version") int version);

    /** 下载文件（安装包），按流读取 */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
