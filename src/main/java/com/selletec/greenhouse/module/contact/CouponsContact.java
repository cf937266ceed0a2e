/*
 * Both list requests take a page number and share one View success type, CouponsBean, so the type
 * alone does not tell which list arrived.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CouponsBean;

public interface CouponsContact {

    interface View extends BaseView{
        void success(CouponsBean couponsBean);
        void fail(String msg);
    }

    interface Presenter{
        void getUnUsedCouponsList(int page);
        void getHistoryCouponsList(int page);
    }
}
