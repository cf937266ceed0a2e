/*
 * Runs the steps of one bike order: reading booking or in-use details, cancelling a booking,
 * pausing and resuming use, checking the parking area and returning the bike. Each method passes
 * its arguments unchanged to one UserModel call. Each reply goes to its own view method, so the
 * view knows which step succeeded, while every failure goes to the shared mView.fail. All calls
 * share the userModel created in onCreate, which must run before any of them.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.contact.BookInfoContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.MoveBean;

public class BookInfoPresenter extends BasePresenter<BookInfoContact.View> implements BookInfoContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getBookInfo(String bicycleSn) {
        // Booking details go to mView.success, while getUsingBicycleInfo below returns the same
        // CarBean type to usingSuccess. The view method, not the bean type, tells the two replies
        // apart.
        userModel.bookCarInfo(bicycleSn, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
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
    public void getUsingBicycleInfo(String bicycleSn, String orderSn) {
        userModel.getUsingBicycleInfo(bicycleSn, orderSn, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
                if (isAttach()) {
                    mView.usingSuccess(bean);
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

    /**
     * A successful cancel gives the view no bean, only the message text read from the NoDataModel
     * reply.
     */
    @Override
    public void cancelBook(String bicycleSn) {
        userModel.cancelBook(bicycleSn, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel bean) {
                if (isAttach()) {
                    mView.cancleSuccess(bean.getMsg());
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

    /**
     * temporaryParking and continueUse take the same bicycleSn and orderSn pair and each reply
     * with a CarBean. The replies are reported through temporarySuccess and continueSuccess
     * respectively.
     */
    @Override
    public void temporaryParking(String bicycleSn, String orderSn) {
        userModel.temporaryParking(bicycleSn, orderSn, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
                if (isAttach()) {
                    mView.temporarySuccess(bean);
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
    public void continueUse(String bicycleSn, String orderSn) {
        userModel.goOnToUseBicycle(bicycleSn, orderSn, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
                if (isAttach()) {
                    mView.continueSuccess(bean);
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

    /**
     * The parking-area check and returnBicycle both return a MoveBean: isParkArea receives the
     * first and backSuccess the second.
     */
    @Override
    public void isParkingArea(String bicycleSn) {
        userModel.isParkingArea(bicycleSn, new DataCallback<MoveBean>() {
            @Override
            public void onSuccess(MoveBean bean) {
                if (isAttach()) {
                    mView.isParkArea(bean);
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
    public void returnBicycle(String bicycleSn, String orderSn, String longitude, String latitude, String needMove) {
        // longitude, latitude and needMove stay strings and keep this exact order in the UserModel
        // call. Both coordinates are String, so swapping them would still compile.
        userModel.returnBicycle(bicycleSn, orderSn, longitude, latitude, needMove, new DataCallback<MoveBean>() {
            @Override
            public void onSuccess(MoveBean bean) {
                if (isAttach()) {
                    mView.backSuccess(bean);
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

    /**
     * Nothing is written to the bundle, so no request state is kept here when the view is
     * recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
