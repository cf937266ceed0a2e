/*
 * Shows a paged coupon list with pull-to-refresh, asking the presenter for unused or history
 * coupons depending on the type argument. newInstance stores the type in the arguments, onCreate
 * reads it back, and onActivityCreated builds the list and listeners and asks for page 1. Refresh
 * and load-more both go through request() with the shared page counter. The presenter answers
 * through success or fail, which use that counter to decide whether to replace the list, append to
 * it or roll back.
 */
package com.selletec.greenhouse.module.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.base.BaseFragment;
import com.selletec.greenhouse.module.activity.CouponslListActivity;
import com.selletec.greenhouse.module.adapter.CouponsAdapter;
import com.selletec.greenhouse.module.contact.CouponsContact;
import com.selletec.greenhouse.module.model.bean.CouponsBean;
import com.selletec.greenhouse.module.presenter.CouponsPresenter;

/**
 * 优惠卷类型
 */
public class CouponsFragment extends BaseFragment<CouponsPresenter> implements CouponsContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * title type :  0 未使用  other 历史
     */
    private String type;
    /**
     * Left non-private so the generated CouponsFragment_ViewBinding can assign it after the layout
     * is inflated.
     */
    @BindView(R.id.rcv_coupons)
    RecyclerView rcvCoupons;
    @BindView(R.id.sw_ayout)
    SwipeRefreshLayout swAyout;

    /**
     * The same key writes the type in newInstance and reads it in onCreate.
     */
    private static final String ARG_PARAM1 = "type";
    private static final int TOTAL = 10;

    /**
     * One-based number of the page last requested; success and fail read it to tell a refresh from
     * a load-more.
     */
    private int page = 1;
    private CouponsAdapter adapter;

    public static CouponsFragment newInstance(String type) {
        CouponsFragment fragment = new CouponsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getBundle().getString(ARG_PARAM1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_coupons;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run first, because initListener registers on the adapter that initData
        // creates.
        initData();
        initListener();
    }

    private void initListener() {
        swAyout.setOnRefreshListener(this);
        adapter.setOnLoadMoreListener(this, rcvCoupons);
        //解决不满一页的  Bug
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEmptyView(getEmptyView(R.layout.coupons_empty_view));
    }

    private void initData() {
        request();
        rcvCoupons.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CouponsAdapter(R.layout.item_coupons);
        adapter.setType(type);
        rcvCoupons.setAdapter(adapter);
    }

    @Override
    public CouponsPresenter initPresenter() {
        return new CouponsPresenter();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        page = 1;
        request();
    }

    private void request() {
        // The constant comes first, so a null type falls through to history instead of throwing.
        if (CouponslListActivity.UNUSER_TYPE.equals(type)) {
            mPresenter.getUnUsedCouponsList(page);
        } else {
            mPresenter.getHistoryCouponsList(page);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; fail steps it back if that page can't be loaded.
        page++;
        request();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void success(CouponsBean bean) {
        // Page 1 replaces all rows, stops the spinner and resets the load-more footer.
        if (page == 1) {
            swAyout.setRefreshing(false);
            adapter.setNewData(bean.items);
            adapter.loadMoreComplete();
        } else
            if (bean.items.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
                adapter.addData(bean.items);
            }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void fail(String msg) {
        swAyout.setRefreshing(false);
        // Only load-more failures roll back: if page 3 fails, page returns to 2, so the next
        // load-more asks for 3 again.
        if (page > 1) {
            adapter.loadMoreFail();
            page--;
        }
    }
}
