/*
 * Shows a paged list of WalletDetailBean items with pull-to-refresh and load-more. The page field
 * records the page last asked for. onRefresh and onLoadMoreRequested set it and request that page
 * from the presenter, which answers through success or fail. success replaces the list for page 1
 * and appends otherwise. fail rolls a load-more page back so the same page is asked for again.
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
import com.selletec.greenhouse.module.adapter.WalletDetailListAdapter;
import com.selletec.greenhouse.module.contact.WalletDetailContact;
import com.selletec.greenhouse.module.model.bean.WalletDetailBean;
import com.selletec.greenhouse.module.presenter.WalletDetailPresenter;
import com.selletec.greenhouse.widget.CustomTitleBar;
import com.selletec.greenhouse.widget.RecycleViewDivider;

public class WalletDetailActivity extends BaseActivity<WalletDetailPresenter> implements WalletDetailContact.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recv_detail)
    RecyclerView recvDetail;
    @BindView(R.id.sw_ayout)
    SwipeRefreshLayout swAyout;

    private WalletDetailListAdapter adapter;
    /**
     * This is the page of the latest request and starts at 1. success and fail read it to decide
     * whether a response replaces the rows or appends to them.
     */
    int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    protected WalletDetailPresenter initPresenter() {
        return new WalletDetailPresenter();
    }

    @Override
    protected void initData() {
        // The first page is requested on entry, while page is still 1.
        mPresenter.getWalletDetail(page);
        recvDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletDetailListAdapter(R.layout.item_wallet_detail);
        recvDetail.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.colorE5E5E5)));

        swAyout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, recvDetail);

        // Load-more is switched off while the rows do not fill the list, so a short first page
        // does not trigger a request for page 2.
        adapter.disableLoadMoreIfNotFullPage();

        // This view is shown in place of rows while the adapter's data is empty.
        adapter.setEmptyView( getEmptyView());

        recvDetail.setAdapter(adapter);

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(WalletDetailActivity.this,MyWebViewActivity.class).putExtra("type", "6"));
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
    public void success(WalletDetailBean bean) {
        // Page 1 means the first load or a refresh, so the whole list is replaced and the refresh
        // spinner is stopped.
        if (page == 1) {
            swAyout.setRefreshing(false);
            adapter.setNewData(bean.items);
            adapter.loadMoreComplete();

        } else {
            // An empty later page ends load-more so no further requests fire. page keeps its
            // incremented value.
            if (bean != null && bean.items.size()==0) {
                adapter.loadMoreEnd();
                return;
            }
            adapter.loadMoreComplete();
            adapter.addData(bean.items);

        }

    }

    @Override
    public void fail(String msg) {
        // Only a load-more failure is undone. If page 3 fails, page drops back to 2, so the next
        // load-more asks for 3 again. A page-1 failure leaves the existing rows as they are.
        if (page > 1) {
            adapter.loadMoreFail();
            page--;
        }
        swAyout.setRefreshing(false);
        toast(msg);
    }

    @Override
    public void onRefresh() {
        page = 1;
        mPresenter.getWalletDetail(page);

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and fail undoes the step if the request fails.
        page++;
        mPresenter.getWalletDetail(page);
    }
}
