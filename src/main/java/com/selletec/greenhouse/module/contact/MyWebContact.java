/*
 * Pairs an article lookup by an articleId String with a View that receives an ArticleBean or a
 * failure message.
 */
package com.selletec.greenhouse.module.contact;

import com.selletec.greenhouse.base.BaseView;
import com.selletec.greenhouse.module.model.bean.ArticleBean;

public interface MyWebContact {

    interface View extends BaseView{
        void success(ArticleBean articleBean);
        void fail(String msg);
    }

    interface Presenter{
        void getArticle(String articleId);
    }
}
