/*
 * Renders each WalletDetailBean.DataBean row with its deposit type, payment name, available
 * amount, and add time shown as a date. WalletDetailActivity fills it page by page through
 * setNewData and addData.
 */
package com.selletec.greenhouse.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.WalletDetailBean;
import com.selletec.greenhouse.utils.BasisTimesUtils;

import java.util.List;

public class WalletDetailListAdapter extends BaseQuickAdapter<WalletDetailBean.DataBean, BaseViewHolder> {
    public WalletDetailListAdapter(int layoutResId, @Nullable List<WalletDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    public WalletDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailBean.DataBean itemsBean) {
        helper.setText(R.id.tv_title,itemsBean.deposit_type);
        helper.setText(R.id.tv_pay_method,itemsBean.pdl_payment_name);
        helper.setText(R.id.tv_money,itemsBean.pdl_available_amount);
        // pdl_add_time is multiplied by 1000 before date formatting, so "2" becomes 2000. A null
        // or non-numeric string throws NumberFormatException.
        helper.setText(R.id.tv_time,BasisTimesUtils.getStringTimeOfYMD( Long.parseLong(itemsBean.pdl_add_time)*1000));
    }
}
