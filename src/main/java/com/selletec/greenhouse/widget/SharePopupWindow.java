/*
 * Shows a bottom popup of four share targets. Each tap closes the popup and reports the choice to
 * the listener. Both WeChat rows go to onShareWxListener and are told apart by its argument.
 */
package com.selletec.greenhouse.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selletec.greenhouse.R;

/**
 * 分享弹窗：微信好友、朋友圈、QQ、微博，底部弹出。
 */
public class SharePopupWindow extends PopupWindow {

    private ShareListener listener;

    public SharePopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.ll_share_wx).setOnClickListener(v -> {
            // dismiss comes before the callback, so the popup is already closed if the listener
            // starts a share screen.
            dismiss();
            if (listener != null) {
                // 0 selects a chat, which matches the scene argument of ShareUtils.shareUrl.
                listener.onShareWxListener(0);
            }
        });
        view.findViewById(R.id.ll_share_pyq).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                // 1 selects Moments; ShareUtils.shareUrl maps exactly 1 to the timeline scene.
                listener.onShareWxListener(1);
            }
        });
        view.findViewById(R.id.ll_share_qq).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareQQListener();
            }
        });
        view.findViewById(R.id.ll_share_weibo).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onShareWeiBoListener();
            }
        });
        // Cancel dismisses without calling the listener.
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * onShareWxListener 的 state：0 分享给微信好友，1 分享到朋友圈。
     */
    public interface ShareListener {
        void onShareWxListener(int state);

        void onShareQQListener();

        void onShareWeiBoListener();
    }
}
