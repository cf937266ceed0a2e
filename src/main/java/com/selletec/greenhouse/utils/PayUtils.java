/*
 * Starts payments. Alipay runs the blocking payV2 on a new background thread and posts the result
 * map to the caller's Handler. WeChat Pay builds a PayReq from server-issued prepay fields and
 * sends it to the WeChat app, whose outcome arrives through the SDK's own callback.
 */
package com.selletec.greenhouse.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.selletec.greenhouse.base.BaseApplication;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付宝、微信支付
 */
public class PayUtils {

    /** 支付宝结果消息的 what */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * 支付宝支付：payV2 会阻塞，所以放在子线程里调用，结果 Map 作为 what 为 1 的消息发给 handler
     */
    public static void zfbPay(final Activity activity, final Handler handler, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The Handler receives this on its own looper thread; obj holds the raw result
                // map, which PayResult can wrap.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 微信支付：用服务端返回的预支付信息发起 PayReq，结果由微信回调
     */
    public static void wxPay(WxPayBean bean) {
        BaseApplication context = BaseApplication.getInstance();
        IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid);
        // The app id is registered before the installed check and sendReq, and the same id is used
        // for createWXAPI, registerApp and req.appId.
        api.registerApp(bean.appid);
        // 未安装微信时无法发起支付
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        // packageValue is a fixed literal. The other fields are copied unchanged from the bean, so
        // they must match what the server signed.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.sign = bean.sign;
        api.sendReq(req);
    }
}
