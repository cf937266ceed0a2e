/*
 * Pairs a View that takes a CarBean or failure text with a Presenter that looks a car up by its
 * bikeNo string.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CarBean;

public interface CarContact {

    interface View extends BaseView{
        void success(CarBean carBean);
        void fail(String msg);
    }

    interface Presenter{
        void getCarInfo(String bikeNo);
    }
}
