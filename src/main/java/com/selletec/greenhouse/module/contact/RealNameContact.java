/*
 * Pairs identity, which takes a real name and an ID card number, with a View that gets only
 * message strings.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;

public interface RealNameContact {

    interface View extends BaseView{
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter{
        void identity(String realName,String idCard);
    }
}
