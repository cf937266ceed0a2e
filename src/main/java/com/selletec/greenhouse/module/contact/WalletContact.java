/*
 * Pairs a wallet request that takes no arguments with a View that receives a WalletBean or a
 * failure message.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.WalletBean;

public interface WalletContact {

    interface View extends BaseView{
        void success(WalletBean walletBean);
        void fail(String msg);
    }

    interface Presenter{
        void getWalletInfo();
    }
}
