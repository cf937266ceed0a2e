/*
 * Sends the app's user and bicycle requests to the server and hands each outcome to a DataCallback
 * as onSuccess or onFailure. Each method builds a fresh string map of parameters, calls the
 * matching UserService method with CommonUtil.getVersionCode() as a second argument, and
 * subscribes to the result. Most maps carry sign and user_id read from AppConstant at call time;
 * getCode, register, login, getUserInfo and getNearCarList do not read AppConstant. Calls that
 * yield a typed bean pass through RxHelper.handleResult into an RxObserver whose doNext and
 * doError forward to the callback. Calls whose callback takes a NoDataModel instead subscribe a
 * plain Observer on the IO scheduler, deliver on the Android main thread and treat status 0 as
 * success.
 */
package com.selletec.greenhouse.module.model;

import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.common.ApiServiceManager;
import com.selletec.greenhouse.common.AppConstant;
import com.selletec.greenhouse.common.RxHelper;
import com.selletec.greenhouse.common.RxObserver;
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
import com.selletec.greenhouse.module.model.service.UserService;
import com.selletec.greenhouse.utils.CommonUtil;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state besides the service. Every method builds its own map, so overlapping
 * calls never share or overwrite each other's parameters, and the order of the put calls carries
 * no meaning because HashMap does not keep insertion order.
 */
public class UserModel {
    /**
     * The one service object that every request method below calls; it is assigned only in the
     * constructor, so all methods rely on it being set before any of them runs.
     */
    private UserService sService;

