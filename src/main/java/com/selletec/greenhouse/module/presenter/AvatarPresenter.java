/*
 * Uploads a new avatar, given as a base64 string, through UserModel and reports the result to the
 * view: an AvatarBean goes to mView.success and an error message goes to mView.fail. userModel is
 * assigned only in onCreate, so calling updateAvatar earlier throws a NullPointerException.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.AvatarContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.AvatarBean;

public class AvatarPresenter extends BasePresenter<AvatarContact.View> implements AvatarContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void updateAvatar(String base64) {
        // The base64 text is passed on unchanged, and nothing here checks its encoding or size.
        userModel.updateAvatar(base64, new DataCallback<AvatarBean>() {
            @Override
            public void onSuccess(AvatarBean bean) {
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
