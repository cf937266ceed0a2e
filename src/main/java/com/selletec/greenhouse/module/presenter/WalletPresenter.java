/*
 * Fetches the user's wallet information through UserModel, with no arguments, and hands the
 * WalletBean or the failure text to the attached WalletContact view. The request relies on
 * onCreate having set userModel.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.WalletContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.WalletBean;

public class WalletPresenter extends BasePresenter<WalletContact.View> implements WalletContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getWalletInfo() {
        userModel.getWalletInfo(new DataCallback<WalletBean>() {
            @Override
            public void onSuccess(WalletBean bean) {
                // Nothing is cached here; each getWalletInfo call goes to userModel again and
                // delivers its own result.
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
