/*
 * Pairs a paged message list request, taking an int page, with a View that receives a MessageBean
 * or failure text.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.MessageBean;

public interface MessageContact {

    interface View extends BaseView{
        void success(MessageBean messageBean);
        void fail(String msg);
    }

    interface Presenter{
        void getMessageList(int page);
    }
}
