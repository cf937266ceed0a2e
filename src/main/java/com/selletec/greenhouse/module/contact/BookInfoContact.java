/*
 * Declares the contract for one bicycle's booking and ride. Each Presenter request is keyed by the
 * bicycle serial number, plus an order number once a ride exists. Each request has a View callback
 * typed by its result, and the View also takes failure text through fail.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CarBean;
import com.selletec.greenhouse.module.model.bean.MoveBean;

public interface BookInfoContact {

    interface View extends BaseView{
        void success(CarBean carBean);
        /**
         * Cancelling reports back with only a message, not a CarBean.
         */
        void cancleSuccess(String msg);
        void usingSuccess(CarBean carBean);
        void continueSuccess(CarBean carBean);
        void temporarySuccess(CarBean carBean);
        /**
         * Returning a bicycle yields a MoveBean, the same type that isParkArea receives.
         */
        void backSuccess(MoveBean moveBean);
        void success(String msg);
        void isParkArea(MoveBean moveBean);
        void fail(String msg);
    }

    interface Presenter{
        void getBookInfo(String bicycleSn);

        void cancelBook(String bicycleSn);

        /**
         * Needs the order number as well as the bicycle, unlike getBookInfo and cancelBook.
         */
        void getUsingBicycleInfo(String bicycleSn,String orderSn);

        void continueUse(String bicycleSn,String orderSn);

        void temporaryParking(String bicycleSn,String orderSn);

        /**
         * Longitude, latitude and needMove are Strings, so the compiler cannot catch them being
         * passed in the wrong order.
         */
        void returnBicycle(String bicycleSn,String orderSn,String longitude,String latitude,String needMove);

        void isParkingArea(String bicycleSn);
    }
}
