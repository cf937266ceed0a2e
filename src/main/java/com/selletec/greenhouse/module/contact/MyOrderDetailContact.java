/*
 * Declares order detail and rating: the View takes an OrderDetailBean, a List of CommentBean, a
 * message string or failure text.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.CommentBean;
import com.selletec.greenhouse.module.model.bean.OrderDetailBean;

import java.util.List;

public interface MyOrderDetailContact {

    interface View extends BaseView{
        void success(OrderDetailBean orderDetailBean);
        void success(List<CommentBean> list);
        void success(String msg);
        void fail(String msg);
    }

    interface Presenter{
        void getOrderDetail(String travelId);
        void getCommentTags();
        /**
         * Keyed by orderId, while getOrderDetail takes a travelId; score and tags are passed as
         * Strings.
         */
        void addCommentLog(String orderId,String score,String tags,String content);
    }
}
