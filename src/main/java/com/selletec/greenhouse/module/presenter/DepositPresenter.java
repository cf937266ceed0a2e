/*
 * Handles the deposit request and its two payment calls. deposit fetches a DepositBean, while
 * wxPay and zfbPay each take a paySn and fetch a WxPayBean or a ZfbPayBean. All three replies go
 * to overloaded mView.success methods, and every failure goes to mView.fail. All three calls share
 * the userModel set in onCreate.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.DepositContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

public class DepositPresenter extends BasePresenter<DepositContact.View> implements DepositContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void deposit() {
        // Java picks the success overload at compile time from the bean type of each callback, so
        // a DepositBean, a WxPayBean and a ZfbPayBean each reach their own view method.
        userModel.deposit(new DataCallback<DepositBean>() {
            @Override
            public void onSuccess(DepositBean bean) {
                if (isAttach()) {
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isAttach()) {
                    mView.fail(errorMsg);
                }
            }
        });
    }

    @Override
    public void wxPay(String paySn) {
        // paySn is forwarded unchanged and unchecked, and wxPay and zfbPay both accept the same
        // String.
        userModel.wxPay(paySn, new DataCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean bean) {
                if (isAttach()) {
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isAttach()) {
                    mView.fail(errorMsg);
                }
            }
        });
    }

    @Override
    public void zfbPay(String paySn) {
        userModel.zfbPay(paySn, new DataCallback<ZfbPayBean>() {
            @Override
            public void onSuccess(ZfbPayBean bean) {
                if (isAttach()) {
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (isAttach()) {
                    mView.fail(errorMsg);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
