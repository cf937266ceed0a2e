/*
 * Binds each CommentBean to a row that shows its tag name. The tag view's selected state mirrors
 * the bean's isCheck flag.
 */
package com.selletec.greenhouse.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.CommentBean;

import java.util.List;

public class AppraiseTypeListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public AppraiseTypeListAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    public AppraiseTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean itemsBean) {
        helper.setText(R.id.tv_tag,itemsBean.comment_tag_name);
        // The selected state is taken from the bean on every bind, so a change to isCheck only
        // shows after the adapter is notified.
        helper.getView(R.id.tv_tag).setSelected(itemsBean.isCheck);


    }

}
