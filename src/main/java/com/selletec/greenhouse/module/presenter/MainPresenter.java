/*
 * Collects nearby bikes, the user's profile, parking areas, the current order and details for a
 * single bike, and also books a bike. Each method makes one UserModel request and routes the reply
 * to the view. Most replies go through overloaded mView.success methods chosen by the bean type,
 * while a booking goes to bookSuccess. All failures share mView.fail, and all requests use the
 * userModel created in onCreate.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.MainContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.CurrentOrderBean;
import com.selletec.greenhouse.module.model.bean.ParkAreaBean;
import com.selletec.greenhouse.module.model.bean.UserBean;

import java.util.List;

public class MainPresenter extends BasePresenter<MainContact.View> implements MainContact.Presenter {

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getCarList(String latitude, String longitude, String mapLevel) {
        // Arguments here are in the order latitude, longitude, mapLevel, while bookCar below takes
        // longitude before latitude. All are plain strings, so a caller who mixes up the orders
        // gets no compile error.
        userModel.getNearCarList(latitude, longitude, mapLevel, new DataCallback<List<CarBean>>() {
            @Override
            public void onSuccess(List<CarBean> bean) {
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
    public void getUserInfo(String userId, String sign) {
        // userId and sign are passed on unchanged; this class neither computes nor checks sign.
        userModel.getUserInfo(userId, sign, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean bean) {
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
    public void getParkingArea(String cityName, String latitude, String longitude) {
        // cityName comes first, then latitude and longitude, which matches the coordinate order of
        // getCarList rather than that of bookCar.
        userModel.parkingArea(cityName, latitude, longitude, new DataCallback<ParkAreaBean>() {
            @Override
            public void onSuccess(ParkAreaBean bean) {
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
    public void bookCar(String bikeId, String longitude, String latitude) {
        // A booked bike and a looked-up bike are both CarBean. Sending this reply to bookSuccess
        // instead of success lets the view handle a booking differently from the reply to
        // getCarInfo.
        userModel.bookCar(bikeId, longitude, latitude, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean bean) {
                if (isAttach()) {
                    mView.bookSuccess(bean);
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
    public void currentOrder() {
        // Takes no arguments, so this class adds no user id or order id to the request.
        userModel.currentOrder(new DataCallback<CurrentOrderBean>() {
            @Override
            public void onSuccess(CurrentOrderBean bean) {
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
    public void getCarInfo(String id) {
        // Same request as in CarPresenter, reported here through the CarBean overload of this
        // view's success.
        userModel.getCarInfo(id, new DataCallback<CarBean>() {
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
    public void onSaveInstanceState(Bundle bundle) {
    }
}
