/*
 * Pairs a paged order list request, taking an int page, with a View that receives a MyOrderBean or
 * failure text.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.MyOrderBean;

public interface MyOrderContact {

    interface View extends BaseView{
        void success(MyOrderBean myOrderBean);
        void fail(String msg);
    }

    interface Presenter{
        void getOrderList(int page);
    }
}
