/*
 * Shows a paged order list with pull-to-refresh and load-more, and fetches each page from
 * MyOrderPresenter. page holds the page last requested: refresh resets it to 1, load-more
 * increments it, and success uses it to decide between replacing and appending items. A failed
 * load-more rolls page back, so the next attempt asks for the same page again. Tapping an order
 * opens EndRideActivity with type 1 and that order.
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
import com.selletec.greenhouse.module.adapter.ScheduleListAdapter;
import com.selletec.greenhouse.module.contact.MyOrderContact;
import com.selletec.greenhouse.module.model.bean.MyOrderBean;
import com.selletec.greenhouse.module.presenter.MyOrderPresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;

public class ScheduleActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContact.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recv_message)
    RecyclerView recvMessage;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.sw_ayout)
    SwipeRefreshLayout swAyout;
    private ScheduleListAdapter adapter;
    private int page = 1;

    @Override
    protected MyOrderPresenter initPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    protected void initData() {
        // The request goes out before the adapter exists, and success writes to adapter, so the
        // response must arrive after this method returns.
        mPresenter.getOrderList(page);
        recvMessage.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleListAdapter(R.layout.item_schedule_list);
        swAyout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recvMessage);
        // Load-more stays off while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(getEmptyView());
        recvMessage.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v->{
            finish();
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyOrderBean.DataBean item = (MyOrderBean.DataBean) adapter.getItem(position);
                startActivity(new Intent(ScheduleActivity.this, EndRideActivity.class).putExtra("type",1).putExtra("bean",item));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    public void success(MyOrderBean myOrderBean) {
        // Page 1 replaces the list and stops the refresh spinner. A later page with zero items
        // ends load-more; otherwise its items are appended. For example, an empty page 3 shows the
        // end state.
        if (page == 1) {
            swAyout.setRefreshing(false);
            adapter.setNewData(myOrderBean.items);
            adapter.loadMoreComplete();
        } else {
            if (myOrderBean != null && myOrderBean.items.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
                adapter.addData(myOrderBean.items);
            }
        }
    }

    @Override
    public void fail(String msg) {
        // A failure on page 1 leaves page at 1; a failure on page 4 steps back to 3.
        if(page > 1){
            adapter.loadMoreFail();
            page--;
        }
        swAyout.setRefreshing(false);
        toast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, discarding the load-more position.
        page = 1;
        mPresenter.getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        mPresenter.getOrderList(page);
    }
}
