/*
 * Gathers six Presenter requests: car lookup, booking, user info, current order, parking areas and
 * a car list. Each has a View callback typed by its result bean.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.CurrentOrderBean;
import com.selletec.greenhouse.module.model.bean.ParkAreaBean;
import com.selletec.greenhouse.module.model.bean.UserBean;

import java.util.List;

public interface MainContact {

    interface View extends BaseView{
        void success(CarBean carBean);

        /**
         * Booking yields a CarBean just as getCarInfo does, so it needs its own callback name
         * rather than a success overload.
         */
        void bookSuccess(CarBean carBean);

        void success(UserBean userBean);

        void success(CurrentOrderBean currentOrderBean);
        void success(ParkAreaBean parkAreaBean);

        void success(List<CarBean> list);

        void fail(String msg);
    }

    interface Presenter{
        void getCarInfo(String bikeNo);
        void bookCar(String bikeNo,String longitude,String latitude);
        /**
         * Unlike the other requests, user info takes an explicit userId and sign.
         */
        void getUserInfo(String userId,String sign);
        void currentOrder();
        /**
         * Latitude comes before longitude here and in getCarList, while bookCar takes longitude
         * first.
         */
        void getParkingArea(String cityName,String latitude,String longitude);
        /**
         * Coordinates and map level are passed as Strings, not numbers.
         */
        void getCarList(String latitude,String longitude,String mapLevel);
    }
}
