/*
 * Fills each message row with the time as a date, an image loaded through GlideUtils, and the
 * bicycle number and abstract formatted into string resources.
 */
package com.selletec.greenhouse.module.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selletec.greenhouse.R;
import com.selletec.greenhouse.module.model.bean.MessageBean;
import com.selletec.greenhouse.utils.BasisTimesUtils;
import com.selletec.greenhouse.utils.GlideUtils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean.ItemsBean, BaseViewHolder> {
    public MessageListAdapter(int layoutResId, @Nullable List<MessageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ItemsBean itemsBean) {
        // The stored time is multiplied by 1000 before date formatting, so "1500" becomes 1500000.
        // A null or non-numeric value throws NumberFormatException while the row is bound.
        helper.setText(R.id.tv_time,BasisTimesUtils.getStringTimeOfYMD( Long.parseLong(itemsBean.getMsg_time())*1000));
        GlideUtils.displayImageNormal(itemsBean.getMsg_image(),helper.getView(R.id.iv_bg));
        // Each template resource receives exactly one argument through String.format.
        helper.setText(R.id.tv_device_number,String.format( mContext.getResources().getString(R.string.car_number2),itemsBean.getBicycle_sn()));
        helper.setText(R.id.tv_fault,String.format( mContext.getResources().getString(R.string.fault_type),itemsBean.getMsg_abstract()));

    }
}
