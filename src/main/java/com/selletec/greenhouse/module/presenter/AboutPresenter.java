/*
 * Fetches the about data through UserModel and passes it to the view. getAbout starts the request,
 * and the callback then calls mView.success with the AboutBean or mView.fail with the error text.
 * userModel is set only in onCreate, so onCreate must run first.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.AboutContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.AboutBean;

public class AboutPresenter extends BasePresenter<AboutContact.View> implements AboutContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getAbout() {
        userModel.getAbout(new DataCallback<AboutBean>() {
            @Override
            public void onSuccess(AboutBean bean) {
                // The check runs when the reply arrives, so the view's state at reply time decides
                // whether mView is called at all.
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
