package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.MoveBean;

public interface BookInfoContact {

    /**
     * Two success overloads, CarBean and String, are chosen by argument type, so a bare null
     * argument needs a cast.
     */
    interface View extends BaseView{
        void success(CarBean carBean);
        void cancleSuccess(String msg);
        void usingSuccess(CarBean carBean);
        void continueSuccess(CarBean carBean);
        void temporarySuccess(CarBean carBean);
        /**
         * The return result arrives as a MoveBean, which is the same type isParkArea receives.
         */
        void backSuccess(MoveBean moveBean);
        void success(String msg);
        void isParkArea(MoveBean moveBean);
        void fail(String msg);
    }

    interface Presenter{
        void getBookInfo(String orderId);

        void cancelBook(String bookId);

        void getUsingBicycleInfo(String bikeNo,String userId);

        void continueUse(String orderid,String bikeNo);

        void temporaryParking(String orderId,String bikeNo);

        /**
         * Latitude, longitude and tag are Strings, so the compiler cannot catch them being passed
         * in the wrong order.
         */
        void returnBicycle(String orderId,String bikeNo,String latitude,String longitude,String tag);

        void isParkingArea(String userId);
    }
}
