/*
 * Loads one page of the user's orders through UserModel and passes the MyOrderBean, or the failure
 * message, to the attached MyOrderContact view. userModel exists only after onCreate, so onCreate
 * has to come before getOrderList.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.MyOrderContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.MyOrderBean;

public class MyOrderPresenter extends BasePresenter<MyOrderContact.View> implements MyOrderContact.Presenter {

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getOrderList(int page) {
        // The int page is turned into its decimal text before the request; for example, 1 becomes
        // "1".
        userModel.getOrderList(page + "", new DataCallback<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean bean) {
                // Replies that arrive while no view is attached are discarded.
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
