/*
 * Pairs a paged wallet detail request, taking an int page, with a View that receives a
 * WalletDetailBean or failure text.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.WalletDetailBean;

public interface WalletDetailContact {

    interface View extends BaseView{
        void success(WalletDetailBean walletDetailBean);
        void fail(String msg);
    }

    interface Presenter{
        void getWalletDetail(int page);
    }
}
