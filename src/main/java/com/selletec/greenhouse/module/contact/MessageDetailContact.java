/*
 * Pairs a lookup by message id, passed as a String, with a View that receives a MessageDetailBean
 * or a failure message.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.MessageDetailBean;

public interface MessageDetailContact {

    interface View extends BaseView{
        void success(MessageDetailBean messageDetailBean);
        void fail(String msg);
    }

    interface Presenter{
        void getMessageDetail(String messageId);
    }
}
