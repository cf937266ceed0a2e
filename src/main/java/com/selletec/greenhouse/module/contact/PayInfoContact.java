/*
 * Declares order payment: the Presenter fetches pay info by order id, fetches a page of unused
 * coupons, submits a payment, and starts wxPay or zfbPay by pay serial number. The View has one
 * success overload for each result bean.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CouponsBean;
import com.selletec.greenhouse.module.model.bean.PayBean;
import com.selletec.greenhouse.module.model.bean.PayInfoBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

public interface PayInfoContact {

    interface View extends BaseView{
        void success(PayInfoBean payInfoBean);
        void success(CouponsBean couponsBean);
        void success(PayBean payBean);
        void success(WxPayBean wxPayBean);
        void success(ZfbPayBean zfbPayBean);
        void fail(String msg);
    }

    interface Presenter{
        void getPayInfo(String orderId);
        void getUnUsedCouponsList(int page);
        /**
         * All six values are Strings, orderAmount and payAmount included, and couponId sits
         * between payMethod and the amounts.
         */
        void payMoney(String orderSn,String bicycleSn,String payMethod,String couponId,String orderAmount,String payAmount);
        void wxPay(String paySn);
        void zfbPay(String paySn);
    }
}