    public UserModel() {
        // Resolved once per UserModel through ApiServiceManager.getInstance(). A second UserModel
        // asks for its own UserService again; nothing here caches one across instances.
        sService = ApiServiceManager.getInstance ( ).create ( UserService.class );
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param callback
     */
    public void getCode(String phone, DataCallback<CodeBean> callback) {
        // The phone number and the version code go as plain arguments rather than in a map. No
        // sign or user_id is attached, so this request does not depend on anything stored in
        // AppConstant.
        sService.sendRegisterCode ( phone, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CodeBean> ( ) {
                    // Receives whatever RxHelper.handleResult let through as a CodeBean and passes
                    // it to the caller unchanged; no field of the bean is read here.
                    @Override
                    protected void doNext(CodeBean mResult) {
                        callback.onSuccess ( mResult );

                    }

                    @Override
                    protected void doError(String msg, int code) {
                        // Logs the message together with the numeric code, but only the message
                        // reaches onFailure, so a caller cannot tell failures apart by code.
                        Logger.e ( "doError  " + msg + "   code "+ code );
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 注册登录
     *
     * @param phone
     * @param code
     * @param callback
     */
    public void register(String phone, String code, final DataCallback<RegiestBean> callback) {
        // Like getCode, the phone and code travel as direct arguments with no AppConstant values.
        // The result type RegiestBean is the same one login returns, so callers can share the
        // handling of both.
        sService.register ( phone, code, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<RegiestBean> ( ) {
                    @Override
                    protected void doNext(RegiestBean mResult) {
                        callback.onSuccess ( mResult );

                    }

                    // The numeric error code is dropped here; onFailure gets the message text
                    // only.
                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 登录
     *
     * @param phone
     * @param code
     * @param callback
     */
    public void login(String phone, String code, final DataCallback<RegiestBean> callback) {
        // Unlike register, which passes phone and code as separate arguments, login packs them
        // into a map under the keys mobile and code.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "mobile", phone );
        map.put ( "code", code );
        // The map holds only the credentials; no sign or user_id is added, so this call works
        // before AppConstant has any identity values.
        sService.login ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<RegiestBean> ( ) {
                    @Override
                    protected void doNext(RegiestBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 用户信息
     *
     * @param user_id
     * @param callback
     */
    public void getUserInfo(String user_id, String sign, final DataCallback<UserBean> callback) {
        // user_id and sign come from the caller, not from AppConstant, so the caller decides which
        // identity is queried. Passing AppConstant.getUserId() and AppConstant.getSign() gives the
        // same two entries the other methods build for themselves.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "user_id", user_id );
        map.put ( "sign", sign );
        sService.getUserInfo ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<UserBean> ( ) {
                    @Override
                    protected void doNext(UserBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 更换头像
     *
     * @param base64
     * @param callback
     */
    public void updateAvatar(String base64, final DataCallback<AvatarBean> callback) {
        // The image travels as a Base64 string in the avatar entry, next to the stored user_id and
        // sign; the whole map is built before the request starts, so the avatar value is fixed at
        // call time.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "avatar", base64 );
        // The AvatarBean reaches the callback exactly as RxHelper.handleResult produced it; this
        // method reads nothing from it.
        sService.updateAvatar ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<AvatarBean> ( ) {
                    @Override
                    protected void doNext(AvatarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 修改昵称
     *
     * @param nickName
     * @param callback
     */
    public void editName(String nickName, final DataCallback<NoDataModel> callback){
        // Declared as Map rather than HashMap, but filled the same way as the other methods:
        // stored user_id and sign plus the new nickname.
        Map<String, String> params = new HashMap <> ();
        params.put ( "user_id" , AppConstant.getUserId ());
        params.put ( "sign" , AppConstant.getSign ());
        params.put ( "nickname" , nickName );
        // This call skips RxHelper. subscribeOn(Schedulers.io()) runs the request on the IO
        // scheduler and observeOn(AndroidSchedulers.mainThread()) moves onNext and onError, and so
        // the callback, onto the Android main thread; the method itself returns before the result
        // arrives.
        sService.updateInfo ( params ,CommonUtil.getVersionCode ()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>() {
                    // The Disposable handed in here is not kept, so this method gives the caller
                    // no handle to cancel the request.
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        // The raw response object is logged before its status is checked, so both
                        // accepted and rejected replies appear in the log.
                        Logger.e(  "cancelOrder onNext="+ value);
                        // A reply counts as success only when it is non-null and its status is 0.
                        // For a reply with status 2, onFailure receives value.getMsg(), so a
                        // server rejection reaches the caller on the same path as a network error.
                        if(null != value && value.getStatus () == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() may return null, so onFailure can be called with
                        // null here; callers showing the text should allow for that.
                        Logger.e(  "cancelOrder onError="+ e.getMessage ());
                        callback.onFailure ( e.getMessage () );
                    }

                    // Nothing happens on completion because the callback has already fired in
                    // onNext or onError. If the source completes without emitting a value, neither
                    // callback method is called.
                    @Override
                    public void onComplete() {
                    }
                } );
    }

    /**
     * 获取附近车辆列表
     *
     * @param mapLevel
     * @param callback
     */
    public void getNearCarList(String lat, String lng, String mapLevel, final DataCallback<List<CarBean>> callback) {
        // This map has no sign or user_id, so the request does not depend on stored identity. The
        // coordinates are passed as strings with no parsing or range check here.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "lat", lat );
        map.put ( "lng", lng );
        // The caller's mapLevel is sent under the key zoom.
        map.put ( "zoom", mapLevel );

        sService.getBicycleLocation ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<List<CarBean>> ( ) {
                    @Override
                    protected void doNext(List<CarBean> mResult) {
                        // The List<CarBean> goes to the callback as one value; the list is not
                        // copied or filtered here.
                        callback.onSuccess ( mResult );

                    }

                    @Override
                    protected void doError(String msg, int code) {
                        // As in getCode, the code is logged but only the message is passed on.
                        Logger.e ( "doError  " + msg + "   code "+ code );
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 消息列表
     *
     * @param page
     * @param callback
     */
    public void getMessageList(String page, final DataCallback<MessageBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        // page is a string, so the caller formats the page number, for example "1" for the first
        // page; a null page is put into the map as is, since HashMap accepts null values.
        map.put ( "page", page );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        // Messages are fetched for the identity stored in AppConstant at the moment of the call,
        // not at construction time.
        sService.getMessages ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<MessageBean> ( ) {
                    @Override
                    protected void doNext(MessageBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 钱包详情
     *
     * @param callback
     */
    public void getWalletInfo(final DataCallback<WalletBean> callback) {
        // The request carries only the stored sign and user_id; the wallet is selected by those
        // two values alone.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        sService.getWalletInfo ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<WalletBean> ( ) {
                    @Override
                    protected void doNext(WalletBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 钱包明细
     *
     * @param callback
     */
    public void getWalletDetail(String page, final DataCallback<WalletDetailBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        // Same paging scheme as getMessageList: the caller passes the page as a string and calls
        // again with the next value for more rows.
        map.put ( "page", page );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        sService.getWalletDetail ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<WalletDetailBean> ( ) {
                    @Override
                    protected void doNext(WalletDetailBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 可用优惠券
     *
     * @param callback
     */
    public void getCouponList(String page, final DataCallback<CouponsBean> callback) {
        // getCouponList and getExpiredList build identical maps of page, sign and user_id; they
        // differ only in the service method called, getCouponList versus getExpiredList.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "page", page);
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        // The CouponsBean is delivered unchanged; the same bean type is used for the expired list,
        // so one adapter can show both.
        sService.getCouponList ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CouponsBean> ( ) {
                    @Override
                    protected void doNext(CouponsBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 过期的优惠券
     *
     * @param page
     * @param callback
     */
    public void getExpiredList(String page, final DataCallback<CouponsBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "page", page );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        // Delivers a CouponsBean like getCouponList, so callers can route both results into the
        // same handling.
        sService.getExpiredList ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CouponsBean> ( ) {
                    @Override
                    protected void doNext(CouponsBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }


    /**
     * 关于我们接口
     *
     * @param callback
     */
    public void getAbout(final DataCallback<AboutBean> callback) {
        // Only the stored credentials are sent.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // The service method called is contact, and its AboutBean result is passed on unchanged.
        sService.contact ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<AboutBean> ( ) {
                    @Override
                    protected void doNext(AboutBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 故障类型列表
     *
     * @param callback
     */
    public void getFaultTypeList(final DataCallback<List<FaultTypeBean>> callback) {
        // Returns a List<FaultTypeBean>; this method sends nothing but the stored sign and
        // user_id.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        sService.getFaultType ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<List<FaultTypeBean>> ( ) {
                    @Override
                    protected void doNext(List<FaultTypeBean> mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 请求故障反馈接口
     *
     * @param lng          经度
     * @param lat          纬度
     * @param bicycle_sn   自行车编号
     * @param fault_type   故障类型
     * @param fault_image  故障图像
     * @param fault_content 故障描述
     * @param callback
     */
    public void addFault(String lng,String lat,String bicycle_sn,String fault_type,String fault_content,
                         String fault_image, final DataCallback<NoDataModel> callback){

        // The parameter order in the signature is lng, lat, bicycle_sn, fault_type, fault_content,
        // fault_image; content comes before image even though the javadoc lists them the other way
        // round, so callers must pass arguments in signature order.
        HashMap<String,String> params = new HashMap <> ();
        params.put ("sign" , AppConstant.getSign ());
        params.put ("user_id" , AppConstant.getUserId ());
        params.put ("lng" , lng );
        params.put ("lat" , lat );
        params.put ("bicycle_sn" , bicycle_sn );
        params.put ("fault_type" , fault_type );
        params.put ("fault_content" , fault_content );
        // fault_image is sent as a string value like every other entry; any encoding of the image
        // is up to the caller.
        params.put ("fault_image" , fault_image );

        // Uses the plain Observer path described in editName: request on the IO scheduler,
        // callback on the Android main thread.
        sService.addFault ( params ,CommonUtil.getVersionCode () ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>(){
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        // Same rule as editName: status 0 on a non-null reply means success, and
                        // any other status sends the server's message to onFailure.
                        if(null != value && value.getStatus() == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message of a transport or parsing error may be null, as with every
                        // plain Observer here.
                        callback.onFailure ( e.getMessage() );
                    }

                    @Override
                    public void onComplete() {
                    }
                } );
    }

    /**
     * 故障详情
     * @param fault_id
     * @param callback
     */
    public void getMessageDetail(String fault_id, final DataCallback<MessageDetailBean> callback){
        // The key sent is fault_id even though the result type is MessageDetailBean; the request
        // goes to the getFaultInfo service method.
        HashMap<String,String> params = new HashMap <> ();
        params.put ("sign" , AppConstant.getSign ());
        params.put ("user_id" , AppConstant.getUserId ());
        params.put ("fault_id" , fault_id );
        // This goes through RxHelper.handleResult, unlike addFault, so success and failure are
        // decided there rather than by a status check in this class.
        sService.getFaultInfo ( params ,CommonUtil.getVersionCode () ).compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver <MessageDetailBean>(){

                    @Override
                    protected void doNext(MessageDetailBean value   ) {
                        callback.onSuccess ( value );
                    }

                    @Override
                    protected void doError(String message, int code) {
                        callback.onFailure ( message );
                    }
                });
    }

    /**
     * 订单页面
     *
     * @param page
     * @param callback
     */
    public void getOrderList(String page, final DataCallback<MyOrderBean> callback) {
        // Orders are paged like messages and wallet rows: the caller supplies the page number as a
        // string.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "page", page );
        sService.getOrders ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<MyOrderBean> ( ) {
                    @Override
                    protected void doNext(MyOrderBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 订单详情
     *
     * @param id
     * @param callback
     */
    public void getOrderDetail(String id, final DataCallback<OrderDetailBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // The caller's id is sent under the key order_id.
        map.put ( "order_id", id );
        sService.getOrderDetail ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<OrderDetailBean> ( ) {
                    @Override
                    protected void doNext(OrderDetailBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 获取停车区域
     *
     * @param city_name
     * @param callback
     */
    public void parkingArea(String city_name,String lat,String lng, final DataCallback<ParkAreaBean> callback) {
        // Sends the city name together with the current coordinates and the stored credentials;
        // all five values are strings and none is checked here.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "lat", lat );
        map.put ( "lng", lng );
        map.put ( "city_name", city_name );
        sService.parkingArea ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<ParkAreaBean> ( ) {
                    @Override
                    protected void doNext(ParkAreaBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 换绑手机号
     *
     * @param mobile
     * @param code
     * @param real_name
     * @param identity
     * @param callback
     */
    public void updatePhone(String mobile,String code,String real_name,String identity, final DataCallback<NoDataModel> callback) {
        // Changing the phone number sends the new mobile and its code together with real_name and
        // identity in a single request, so the caller must collect all four before calling.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "mobile", mobile );
        map.put ( "code", code);
        map.put ( "real_name", real_name );
        map.put ( "identity", identity );
        // Goes to the updateMobile service method on the plain Observer path, so the outcome
        // depends on the status field as in editName.
        sService.updateMobile ( map, CommonUtil.getVersionCode () ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>() {
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        // A non-null reply with status 0 is success; for example status 1 makes
                        // the caller receive the server's msg through onFailure.
                        if(null != value && value.getStatus () == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure ( e.getMessage () );
                    }

                    @Override
                    public void onComplete() {
                    }
                } );
    }

    /**
     * 实名认证
     * @param real_name
     * @param identity
     * @param callback
     */
    public void identity(String real_name,String identity, final DataCallback<NoDataModel> callback){
        // Sends the real name and identity number with the stored credentials; the values are put
        // in the map as given, with no format check.
        HashMap<String,String> params = new HashMap <> ();
        params.put( "sign" , AppConstant.getSign () );
        params.put("user_id" , AppConstant.getUserId ());
        params.put("real_name" , real_name);
        params.put("identity" , identity);
        // Plain Observer path again: IO scheduler for the request, main thread for the callback,
        // status 0 meaning success.
        sService.identity ( params ,CommonUtil.getVersionCode () ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>() {
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        if(null != value && value.getStatus () == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure ( e.getMessage () );
                    }

                    @Override
                    public void onComplete() {
                    }
                } );

    }

    /**
     * 押金信息
     *
     * @param callback
     */
    public void deposit(final DataCallback<DepositBean> callback) {
        // Only sign and user_id are sent; the deposit details come back as a DepositBean.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        sService.deposit ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<DepositBean> ( ) {
                    @Override
                    protected void doNext(DepositBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 充值
     *
     * @param amount
     * @param callback
     */
    public void charging(String amount, final DataCallback<DepositBean> callback) {
        // amount is a string and is forwarded as is, with no parsing or rounding here, so the
        // caller must format it as the server expects.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "amount", amount );
        // The result type is DepositBean, the same one deposit returns, so a caller can handle
        // both replies alike.
        sService.charging ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<DepositBean> ( ) {
                    @Override
                    protected void doNext(DepositBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 微信支付
     *
     * @param pay_sn
     * @param callback
     */
    public void wxPay(String pay_sn, final DataCallback<WxPayBean> callback) {
        // The credentials are read from AppConstant now, so a change of identity after this call
        // does not affect the request already built.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // The pay serial number is sent under the key pdr_sn, not pay_sn.
        map.put ( "pdr_sn", pay_sn );

        // The request goes to wxPayChargeDeposit and its WxPayBean result is passed to the
        // callback unchanged.
        sService.wxPayChargeDeposit ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<WxPayBean> ( ) {
                    @Override
                    protected void doNext(WxPayBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 支付宝支付
     *
     * @param pay_sn
     * @param callback
     */
    public void zfbPay(String pay_sn, final DataCallback<ZfbPayBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // As in wxPay, the caller's pay_sn is stored under the key pdr_sn, so both payment methods
        // send the same map shape.
        map.put ( "pdr_sn", pay_sn );

        // Only the service method differs from wxPay: aliPayChargeDeposit, with a ZfbPayBean
        // result.
        sService.aliPayChargeDeposit ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<ZfbPayBean> ( ) {
                    @Override
                    protected void doNext(ZfbPayBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 通过编码获取自行车信息
     *
     * @param bicycle_sn
     * @param callback
     */
    public void getCarInfo(String bicycle_sn, final DataCallback<CarBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // The bicycle is looked up by its serial number string; the request goes to
        // getBicycleInfo.
        map.put ( "bicycle_sn", bicycle_sn );

        sService.getBicycleInfo ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CarBean> ( ) {
                    @Override
                    protected void doNext(CarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 预约用车
     *
     * @param bicycle_sn
     * @param lng
     * @param lat
     * @param callback
     */
    public void bookCar(String bicycle_sn, String lng, String lat, final DataCallback<CarBean> callback) {
        // Booking sends the bicycle serial number and the caller's current coordinates along with
        // the stored credentials.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "lng", lng );
        map.put ( "lat", lat );

        // A CarBean comes back, the same type as getCarInfo and bookCarInfo, so callers can reuse
        // one handler for the car details.
        sService.bookCar ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CarBean> ( ) {
                    @Override
                    protected void doNext(CarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 获取预约自行车信息
     *
     * @param bicycle_sn
     * @param callback
     */
    public void bookCarInfo(String bicycle_sn, final DataCallback<CarBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // Only bicycle_sn identifies the booking here; no order number is sent.
        map.put ( "bicycle_sn", bicycle_sn );
        sService.bookCarInfo ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CarBean> ( ) {
                    @Override
                    protected void doNext(CarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 使用中的自行车信息
     *
     * @param bicycle_sn
     * @param order_sn
     * @param callback
     */
    public void getUsingBicycleInfo(String bicycle_sn, String order_sn, final DataCallback<CarBean> callback) {
        // The ride in progress is identified by both bicycle_sn and order_sn; getUsingBicycleInfo,
        // temporaryParking and goOnToUseBicycle build this same four-entry map and differ only in
        // the service method.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "order_sn", order_sn );

        sService.getUsingBicycleInfo ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CarBean> ( ) {
                    @Override
                    protected void doNext(CarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 暂时停放
     *
     * @param bicycle_sn
     * @param order_sn
     * @param callback
     */
    public void temporaryParking(String bicycle_sn, String order_sn, final DataCallback<CarBean> callback) {
        // Same map as getUsingBicycleInfo; the request goes to the temporaryParking service
        // method.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "order_sn", order_sn );

        sService.temporaryParking ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CarBean> ( ) {
                    @Override
                    protected void doNext(CarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 继续骑行
     *
     * @param bicycle_sn
     * @param order_sn
     * @param callback
     */
    public void goOnToUseBicycle(String bicycle_sn, String order_sn, final DataCallback<CarBean> callback) {
        // Same map again, sent to goOnToUseBicycle; the CarBean reply is passed on unchanged.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "order_sn", order_sn );

        sService.goOnToUseBicycle ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CarBean> ( ) {
                    @Override
                    protected void doNext(CarBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 帮助中心
     *
     * @param article_id
     * @param callback
     */
    public void getArticle(String article_id, final DataCallback<ArticleBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // The article to fetch is chosen by article_id; the stored credentials are sent with it.
        map.put ( "article_id", article_id );

        sService.getArticle ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<ArticleBean> ( ) {
                    @Override
                    protected void doNext(ArticleBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 评论骑行
     *
     * @param order_sn
     * @param callback
     */
    public void addCommentLog(String order_sn,String star_num, String comment_tag,String comment, final DataCallback<NoDataModel> callback) {
        // star_num and comment_tag are strings, so the caller converts the rating and joins any
        // chosen tags before calling; the values are put in the map unchanged.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "order_sn", order_sn );
        map.put ( "star_num", star_num );
        map.put ( "comment_tag", comment_tag );
        map.put ( "comment", comment );

        // Plain Observer path as in editName: status 0 is success, any other status sends the
        // server's message to onFailure.
        sService.addCommentLog ( map, CommonUtil.getVersionCode () ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>() {
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        if(null != value && value.getStatus () == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure ( e.getMessage () );
                    }

                    @Override
                    public void onComplete() {
                    }
                } );
    }

    /**
     * 退出登录
     *
     * @param callback
     */
    public void logout( final DataCallback<NoDataModel> callback) {
        // The logout request uses the currently stored sign and user_id; nothing in this method
        // clears them, even on success.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        sService.logout ( map, CommonUtil.getVersionCode () ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>() {
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        // Same status-0 rule as the other NoDataModel calls.
                        if(null != value && value.getStatus () == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure ( e.getMessage () );
                    }

                    @Override
                    public void onComplete() {
                    }
                } );
    }

    /**
     * 未完成订单
     *
     * @param callback
     */
    public void currentOrder(final DataCallback<CurrentOrderBean> callback) {
        // The service method called is current, and the CurrentOrderBean reply is passed on as is.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );

        sService.current ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<CurrentOrderBean> ( ) {
                    @Override
                    protected void doNext(CurrentOrderBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 取消预约
     *
     * @param bicycle_sn
     * @param callback
     */
    public void cancelBook(String bicycle_sn, final DataCallback<NoDataModel> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // Only the bicycle serial number identifies the booking to cancel.
        map.put ( "bicycle_sn", bicycle_sn );

        sService.cancelBook ( map, CommonUtil.getVersionCode () ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ( new Observer <NoDataModel>() {
                    @Override public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(NoDataModel value   ) {
                        // A non-null reply with status 0 counts as cancelled; anything else sends
                        // the server's message to onFailure.
                        if(null != value && value.getStatus () == 0){
                            callback.onSuccess ( value );
                        }else{
                            callback.onFailure ( value.getMsg () );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure ( e.getMessage () );
                    }

                    @Override
                    public void onComplete() {
                    }
                } );
    }

    /**
     * 打开车锁
     *
     * @param bicycle_sn
     * @param lng
     * @param lat
     * @param callback
     */
    public void openLock(String bicycle_sn, String lng, String lat, final DataCallback<OpenLockBean> callback) {
        // Unlocking sends the bicycle serial number and the caller's coordinates with the stored
        // credentials; an OpenLockBean comes back.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "lng", lng );
        map.put ( "lat", lat );

        sService.openLock ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<OpenLockBean> ( ) {
                    @Override
                    protected void doNext(OpenLockBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 判断是否在停车区域
     *
     * @param bicycle_sn
     * @param callback
     */
    public void isParkingArea(String bicycle_sn, final DataCallback<MoveBean> callback) {
        // isParkingArea and returnBicycle both deliver a MoveBean, so the answer to the parking
        // check and the return reply can be read by the same code.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );

        sService.isParkingArea ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<MoveBean> ( ) {
                    @Override
                    protected void doNext(MoveBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 还车
     *
     * @param bicycle_sn
     * @param order_sn
     * @param lng
     * @param lat
     * @param need_move
     * @param callback
     */
    public void returnBicycle(String bicycle_sn, String order_sn, String lng, String lat, String need_move,
                              final DataCallback<MoveBean> callback) {
        // need_move is a string sent unchanged, so the caller decides its value, often from an
        // earlier MoveBean; nothing here checks it.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "order_sn", order_sn );
        map.put ( "lng", lng );
        map.put ( "lat", lat );
        map.put ( "need_move", need_move );

        // The return request carries bicycle_sn, order_sn, coordinates and need_move together;
        // every entry has to be set before the call.
        sService.returnBicycle ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<MoveBean> ( ) {
                    @Override
                    protected void doNext(MoveBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 查看所需支付金额
     *
     * @param order_sn
     * @param callback
     */
    public void getPayInfo(String order_sn, final DataCallback<PayInfoBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // Asks for the amount due on one order; the request goes to the getNeedPay service method.
        map.put ( "order_sn", order_sn );

        sService.getNeedPay ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<PayInfoBean> ( ) {
                    @Override
                    protected void doNext(PayInfoBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 支付
     *
     * @param order_sn
     * @param bicycle_sn
     * @param pay_method
     * @param coupon_id
     * @param order_amount
     * @param pay_amount
     * @param callback
     */
    public void payMoney(String order_sn, String bicycle_sn, String pay_method, String coupon_id, String order_amount,
                         String pay_amount, final DataCallback<PayBean> callback) {
        // Amounts are passed as strings and not computed or compared here; for example
        // order_amount "5.00" and pay_amount "3.00" are sent exactly as given, so any coupon
        // discount must already be applied by the caller.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        map.put ( "order_sn", order_sn );
        map.put ( "bicycle_sn", bicycle_sn );
        map.put ( "pay_method", pay_method );
        // coupon_id is always put, so a call without a coupon still sends the key with whatever
        // value the caller passes, null included.
        map.put ( "coupon_id", coupon_id );
        map.put ( "order_amount", order_amount );
        map.put ( "pay_amount", pay_amount );

        sService.payMoney ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<PayBean> ( ) {
                    @Override
                    protected void doNext(PayBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 评论标签
     *
     * @param callback
     */
    public void getCommentTags(final DataCallback<List<CommentBean>> callback) {
        // The tags come back as a List<CommentBean>; only the stored credentials are sent.
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        sService.getCommentTags ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<List<CommentBean>> ( ) {
                    @Override
                    protected void doNext(List<CommentBean> mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }

    /**
     * 版本更新
     *
     * @param callback
     */
    public void version(final DataCallback<VersionBean> callback) {
        HashMap<String, String> map = new HashMap<> ( );
        map.put ( "sign", AppConstant.getSign () );
        map.put ( "user_id", AppConstant.getUserId () );
        // The version check sends the stored credentials plus the version code that every request
        // carries.
        sService.version ( map, CommonUtil.getVersionCode () )
                .compose ( RxHelper.handleResult ( ) )
                .subscribe ( new RxObserver<VersionBean> ( ) {
                    @Override
                    protected void doNext(VersionBean mResult) {
                        callback.onSuccess ( mResult );
                    }

                    @Override
                    protected void doError(String msg, int code) {
                        callback.onFailure ( msg );
                    }
                } );
    }


}
