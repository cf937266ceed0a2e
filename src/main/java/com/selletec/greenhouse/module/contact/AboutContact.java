/*
 * Pairs a View, extending BaseView, that takes an AboutBean or failure text with a Presenter whose
 * only request is getAbout.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.AboutBean;

public interface AboutContact {

    interface View extends BaseView{
        void success(AboutBean aboutBean);
        void fail(String msg);
    }

    interface Presenter{
        void getAbout();
    }
}
