/*
 * Submits a real name and an ID card number for identity verification through UserModel and
 * reports the outcome to the attached RealNameContact view. userModel is assigned in onCreate, so
 * identity must not run before it.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.contact.RealNameContact;
import com.selletec.greenhouse.module.model.UserModel;

public class RealNamePresenter extends BasePresenter<RealNameContact.View> implements RealNameContact.Presenter{
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void identity(String realName, String idCard) {
        // realName and idCard are forwarded unchanged. On success the view receives only the
        // NoDataModel's message, and nothing at all if it is detached.
        userModel.identity(realName, idCard, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel bean) {
                if (isAttach()){
                    mView.success(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    // The failure text from the model is handed to the view as is.
                    mView.fail(msg);
                }
            }
        });
    }

    /**
     * Nothing is written to instanceState; the only field is userModel, which onCreate creates.
     */
    @Override
    public void onSaveInstanceState(Bundle instanceState) {

    }
}
