/*
 * Shows a bottom popup listing coupons. setData builds a new adapter over the given list. Tapping
 * a row closes the popup and passes that coupon to the listener set with setListener, while the
 * cancel button only closes it.
 */
package com.selletec.greenhouse.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.CouponsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页的优惠券选择弹窗：列出优惠券，选中一张后回调并关闭。
 */
public class CouponsListPopupWindow extends PopupWindow {

    private RecyclerView recyclerView;
    private SelectSexListener listener;

    public CouponsListPopupWindow(Context context) {
        // The popup is focusable and full width. The transparent background together with
        // setOutsideTouchable lets a touch outside dismiss it.
        super(LayoutInflater.from(context).inflate(R.layout.popup_coupons_list, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        recyclerView = view.findViewById(R.id.recv_popup_coupons);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        view.findViewById(R.id.tv_coupons_cancel).setOnClickListener(v -> dismiss());
    }

    public void setData(List<CouponsBean.DataBean> data) {
        BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder>(
                R.layout.item_popup_coupon, data == null ? new ArrayList<>() : data) {
            @Override
            protected void convert(BaseViewHolder helper, CouponsBean.DataBean item) {
                // number and unit are joined with no separator between them.
                helper.setText(R.id.tv_popup_coupon_amount, item.number + item.unit);
                helper.setText(R.id.tv_popup_coupon_desc, item.description);
                // failure_time is shown as given, with no formatting.
                helper.setText(R.id.tv_popup_coupon_time, "有效期至" + item.failure_time);
            }
        };
        // dismiss runs before the callback, so the popup is already closed when the listener acts;
        // with no listener, the tap only closes it.
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            if (listener != null) {
                listener.onItemListener((CouponsBean.DataBean) a.getItem(position));
            }
        });
        // Each call replaces the previous adapter and its click handler.
        recyclerView.setAdapter(adapter);
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow(View parent) {
        // Anchored to the bottom of the window that holds parent, with no offset.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface SelectSexListener {
        void onItemListener(CouponsBean.DataBean item);
    }
}
