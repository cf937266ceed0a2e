/*
 * Shares content to WeChat chat or Moments, QQ and Weibo. The constructor creates and registers
 * the WeChat API and the QQ Tencent instance once, and the share methods reuse them. The WeChat
 * method takes its URL, title and text from the caller. QQ and Weibo always send the fixed title,
 * text and link constants.
 */
package com.selletec.greenhouse.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.selletec.greenhouse.listener.BaseUIListener;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

/**
 * 分享到微信、朋友圈、QQ、微博
 */
public class ShareUtils {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private static final String SHARE_URL = "https://www.baidu.com/";
    private static final String SHARE_TITLE = "分享";
    private static final String SHARE_TEXT = "分享是一种美德";

    private IWXAPI api;
    private Tencent mTencent;

    public ShareUtils(Activity activity) {
        // The third argument true asks the WeChat SDK to check the app signature; registration
        // happens here so that every later sendReq uses this id.
        api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        mTencent = Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
    }

    /**
     * 分享网页到微信
     *
     * @param scene 0 会话，1 朋友圈
     * @param thumb 缩略图，可为 null
     */
    public void shareUrl(int scene, Activity activity, String url, String title, String description, Bitmap thumb) {
        // When WeChat is missing, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time in milliseconds gives each share request its own transaction
        // id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, not just 0, goes to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享到QQ，结果由 BaseUIListener 提示
     */
    public void qqShare(Activity activity) {
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, SHARE_TITLE);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, SHARE_TEXT);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, SHARE_URL);
        mTencent.shareToQQ(activity, params, new BaseUIListener(activity));
    }

    /**
     * 分享到微博，结果经 onNewIntent 回到分享页面的 WbShareCallback
     */
    public void weiboShare(WbShareHandler shareHandler, Activity activity) {
        TextObject textObject = new TextObject();
        // Weibo receives one text object: the share text and the link, separated by a space.
        textObject.text = SHARE_TEXT + " " + SHARE_URL;
        WeiboMultiMessage message = new WeiboMultiMessage();
        message.textObject = textObject;
        shareHandler.shareMessage(message, false);
    }
}
