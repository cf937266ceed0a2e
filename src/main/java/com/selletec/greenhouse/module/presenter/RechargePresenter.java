/*
 * Backs a top-up screen. recharge asks the model to create a charge for a price and returns a
 * DepositBean, while wxPay and zfbPay request payment data for a pay serial number. Every call
 * uses the userModel built in onCreate and reports to the attached RechargeContact view, which
 * tells the three results apart by bean type. The presenter does not link the calls; the view
 * chooses which payment method to call and with which paySn.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.RechargeContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

public class RechargePresenter extends BasePresenter<RechargeContact.View> implements RechargeContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void recharge(String price) {
        userModel.charging(price, new DataCallback<DepositBean>() {
            @Override
            public void onSuccess(DepositBean bean) {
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
    public void wxPay(String paySn) {
        // The paySn is passed as given; results are dropped while no view is attached.
        userModel.wxPay(paySn,new DataCallback<WxPayBean>() {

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
    public void zfbPay(String paySn) {
        // Works like wxPay but yields a ZfbPayBean, so the view receives a different bean type for
        // each payment method.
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
