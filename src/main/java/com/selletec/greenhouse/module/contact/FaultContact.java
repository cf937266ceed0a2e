/*
 * Declares fault reporting: the View takes fault types as a List of FaultTypeBean, and a plain
 * message string through a second success overload, besides fail; getFaultTypeList takes no
 * arguments.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.FaultTypeBean;

import java.util.List;

public interface FaultContact {

    interface View extends BaseView{
        void success(List<FaultTypeBean> faultTypeList);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter{
        void getFaultTypeList();
        /**
         * All six report fields are Strings, and image travels as one string.
         */
        void reportFault(String longitude,String latitude,String bikeNo,String faultType,String content,String image);
    }
}
