/*
 * Pairs openLock, which takes the bike number and then longitude and latitude as Strings, with a
 * View that receives an OpenLockBean or failure text.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.OpenLockBean;

public interface OpenLockContact {

    interface View extends BaseView{
        void success(OpenLockBean openLockBean);
        void fail(String msg);
    }

    interface Presenter{
        void openLock(String bikeNo,String longitude,String latitude);
    }
}
