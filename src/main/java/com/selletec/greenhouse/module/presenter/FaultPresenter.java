/*
 * Supports fault reporting. getFaultTypeList loads the list of fault types, and reportFault
 * submits a report with location, bike number, chosen type, text and an image string. Both replies
 * go to mView.success, told apart by overload: the list arrives as a List<FaultTypeBean> and the
 * report result as the message string from NoDataModel. Failures from either call go to
 * mView.fail.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.contact.FaultContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.FaultTypeBean;

import java.util.List;

public class FaultPresenter extends BasePresenter<FaultContact.View> implements FaultContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getFaultTypeList() {
        userModel.getFaultTypeList(new DataCallback<List<FaultTypeBean>>() {
            @Override
            public void onSuccess(List<FaultTypeBean> bean) {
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
    public void reportFault(String longitude, String latitude, String bikeNo, String faultType, String content, String image) {
        // The arguments keep the same order as this method's parameters. All six are strings, so a
        // swapped pair such as longitude and latitude would compile and pass without error.
        userModel.addFault(longitude, latitude, bikeNo, faultType, content, image, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel bean) {
                if (isAttach()) {
                    mView.success(bean.getMsg());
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
