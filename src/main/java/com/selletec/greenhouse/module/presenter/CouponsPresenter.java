/*
 * Pages through two coupon lists, current and expired, through UserModel, and delivers each page
 * as a CouponsBean to mView.success. Both methods share the same success and fail calls, so the
 * callback carries no marker saying which list a reply belongs to.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.CouponsContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CouponsBean;

public class CouponsPresenter extends BasePresenter<CouponsContact.View> implements CouponsContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getUnUsedCouponsList(int page) {
        // page + "" turns the int into its decimal text, so page 3 is sent as "3". There is no
        // range check, so 0 or a negative page is sent as is.
        userModel.getCouponList(page + "", new DataCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean bean) {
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
    public void getHistoryCouponsList(int page) {
        userModel.getExpiredList(page + "", new DataCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean bean) {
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
