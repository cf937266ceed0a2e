/*
 * Backs a payment screen with five UserModel requests: the order's payment details, a page of
 * coupons, the payment of an order, and two payment calls that each take a pay serial number. Each
 * callback hands its bean, or the failure text, to the attached PayInfoContact view, which tells
 * results apart by bean type. userModel is built in onCreate, so every request needs onCreate to
 * have run. No request waits for another, and the order of calls is left to the view.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.PayInfoContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CouponsBean;
import com.selletec.greenhouse.module.model.bean.PayBean;
import com.selletec.greenhouse.module.model.bean.PayInfoBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

public class PayInfoPresenter extends BasePresenter<PayInfoContact.View> implements PayInfoContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getPayInfo(String orderId) {//获取订单支付消费详情
        userModel.getPayInfo(orderId, new DataCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean bean) {
                if (isAttach()){
                    // Results reach the view only while it is attached, so a reply that arrives
                    // after detaching is dropped.
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getUnUsedCouponsList(int page) {
        userModel.getCouponList(page + "", new DataCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void payMoney(String orderSn, String bicycleSn, String payMethod, String couponId, String orderAmount, String payAmount) {
        userModel.payMoney(orderSn, bicycleSn, payMethod, couponId, orderAmount, payAmount,new DataCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void wxPay(String paySn) {//调用微信支付接口
        userModel.wxPay(paySn, new DataCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void zfbPay(String paySn) {//调用支付宝支付接口
        userModel.zfbPay(paySn, new DataCallback<ZfbPayBean>() {
            @Override
            public void onSuccess(ZfbPayBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle instanceState) {

    }
}
