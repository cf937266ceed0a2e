/*
 * Uses the same three result beans as the deposit contract, but recharge takes the amount as a
 * money String instead of taking no arguments; wxPay and zfbPay still take only a pay serial
 * number.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.DepositBean;
import com.selletec.greenhouse.module.model.bean.WxPayBean;
import com.selletec.greenhouse.module.model.bean.ZfbPayBean;

public interface RechargeContact {

    interface View extends BaseView{
        void success(DepositBean depositBean);
        void success(WxPayBean wxPayBean);
        void success(ZfbPayBean zfbPayBean);
        void fail(String msg);
    }

    interface Presenter{
        void recharge(String money);
        void wxPay(String paySn);
        void zfbPay(String paySn);
    }
}
