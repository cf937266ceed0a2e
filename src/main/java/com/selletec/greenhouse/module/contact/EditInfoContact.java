/*
 * Pairs editName, which takes the new name as one String, with a View that gets only message
 * strings.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;

public interface EditInfoContact {
    interface View extends BaseView{
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter{
        void editName(String name);
    }
}
