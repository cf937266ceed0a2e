/*
 * Handles changing the account phone number in two steps. getCode requests a code for a number,
 * and updatePhone submits the new number with that code, a real name and an ID card number. Both
 * go through the userModel created in onCreate and report to the attached PhoneContact view. The
 * view receives a CodeBean for getCode but only a String message for updatePhone.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.contact.PhoneContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CodeBean;

public class PhonePresenter extends BasePresenter<PhoneContact.View> implements PhoneContact.Presenter{

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getCode(String tel) {
        userModel.getCode(tel, new DataCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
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
    public void updatePhone(String phone, String code, String realName, String idCard) {
        // The code is not compared with the CodeBean here; all four values are forwarded as given.
        userModel.updatePhone(phone, code, realName, idCard, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel bean) {
                if (isAttach()){
                    mView.success(bean.getMsg());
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
