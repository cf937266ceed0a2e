/*
 * Fetches one page of messages through UserModel and hands the resulting MessageBean, or the
 * failure text, to the attached MessageContact view. onCreate must run before getMessageList,
 * because userModel is only assigned there.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.MessageContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.MessageBean;

public class MessagePresenter extends BasePresenter<MessageContact.View>implements MessageContact.Presenter{
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getMessageList(int page) {
        // The page number goes to the model as its decimal string, so page 3 is sent as "3".
        userModel.getMessageList(page + "", new DataCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean bean) {
                // When no view is attached, the reply is dropped instead of delivered.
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
