/*
 * Loads details for one bike by id through UserModel and reports a CarBean to mView.success or an
 * error string to mView.fail, each only while isAttach() returns true. userModel is created in
 * onCreate, so onCreate must run before getCarInfo.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.CarContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CarBean;

public class CarPresenter extends BasePresenter<CarContact.View> implements CarContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getCarInfo(String id) {
        // The id string is passed on as given, and an empty id is not rejected here.
        userModel.getCarInfo(id, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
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
