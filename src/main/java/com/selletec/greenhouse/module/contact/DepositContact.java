/*
 * Declares deposit payment: deposit takes no arguments, while wxPay and zfbPay each take a pay
 * serial number. The View has one success overload for each result bean and one fail.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

public interface DepositContact {

    interface View extends BaseView{
        void success(DepositBean depositBean);
        void success(WxPayBean wxPayBean);
        void success(ZfbPayBean zfbPayBean);
        void fail(String msg);
    }

    interface Presenter{
        void deposit();
        /**
         * Both pay calls take only the pay serial number, not an amount.
         */
        void wxPay(String paySn);
        void zfbPay(String paySn);
    }
}
