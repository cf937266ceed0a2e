/*
 * Loads the detail of one message by id through UserModel. It sends the MessageDetailBean to
 * mView.success or the error text to mView.fail, and skips either call when isAttach() returns
 * false. onCreate creates userModel and must run before getMessageDetail.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.MessageDetailContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.MessageDetailBean;

public class MessageDetailPresenter extends BasePresenter<MessageDetailContact.View> implements MessageDetailContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getMessageDetail(String id) {
        // The id is forwarded as given, and this class does not check it for null or empty values.
        userModel.getMessageDetail(id, new DataCallback<MessageDetailBean>() {
            @Override
            public void onSuccess(MessageDetailBean bean) {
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
