/*
 * Sends a new user name through UserModel and reports the result. On success the view receives
 * only the message text from the NoDataModel reply, and on failure it receives the error string.
 * The request needs userModel, which is only created in onCreate.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.contact.EditInfoContact;
import com.selletec.greenhouse.module.model.UserModel;

public class EditInfoPresenter extends BasePresenter<EditInfoContact.View> implements EditInfoContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void editName(String name) {
        // The name is sent as given, and nothing here checks its length or whether it is empty.
        userModel.editName(name, new DataCallback<NoDataModel>() {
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
