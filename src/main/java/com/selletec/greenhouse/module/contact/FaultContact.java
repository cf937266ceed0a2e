package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.FaultTypeBean;

import java.util.List;

public interface FaultContact {

    interface View extends BaseView{
        void success(List<FaultTypeBean> faultTypeList);
        void success(String msg);
        /**
         * The parameter is named type here, but it is still a plain String.
         */
        void fail(String type);
    }

    interface Presenter{
        void getFaultTypeList();
        /**
         * All six report fields are Strings, and imageUrls travels as one string.
         */
        void reportFault(String faultType,String bikeNo,String describe,String imageUrls,String phone,String location);
    }
}
