/*
 * Fetches a single article by its id through UserModel and passes the ArticleBean, or the failure
 * text, to the attached MyWebContact view. getArticle depends on onCreate having created
 * userModel.
 */
package com.selletec.greenhouse.module.presenter;

import android.os.Bundle;

import com.selletec.greenhouse.base.BasePresenter;
import com.selletec.greenhouse.base.DataCallback;
import com.selletec.greenhouse.module.contact.MyWebContact;
import com.selletec.greenhouse.module.model.UserModel;
import com.selletec.greenhouse.module.model.bean.ArticleBean;

public class MyWebPresenter extends BasePresenter<MyWebContact.View>implements MyWebContact.Presenter{
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getArticle(String articleId) {
        // articleId is forwarded as given, and this presenter keeps no copy of it or of the
        // returned article.
        userModel.getArticle(articleId, new DataCallback<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean bean) {
                if (isAttach()){
                    mView.success(bean);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The failure text from the model reaches the view unchanged.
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
