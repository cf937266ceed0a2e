/*
 * Declares phone-based sign-in: getCode, register and login each take a phone number, and the last
 * two also take a code.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CodeBean;
import com.selletec.greenhouse.module.model.bean.RegiestBean;

public interface LoginContact {

    interface View extends BaseView{
        void success(CodeBean codeBean);
        void success(RegiestBean regiestBean);
        /**
         * Register and login both yield a RegiestBean, so login gets its own callback name instead
         * of a success overload.
         */
        void loginsuccess(RegiestBean regiestBean);
        void fail(String msg);
    }

    interface Presenter{
        void getCode(String phone);
        void register(String phone,String code);
        void login(String phone,String code);
    }
}
