/*
 * Drives an order detail screen with three actions: loading an order's details, loading the list
 * of comment tags, and submitting a comment. Each action is one UserModel call whose callback
 * forwards the outcome to the attached MyOrderDetailContact view. All three reuse the userModel
 * built in onCreate, so onCreate has to run first. The view can tell results apart only by the
 * type passed to success: an OrderDetailBean, a List of CommentBean, or a String message after a
 * comment is added.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.base.NoDataModel;
import com.selletec.greenhouse.module.contact.MyOrderDetailContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.CommentBean;
import com.selletec.greenhouse.module.model.bean.OrderDetailBean;

import java.util.List;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailContact.View> implements MyOrderDetailContact.Presenter{
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getOrderDetail(String orderId) {
        userModel.getOrderDetail(orderId, new DataCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void addCommentLog(String orderId, String starNum, String tagIds, String content) {
        // All four values are forwarded as given, so any formatting of starNum or tagIds is up to
        // the caller.
        userModel.addCommentLog(orderId, starNum, tagIds, content, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel bean) {
                if (isAttach()){
                    // Only the message from the NoDataModel reaches the view, which here receives
                    // a String rather than a bean.
                    mView.success(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void getCommentTags() {
        userModel.getCommentTags(new DataCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (isAttach()){
                    mView.fail(msg);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle instanceState) {

    }
}
