/*
 * Shows a bottom popup with two actions and a cancel button. Either action closes the popup first
 * and then calls the matching listener method, if a listener has been set.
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
 * 首页客服弹窗：故障上报、使用指南两项，底部弹出。
 */
public class ServicePopupWindow extends PopupWindow {

    private SelectSexListener listener;

    public ServicePopupWindow(Context context) {
        // The popup is focusable and full width; the transparent background plus outside touch
        // lets a tap outside dismiss it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_service, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_find_problem).setOnClickListener(v -> {
            // dismiss comes before the callback, so the popup is already gone if the listener
            // opens a new page.
            dismiss();
            if (listener != null) {
                listener.onFindProblemListener();
            }
        });
        view.findViewById(R.id.tv_use_guide).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onUseGuideListener();
            }
        });
        // Cancel only dismisses, with no callback.
        view.findViewById(R.id.tv_service_cancel).setOnClickListener(v -> dismiss());
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface SelectSexListener {
        void onFindProblemListener();

        void onUseGuideListener();
    }
}
