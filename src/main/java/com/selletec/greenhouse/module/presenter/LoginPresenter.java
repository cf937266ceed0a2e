/*
 * Runs phone sign-in through UserModel. getCode asks for a code for a phone number, and register
 * or login send the phone number with that code. The callback tells the view which step succeeded:
 * the CodeBean and the register result go to success, while the login result goes to loginsuccess.
 * Errors from all three calls go to mView.fail, and userModel must first be created by onCreate.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.LoginContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CodeBean;
import com.selletec.greenhouse.module.model.bean.RegiestBean;

public class LoginPresenter extends BasePresenter<LoginContact.View> implements LoginContact.Presenter {

    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getCode(String phone) {
        // The phone string is passed on unchanged, and its format is not checked here.
        userModel.getCode(phone, new DataCallback<CodeBean>() {
            @Override
            public void onSuccess(CodeBean bean) {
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
    public void register(String phone, String code) {
        // register and login return the same RegiestBean type. Without the separate loginsuccess
        // call, the view could not tell a registration reply from a login reply.
        userModel.register(phone, code, new DataCallback<RegiestBean>() {
            @Override
            public void onSuccess(RegiestBean bean) {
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
    public void login(String phone, String code) {
        userModel.login(phone, code, new DataCallback<RegiestBean>() {
            @Override
            public void onSuccess(RegiestBean bean) {
                if (isAttach()) {
                    mView.loginsuccess(bean);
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
