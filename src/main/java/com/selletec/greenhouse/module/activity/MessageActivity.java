/*
 * Shows a paged list of fault messages with pull-to-refresh and load-more. The page field drives
 * every request: refresh resets it to 1 and load-more increments it. success and fail read it to
 * decide whether results replace the list, extend it or end it, and fail steps it back. Tapping an
 * item opens MessageDetailActivity with that item's fault_id. initListener needs initData to have
 * run first, since it attaches the item listener to the adapter that initData creates.
 */
package com.selletec.greenhouse.module.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseActivity;
import com.selletec.greenhouse.module.adapter.MessageListAdapter;
import com.selletec.greenhouse.module.contact.MessageContact;
import com.selletec.greenhouse.module.model.bean.MessageBean;
import com.selletec.greenhouse.module.presenter.MessagePresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

/**
 * 故障消息页
 */

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recv_message)
    RecyclerView recvMessage;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.sw_ayout)
    SwipeRefreshLayout swAyout;
    private MessageListAdapter adapter;
    /**
     * 1-based number of the most recent page requested, shared by refresh, load-more and both
     * result callbacks.
     */
    private int page = 1;


    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData() {
        // The request goes out before adapter is built, and success writes to adapter, so the
        // result must arrive after initData returns.
        mPresenter.getMessageList(page);
        recvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(R.layout.item_message_list);
        swAyout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this,recvMessage);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(getEmptyView());
        recvMessage.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> finish());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean.ItemsBean item = (MessageBean.ItemsBean) adapter.getItem(position);
                // The extra key must match the one MessageDetailActivity reads in initData.
                startActivity(new Intent(MessageActivity.this, MessageDetailActivity.class)
                        .putExtra("fault_id", item.getFault_id()));
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(MessageBean bean) {
        // Page 1 comes from the first load or a refresh, so it replaces the data and stops both
        // the spinner and any pending load-more. On later pages an empty list ends paging, e.g.
        // page 3 returning 0 items shows the no-more footer; otherwise the items are appended.
        if (page == 1) {
            swAyout.setRefreshing(false);
            adapter.setNewData(bean.getItems());
            adapter.loadMoreComplete();
        } else {
            if (bean != null && bean.getItems().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
                adapter.addData(bean.getItems());
            }

        }

    }

    @Override
    public void fail(String msg) {
        // A failed later page steps page back, so the next load-more asks for it again. Every
        // failure stops the refresh spinner and shows the message.
        if (page > 1) {
            adapter.loadMoreFail();
            page--;
        }
        swAyout.setRefreshing(false);
        toast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getMessageList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request; if that page fails, fail rolls it back so that
        // the next load-more asks for the same page again.
        page++;
        mPresenter.getMessageList(page);
    }
}
