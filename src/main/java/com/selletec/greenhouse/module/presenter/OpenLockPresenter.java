/*
 * Sends an open-lock request for a bike number, together with the caller's coordinates, through
 * UserModel. It then gives the OpenLockBean, or the failure text, to the attached OpenLockContact
 * view. userModel is created in onCreate, which must therefore come before openLock.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.OpenLockContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.OpenLockBean;

public class OpenLockPresenter extends BasePresenter<OpenLockContact.View> implements OpenLockContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void openLock(String bikeNo, String longitude, String latitude) {
        // longitude and latitude are strings here and are passed straight through, so their format
        // is set by the caller.
        userModel.openLock(bikeNo, longitude, latitude, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean bean) {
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
