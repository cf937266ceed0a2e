/*
 * Loads one page of wallet detail entries through UserModel and hands the WalletDetailBean, or the
 * failure text, to the attached WalletDetailContact view. onCreate must come first, since it
 * creates userModel.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.WalletDetailContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.WalletDetailBean;

public class WalletDetailPresenter extends BasePresenter<WalletDetailContact.View>implements WalletDetailContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getWalletDetail(int page) {
        // page is sent as text, so page 4 becomes "4"; no lower bound is applied here.
        userModel.getWalletDetail(page+"", new DataCallback<WalletDetailBean>() {
            @Override
            public void onSuccess(WalletDetailBean bean) {
                // The result is dropped when no view is attached.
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
