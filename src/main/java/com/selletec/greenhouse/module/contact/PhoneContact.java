package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CodeBean;

public interface PhoneContact {

    /**
     * success is overloaded for a CodeBean and a message String.
     */
    interface View extends BaseView{
        void success(CodeBean codeBean);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter{
        void getCode(String phone);
        /**
         * Takes the new phone, the code, the real name and the ID card number, all as Strings.
         */
        void updatePhone(String phone,String code,String realName,String idCard);
    }
}
