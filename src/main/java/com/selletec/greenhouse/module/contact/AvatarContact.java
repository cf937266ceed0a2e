/*
 * Pairs a View that takes an AvatarBean or failure text with a Presenter whose updateAvatar takes
 * the new avatar as one String.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.AvatarBean;

public interface AvatarContact {

    interface View extends BaseView{
        void success(AvatarBean avatarBean);
        void fail(String msg);
    }

    interface Presenter{
        void updateAvatar(String avatar);
    }
}
